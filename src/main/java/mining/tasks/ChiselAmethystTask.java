package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

@TaskDesc(name = "Chiseling amethyst", priority = 10, blocking = true)
public class ChiselAmethystTask extends Task {
    private final SquireMinerConfig config;
    private boolean hasMaterials = false;

    @Override
    public boolean run() {
        if (config.activity() != MiningActivity.AMETHYST) {
            return false;
        }

        if (config.craft() == CraftMode.DISABLE) {
            return false;
        }

        if (Inventory.isFull()) {
            hasMaterials = true;
        } else if (!Inventory.contains(ItemID.AMETHYST)) {
            hasMaterials = false;
        }

        if (!hasMaterials) {
            return false;
        }

        final Item chisel = Inventory.getFirst(ItemID.CHISEL);
        if (chisel == null) {
            return false;
        }

        if (Players.getLocal().isAnimating()) {
            sleep(Rand.nextInt(5, 8));

            return true;
        }

        if (Production.isOpen()) {
            Production.chooseOption(config.craft().ordinal() + 1);
            sleep(2);
            return true;
        }

        chisel.useOn(Inventory.getFirst(ItemID.AMETHYST));

        return true;
    }

    @Inject
    public ChiselAmethystTask(SquireMinerConfig config) {
        this.config = config;
    }
}
