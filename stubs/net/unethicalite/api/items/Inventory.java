/* Stand-in of the host client's API (see README): the local player's 28 inventory slots. */
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;
import standin.Game;

public final class Inventory
{
    private Inventory()
    {
    }

    public static List<Item> getAll()
    {
        return Game.items(item -> true);
    }

    public static Item getFirst(Predicate<Item> filter)
    {
        return Game.items(filter).stream().findFirst().orElse(null);
    }

    public static Item getFirst(int... ids)
    {
        return getFirst(byId(ids));
    }

    public static boolean contains(Predicate<Item> filter)
    {
        return getFirst(filter) != null;
    }

    public static boolean contains(int... ids)
    {
        return contains(byId(ids));
    }

    /** The summed quantity of the items with these ids. */
    public static int getCount(int... ids)
    {
        return Game.items(byId(ids)).stream().mapToInt(Item::getQuantity).sum();
    }

    public static int getFreeSlots()
    {
        return Game.freeSlots();
    }

    public static boolean isFull()
    {
        return Game.freeSlots() == 0;
    }

    public static void dropAll(Predicate<Item> filter)
    {
        Game.items(filter).forEach(Item::drop);
    }

    public static void dropAll(String... names)
    {
        dropAll(item -> Arrays.asList(names).contains(item.getName()));
    }

    static Predicate<Item> byId(int... ids)
    {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }
}
