/* Stand-in of the host client's API (see README): walking and running; a walk puts the player at its destination. */
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import standin.Game;

public final class Movement
{
    private Movement()
    {
    }

    /**
     * The player arrives at once here, unlike the game, where walking takes ticks along a path.
     */
    public static void walkTo(Locatable destination)
    {
        Game.act("walk", destination.getWorldLocation(), null);
        Game.local.setWorldLocation(destination.getWorldLocation());
    }

    public static void walkTo(Locatable destination, boolean localRegion)
    {
        walkTo(destination);
    }

    public static void walkTo(int x, int y)
    {
        walkTo(new WorldPoint(x, y, Game.local.getWorldLocation().getPlane()));
    }

    /** True while the local player is not already walking somewhere. */
    public static boolean shouldWalk()
    {
        return !Game.local.isMoving();
    }

    public static boolean isRunEnabled()
    {
        return Game.runEnabled;
    }

    public static int getRunEnergy()
    {
        return Game.runEnergy;
    }

    public static void toggleRun()
    {
        Game.runEnabled = !Game.runEnabled;
        Game.act("run", Game.local, Game.runEnabled ? "on" : "off");
    }
}
