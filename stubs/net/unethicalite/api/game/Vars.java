/* Stand-in of the host client's API (see README): the varbits of the in-memory world. */
package net.unethicalite.api.game;

import standin.Game;

public final class Vars
{
    private Vars()
    {
    }

    public static int getBit(int id)
    {
        return Game.varbits.getOrDefault(id, 0);
    }
}
