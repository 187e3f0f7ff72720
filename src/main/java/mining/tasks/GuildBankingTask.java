package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Banking at guild")
public class GuildBankingTask extends Task {
    // Base64-decodes input and XORs it with the characters of k
    private static String decryptXor(String input, String k) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder s = new StringBuilder();
        char[] ks = k.toCharArray();
        int y = 0;
        for (char c : input.toCharArray()) {
            s.append((char) (c ^ ks[y % ks.length]));
            y++;
        }

        return String.valueOf(s);
    }

    // Items whose name contains this text are not deposited
    private final static String[] KEPT_NAMES = new String[] { decryptXor("", "") };

    private final SquireMinerConfig config;

    public boolean run() {
        if (config.activity() != MiningActivity.AMETHYST && config.activity() != MiningActivity.GUILD_IRON) {
            return false;
        }

        if (config.craft() != CraftMode.DISABLE && config.activity() == MiningActivity.AMETHYST) {
            return false;
        }

        if (!Inventory.isFull()) {
            return false;
        }

        if (!Bank.isOpen()) {
            Bank.open();

            return true;
        }

        Set<Item> visited = new HashSet<>();

        for (Item item : Inventory.getAll()) {
            if (visited.contains(item)) {
                continue;
            }

            if (item.getName().contains(KEPT_NAMES[0])) {
                continue;
            }

            visited.add(item);
            Bank.depositAll(item.getId());

        }

        return true;
    }

    @Inject
    public GuildBankingTask(SquireMinerConfig config) {
        this.config = config;
    }
}
