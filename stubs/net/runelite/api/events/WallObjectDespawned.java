/* Stand-in of the host client's API (see README): an event posted on the EventBus. */
package net.runelite.api.events;

import net.runelite.api.WallObject;

public class WallObjectDespawned
{
    private final WallObject wallObject;

    public WallObjectDespawned(WallObject wallObject)
    {
        this.wallObject = wallObject;
    }

    public WallObject getWallObject()
    {
        return wallObject;
    }
}
