/*
 * Runs the plug-in through its whole life. Start registers one overlay and 34 tasks, with a
 * SpecialMiningTask first. The ticks then drive tin mining, the ore count and a world hop after
 * five game messages, and stop removes the overlays and tasks and ends all further actions.
 */
package gg.normetro.mining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mining.tasks.MiningState;
import mining.tasks.SpecialMiningTask;

import org.junit.Test;

import standin.Game;

public class PluginLifeTest extends WorldTest
{
    @Test
    public void startDrivesTasksAndStopUndoesIt() throws Exception
    {
        start("config activity TIN",
                "config hop true",
                "player 3200 3200 0",
                "object 11360 3201 3200 0 Tin rocks | Mine",
                "world 301 members normal current",
                "world 302 members normal",
                "tick 2 item 12011 1 Pay-dirt",
                "tick 3 chat GAMEMESSAGE one", "tick 3 chat GAMEMESSAGE two", "tick 3 chat GAMEMESSAGE three",
                "tick 3 chat GAMEMESSAGE four", "tick 3 chat GAMEMESSAGE five",
                "tick 5 item 12011 1 Pay-dirt");
        MiningState state = plugin.getInjector().getInstance(MiningState.class);

        assertEquals(1, launcher.getOverlays().size());
        assertEquals(34, plugin.getManager().getTasks().size());
        assertTrue(plugin.getManager().getTasks().get(0) instanceof SpecialMiningTask);

        tick(1);
        assertEquals("Mining tin", currentTask());
        tick(1);
        // The pay-dirt scripted for tick 2 raises the current count to 1.
        assertEquals(1, state.getCurrentCount());
        tick(1);
        assertEquals("Hopping Worlds", currentTask());
        // Of the two members normal worlds, 302 is the one that is not current, so it is the hop
        // target.
        assertEquals(302, Game.currentWorld);

        launcher.stop();
        // acted holds the action count at stop, so the later check shows the two ticks after stop
        // take no action and the tick-5 pay-dirt is not counted.
        int acted = Game.actions.size();
        tick(2);
        assertTrue(launcher.getOverlays().isEmpty());
        assertTrue(plugin.getManager().getTasks().isEmpty());
        assertEquals(1, state.getCurrentCount());
        assertEquals(acted, Game.actions.size());
    }
}
