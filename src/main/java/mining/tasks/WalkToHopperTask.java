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
        if (isZero4(miningState.shouldDeposit() ? 1 : 0))
        {
            return constants4[0] != 0;
        }

        if (isZero4(miningState.inMiningRegion() ? 1 : 0))
        {
            return constants4[0] != 0;
        }

        Player local;
        local = Players.getLocal();
        if (isNull(local))
        {
            return constants4[0] != 0;
        }

        if (isNonZero4(Dialog.isOpen() ? 1 : 0))
        {
            if (isNonZero4(Dialog.canContinue() ? 1 : 0))
            {
                Dialog.continueSpace();
            }
        }

        TileObject object = findNearestHopper();
        if (isNull(object))
        {
            return constants4[0] != 0;
        }

        if (isLess(object.distanceTo(local.getWorldLocation()), constants4[1]))
        {
            return constants4[0] != 0;
        }

        if (isNonZero4(Movement.shouldWalk() ? 1 : 0))
        {
            Movement.walkTo(object);
        }

        return constants4[2] != 0;
    }
    
    private static boolean isNonZero4(int object)
    {
        return object != 0;
    }
    
    private static boolean isZero4(int object)
    {
        return object == 0;
    }
    
    private static boolean isNull(final Object value)
    {
        return value == null;
    }
    
    private static boolean isLess(final int value, final int limit)
    {
        return value < limit;
    }
    
    private static void initConstants4()
    {
        constants4 = new int[3];
        constants4[0] = 0;
        constants4[1] = 3;
        constants4[2] = 1;
    }
}
