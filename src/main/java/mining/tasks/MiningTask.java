package mining.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;

public abstract class MiningTask extends Task
{
    protected final MiningState miningArea;

    protected final SquireMinerConfig config;

    protected final SquireMiner miner;

    public abstract boolean mineOre();

    public boolean run() {
        if (config.activity() != MiningActivity.MOTHERLODE_MINE) return false;
        if (!miningArea.inMiningRegion()) return false;

        return mineOre();
    }

    protected TileObject findVeinInArea() {
        return miningArea.findNearest(config.mlmArea());
    }

    protected TileObject findNearestVein() {
        if (miningArea.getRemainingTicks() <= 0) return findNearestInMine();
        if (config.depositUpstairs()) {
            return findNearestUpstairs();
        }
        return findNearestInMine();
    }

    protected TileObject findNearestInMine() {
        return TileObjects.getNearest(new WorldPoint(3749, 5672, 0), 26674);
    }

    protected TileObject findNearestUpstairs() {
        return TileObjects.getNearest(new WorldPoint(3755, 5676, 0), 26674);
    }

    @Inject
    public MiningTask(SquireMinerConfig minerConfig, SquireMiner miner, MiningState miningState) {
        config = minerConfig;
        this.miner = miner;
        miningArea = miningState;
    }
}
