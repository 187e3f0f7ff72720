/*
 * Mines one kind of rock. run acts only while the configured activity equals this task's activity.
 * mine then clicks Mine on the nearest rock whose id is in rockIds and that Reachable reports
 * interactable, as long as the inventory has room and the local player is not animating.
 * Subclasses pass their activity, optionally with their own ids, or override mine. The injected
 * constructor uses GENERIC, whose ids are those of every single-rock activity.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import java.util.stream.IntStream;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

/**
 * Single-rock mining: while the inventory has room and the player is idle, mine the nearest
 * reachable rock of the task's activity. On its own it mines the rocks of every single-rock activity.
 */
@TaskDesc(name = "Mining rocks")
public class GenericMiningTask extends Task
{
    protected final SquireMinerConfig config;
    private final MiningActivity activity;
    private final int[] rockIds;

    @Inject
    public GenericMiningTask(SquireMinerConfig config)
    {
        this(config, MiningActivity.GENERIC);
    }

    protected GenericMiningTask(SquireMinerConfig config, MiningActivity activity)
    {
        // Takes the ids from the activity, so an activity without ids gives an empty array and
        // mine finds no rock.
        this(config, activity, activity.getRockIds());
    }

    protected GenericMiningTask(SquireMinerConfig config, MiningActivity activity, int... rockIds)
    {
        this.config = config;
        this.activity = activity;
        this.rockIds = rockIds;
    }

    @Override
    public boolean run()
    {
        // The && short-circuits, so mine never runs, and never touches the game, under another
        // activity.
        return config.activity() == activity && mine();
    }

    protected boolean mine()
    {
        Player local = Players.getLocal();
        // Any of these cases returns false without acting, so the manager goes on to the next task
        // this tick.
        if (Inventory.isFull() || local == null || local.isAnimating())
        {
            return false;
        }

        TileObject rock = TileObjects.getNearest(o -> IntStream.of(rockIds).anyMatch(id -> id == o.getId())
                && Reachable.isInteractable(o));
        if (rock == null)
        {
            return false;
        }

        rock.interact("Mine");
        return true;
    }
}
