/* Stand-in of the host client's API (see README): the local player or another player. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
    public Player(String name, WorldPoint location)
    {
        super(name, location);
    }

    @Override
    public String toString()
    {
        return "player \"" + getName() + "\" " + getWorldLocation();
    }
}
