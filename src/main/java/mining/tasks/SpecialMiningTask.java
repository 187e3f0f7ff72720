/*
 * Toggles the special attack when the local player is animating and special energy is at least
 * 100. Priority 200 puts this task first each tick, and since it is not blocking, lower tasks
 * still run after a toggle.
 */
package mining.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

/**
 * Uses the pickaxe's special attack while mining, whenever the energy is full.
 */
@TaskDesc(name = "Using special attack", priority = 200)
public class SpecialMiningTask extends Task
{
    @Override
    public boolean run()
    {
        Player local = Players.getLocal();
        if (local == null || !local.isAnimating() || Combat.getSpecEnergy() < 100)
        {
            return false;
        }

        Combat.toggleSpec();
        return true;
    }
}
