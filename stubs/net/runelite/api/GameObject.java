/* Stand-in of the host client's API (see README): an object that is not a wall. */
package net.runelite.api;

import java.util.List;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject
{
    public GameObject(int id, String name, WorldPoint location, List<String> actions)
    {
        super(id, name, location, actions);
    }
}
