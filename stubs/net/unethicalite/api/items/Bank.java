/* Stand-in of the host client's API (see README): the bank of the in-memory world. */
package net.unethicalite.api.items;

import java.util.Comparator;
import java.util.stream.Stream;
import net.runelite.api.Locatable;
import standin.Game;

public final class Bank
{
    private Bank()
    {
    }

    public static boolean isOpen()
    {
        return Game.bankOpen;
    }

    /** Opens the bank through the nearest object or NPC with a "Bank" action within 10 tiles; false when there is none. */
    public static boolean open()
    {
        if (Game.bankOpen)
        {
            return true;
        }
        Locatable banker = Stream.concat(
                Game.objects.stream().filter(o -> o.hasAction("Bank")),
                Game.npcs.stream().filter(npc -> npc.hasAction("Bank")))
            .map(Locatable.class::cast)
            .filter(b -> b.distanceTo(Game.local) <= 10)
            .min(Comparator.comparingInt(b -> b.distanceTo(Game.local)))
            .orElse(null);
        if (banker == null)
        {
            return false;
        }
        Game.act("interact", banker, "Bank");
        Game.bankOpen = true;
        return true;
    }

    public static void depositAll(int... ids)
    {
        if (Game.bankOpen)
        {
            Game.items(Inventory.byId(ids)).forEach(Game::deposit);
        }
    }
}
