/* Stand-in of the host client's API (see README): a wall object, such as a Motherlode Mine vein. */
package net.runelite.api;

import java.util.List;
import net.runelite.api.coords.WorldPoint;

public class WallObject extends TileObject
{
    public WallObject(int id, String name, WorldPoint location, List<String> actions)
    {
        super(id, name, location, actions);
    }
}
