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
    protected final MiningState miningState;

    protected final SquireMinerConfig config;

    protected final SquireMiner miner;

    public abstract boolean runInMine();

    public boolean run() {
        if (config.activity() != MiningActivity.MOTHERLODE_MINE) return false;
        if (!miningState.inMiningRegion()) return false;

        return runInMine();
    }

    protected TileObject findVeinInArea() {
        return miningState.findNearestVein(config.mlmArea());
    }

    protected TileObject findNearestHopper() {
        if (miningState.getRemainingSpace() <= 0) return findLowerHopper();
        if (config.depositUpstairs()) {
            return findUpperHopper();
        }
        return findLowerHopper();
    }

    protected TileObject findLowerHopper() {
        return TileObjects.getNearest(new WorldPoint(3749, 5672, 0), 26674);
    }

    protected TileObject findUpperHopper() {
        return TileObjects.getNearest(new WorldPoint(3755, 5676, 0), 26674);
    }

    @Inject
    public MiningTask(SquireMinerConfig minerConfig, SquireMiner miner, MiningState miningState) {
        config = minerConfig;
        this.miner = miner;
        this.miningState = miningState;
    }
}
