/* Stand-in of the host client's API (see README): a player or NPC of the in-memory world. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor implements Locatable
{
    private final String name;
    private WorldPoint location;
    private int animation = -1;
    private boolean moving;

    protected Actor(String name, WorldPoint location)
    {
        this.name = name;
        this.location = location;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation()
    {
        return location;
    }

    /**
     * Location changes only through this setter in this stub, unlike the real client, where the
     * game updates it.
     */
    public void setWorldLocation(WorldPoint location)
    {
        this.location = location;
    }

    public int getAnimation()
    {
        return animation;
    }

    public void setAnimation(int animation)
    {
        this.animation = animation;
    }

    public boolean isAnimating()
    {
        return animation != -1;
    }

    public boolean isMoving()
    {
        return moving;
    }

    public void setMoving(boolean moving)
    {
        this.moving = moving;
    }
}
