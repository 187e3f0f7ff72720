/* Stand-in of the host client's API (see README): an object of the in-memory world. */
package net.runelite.api;

import java.util.List;
import net.runelite.api.coords.WorldPoint;
import standin.Game;

/**
 * An in-memory world object with a fixed id, name, place and actions, whose interact only records
 * the action through Game.act.
 */
public abstract class TileObject implements Locatable
{
    private final int id;
    private final String name;
    private final WorldPoint location;
    private final List<String> actions;

    protected TileObject(int id, String name, WorldPoint location, List<String> actions)
    {
        this.id = id;
        this.name = name;
        this.location = location;
        this.actions = actions;
    }

    public int getId()
    {
        return id;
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

    public boolean hasAction(String action)
    {
        return actions.contains(action);
    }

    public void interact(String action)
    {
        Game.act("interact", this, action);
    }

    @Override
    public String toString()
    {
        return "object " + id + " \"" + name + "\" " + location;
    }
}
