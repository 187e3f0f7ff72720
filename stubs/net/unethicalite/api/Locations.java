/* Stand-in of the host client's API (see README): where the local player is. */
package net.unethicalite.api;

import java.util.Arrays;
import standin.Game;

public final class Locations
{
    private Locations()
    {
    }

    public static boolean isRegionLoaded(int regionId)
    {
        return Arrays.stream(Game.mapRegions()).anyMatch(region -> region == regionId);
    }
}
