package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.ChatMessageType;
import net.runelite.api.World;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.game.Worlds;

@TaskDesc(name = "Hopping Worlds", priority = 100, blocking = true, register = true)
public class WorldHopTask extends Task
{
    private static final String HOP_TRIGGER_MESSAGE = decodeString("", "");

    private int triggerMessages = 0;
    private int hopThreshold = 5;
    private final SquireMinerConfig minerConfig;

    @Inject
    public WorldHopTask(SquireMinerConfig config) {
        minerConfig = config;
    }

    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE) return;
        if (!chatMessage.getMessage().contains(HOP_TRIGGER_MESSAGE)) return;
        triggerMessages++;
    }

    @Override
    public boolean run() {
        if (!minerConfig.hop() || triggerMessages < hopThreshold) return false;
        int currentWorldId = Worlds.getCurrentId();
        final World world = Worlds.getRandom(w -> w.isNormal() && w.isMembers() && currentWorldId != w.getId());

        if (world == null) return false;

        Worlds.hopTo(world);
        triggerMessages = 0;
        hopThreshold = Rand.nextInt(4, 7);
        return true;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeString(String encoded, String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : decoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
