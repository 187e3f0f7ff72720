/*
 * Base class for the world tests. start joins the given lines into one script for a fresh
 * Launcher, which then starts SquireMiner. The helpers tick that launcher, read back the actions
 * recorded in Game, and give the manager's current task name.
 */
package gg.normetro.mining;

import java.util.List;
import java.util.stream.Collectors;

import standin.Game;
import standin.Launcher;

/**
 * Starts SquireMiner through the start on a world of a few lines, as the README's run does.
 */
public abstract class WorldTest
{
    protected Launcher launcher;
    protected SquireMiner plugin;

    protected SquireMiner start(String... worldLines) throws Exception
    {
        // Each call builds a new launcher and plugin, so a test can call start again to begin from
        // a different world.
        launcher = new Launcher(String.join("\n", worldLines));
        plugin = launcher.start(SquireMiner.class);
        return plugin;
    }

    protected void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            launcher.tick();
        }
    }

    /** Each action taken so far, as "verb target text". */
    protected static List<String> actions()
    {
        return Game.actions.stream().map(a -> a.verb() + " " + a.target() + " " + a.text()).collect(Collectors.toList());
    }

    /** Each action taken so far, as "verb target", for actions whose text the code keeps hidden. */
    protected static List<String> targets()
    {
        return Game.actions.stream().map(a -> a.verb() + " " + a.target()).collect(Collectors.toList());
    }

    protected String currentTask()
    {
        return plugin.getManager().getCurrentTask();
    }
}
