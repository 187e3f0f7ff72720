package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Walking to hopper", priority = 10, blocking = true)
public class WalkToHopperTask extends MiningTask
{
    private static int[] constants4;

    static
    {
        initConstants4();
    }
    
    @Inject
    public WalkToHopperTask(SquireMinerConfig config, SquireMiner miner, MiningState miningState)
    {
        super(config, miner, miningState);
    }

    @Override
    public boolean runInMine()
    {
        if (!miningState.shouldDeposit())
        {
            return constants4[0] != 0;
        }

        if (!miningState.inMiningRegion())
        {
            return constants4[0] != 0;
        }

        Player local = Players.getLocal();
        if (local == null)
        {
            return constants4[0] != 0;
        }

        if (Dialog.isOpen())
        {
            if (Dialog.canContinue())
            {
                Dialog.continueSpace();
            }
        }

        TileObject object = findNearestHopper();
        if (object == null)
        {
            return constants4[0] != 0;
        }

        if (object.distanceTo(local.getWorldLocation()) < constants4[1])
        {
            return constants4[0] != 0;
        }

        if (Movement.shouldWalk())
        {
            Movement.walkTo(object);
        }

        return constants4[2] != 0;
    }
    
    private static void initConstants4()
    {
        constants4 = new int[3];
        constants4[0] = 0;
        constants4[1] = 3;
        constants4[2] = 1;
    }
}
