/* Stand-in of the host client's API (see README): the in-memory world has no walls, so what shares the player's plane can be reached. */
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import standin.Game;

public final class Reachable
{
    private Reachable()
    {
    }

    public static boolean isInteractable(Locatable target)
    {
        return target.getWorldLocation().getPlane() == Game.local.getWorldLocation().getPlane();
    }
}
