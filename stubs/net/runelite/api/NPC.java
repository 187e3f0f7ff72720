/* Stand-in of the host client's API (see README): an NPC of the in-memory world. */
package net.runelite.api;

import java.util.List;
import net.runelite.api.coords.WorldPoint;
import standin.Game;

/**
 * An NPC of the in-memory world whose interact only records the action through Game.act.
 */
public class NPC extends Actor
{
    private final int id;
    private final List<String> actions;

    public NPC(int id, String name, WorldPoint location, List<String> actions)
    {
        super(name, location);
        this.id = id;
        this.actions = actions;
    }

    public int getId()
    {
        return id;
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
        return "npc " + id + " \"" + getName() + "\" " + getWorldLocation();
    }
}
