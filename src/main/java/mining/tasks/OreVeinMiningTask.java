package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Mining Ore Vein", priority = 5, blocking = true, register = true)
public class OreVeinMiningTask extends MiningTask
{
    private static final String VEIN_ACTION = decodeString("", "");

    private final Client client;
    private final ObjectTracker veinTracker;
    private int idleSinceTick;
    private boolean idle;
    public static final int ROCK_ID = 832;

    @Inject
    public OreVeinMiningTask(SquireMinerConfig minerConfig, SquireMiner miner, MiningState miningState,
                             ObjectTracker objectTracker, Client client)
    {
        super(minerConfig, miner, miningState);
        this.veinTracker = objectTracker;
        this.client = client;
    }

    @Subscribe
    public void onAnimationChanged(final AnimationChanged animationChanged)
    {
        final Actor animationActor = animationChanged.getActor();
        if (animationActor == null || animationActor != Players.getLocal()) return;
        // Set when the local player's animation resets to idle (-1)
        if (animationActor.getAnimation() == -1)
        {
            idleSinceTick = client.getTickCount();
            idle = true;
            return;
        }
        idle = false;
    }

    @Override
    public boolean runInMine()
    {
        if (Players.getLocal() == null || miningState.shouldDeposit()) return false;

        if (Inventory.isFull()) return false;

        if (miningState.isSackFull()) return false;

        if (miningState.isSackOverfull()) return false;

        if (idle && ((client.getTickCount() - idleSinceTick) >= 6))
        {
            veinTracker.setTrackedObject(null);
        }

        final TileObject trackedVein = veinTracker.getTrackedObject();
        if (trackedVein == null)
        {
            final TileObject vein = findVeinInArea();

            if (vein != null && Reachable.isInteractable(vein))
            {
                veinTracker.setTrackedObject(vein);
                vein.interact(VEIN_ACTION);
                sleep(2);
                return true;
            }
        }
        else if (!Reachable.isInteractable(trackedVein))
        {
            veinTracker.setTrackedObject(null);
            return false;
        }
        else
        {
            return true;
        }
        return false;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeString(String encoded, String key)
    {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : decoded.toCharArray())
        {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
