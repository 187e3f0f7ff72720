/* Stand-in of the host client's API (see README): queries of the players of the in-memory world. */
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Player;
import standin.Game;

public final class Players
{
    private Players()
    {
    }

    public static Player getLocal()
    {
        return Game.local;
    }

    /** Every player, the local one included, that matches. */
    public static List<Player> getAll(Predicate<Player> filter)
    {
        return Game.players.stream().filter(filter).collect(Collectors.toList());
    }
}
