/*
 * Empties the Motherlode sack. If the inventory holds any ore id, the task opens the bank and
 * deposits all of those ores. Otherwise, once MiningState reports the sack full with a nonzero
 * count and the inventory has room, it searches the nearest Sack. It is blocking at priority 20,
 * so either action ends the tick before lower tasks run.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Banks the ores the inventory holds and, once the sack is full, searches it while it holds ore
 * and the inventory has room.
 */
@TaskDesc(name = "Emptying sack", priority = 20, blocking = true)
public class MineMotherloadTask extends MiningTask
{
    /**
     * Copied once into an int array when the class loads, so later changes to oreIds are not seen
     * here.
     */
    private static final int[] ORE_IDS = MiningState.oreIds.stream().mapToInt(Integer::intValue).toArray();

    @Inject
    public MineMotherloadTask(SquireMinerConfig config, SquireMiner miner, MiningState miningState)
    {
        super(config, miner, miningState);
    }

    @Override
    public boolean runInMine()
    {
        if (Inventory.contains(ORE_IDS))
        {
            // When Bank.open gives false, the task deposits nothing and returns false, so lower
            // tasks still run this tick.
            if (!Bank.open())
            {
                return false;
            }

            Bank.depositAll(ORE_IDS);
            return true;
        }

        if (!miningState.isSackFull() || miningState.getSackCount() == 0 || Inventory.isFull())
        {
            return false;
        }

        TileObject sack = TileObjects.getNearest("Sack");
        if (sack == null)
        {
            return false;
        }

        sack.interact("Search");
        return true;
    }
}
