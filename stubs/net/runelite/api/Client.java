/* Stand-in of the host client (see README): answers from the in-memory world. */
package net.runelite.api;

import standin.Game;

public class Client
{
    public int[] getMapRegions()
    {
        return Game.mapRegions();
    }

    public Player getLocalPlayer()
    {
        return Game.local;
    }

    public int getTickCount()
    {
        return Game.tick;
    }
}
