/* Stand-in of the host client's API (see README): anything with a place in the game world. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable
{
    WorldPoint getWorldLocation();

    default int distanceTo(Locatable other)
    {
        return getWorldLocation().distanceTo(other.getWorldLocation());
    }
}
