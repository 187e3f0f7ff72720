package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import net.runelite.api.TileObject;
import net.unethicalite.api.Locations;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

/**
 * Inside the essence mine: mines the essence rock, and leaves through the portal once the
 * inventory is full. BankingTask does the rest outside.
 */
@TaskDesc(name = "Mining rune essence")
public class MineRuneEssenceTask extends GenericMiningTask
{
    private static final int ESSENCE_MINE_REGION = 11595;
    private static final int ESSENCE_ROCK = 34773;

    @Inject
    public MineRuneEssenceTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.ESSENCE, ESSENCE_ROCK);
    }

    @Override
    protected boolean mine()
    {
        if (!Locations.isRegionLoaded(ESSENCE_MINE_REGION))
        {
            return false;
        }

        if (!Inventory.isFull())
        {
            return super.mine();
        }

        TileObject portal = TileObjects.getNearest("Portal");
        if (portal == null)
        {
            return false;
        }

        portal.interact("Use");
        return true;
    }
}
