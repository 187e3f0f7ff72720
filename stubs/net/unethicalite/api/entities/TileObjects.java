/* Stand-in of the host client's API (see README): queries of the objects of the in-memory world. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Locatable;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import standin.Game;

public final class TileObjects
{
    private TileObjects()
    {
    }

    /** The matching object nearest to `from`, or null. */
    public static TileObject getNearest(Locatable from, Predicate<TileObject> filter)
    {
        return Game.objects.stream().filter(filter).min(Comparator.comparingInt(o -> o.distanceTo(from))).orElse(null);
    }

    public static TileObject getNearest(Predicate<TileObject> filter)
    {
        return getNearest(Game.local, filter);
    }

    public static TileObject getNearest(WorldPoint from, int... ids)
    {
        return getNearest(from, byId(ids));
    }

    public static TileObject getNearest(int... ids)
    {
        return getNearest(Game.local, byId(ids));
    }

    public static TileObject getNearest(WorldPoint from, String... names)
    {
        return getNearest(from, byName(names));
    }

    public static TileObject getNearest(String... names)
    {
        return getNearest(Game.local, byName(names));
    }

    public static List<TileObject> getAll(String... names)
    {
        return Game.objects.stream().filter(byName(names)).collect(Collectors.toList());
    }

    public static List<TileObject> getAt(WorldPoint point, int... ids)
    {
        return Game.objects.stream().filter(byId(ids).and(o -> o.getWorldLocation().equals(point))).collect(Collectors.toList());
    }

    /** The first matching object within `radius` tiles of the point, or null. */
    public static TileObject getFirstSurrounding(WorldPoint point, int radius, int... ids)
    {
        return Game.objects.stream().filter(byId(ids).and(o -> o.distanceTo(point) <= radius)).findFirst().orElse(null);
    }

    private static Predicate<TileObject> byId(int... ids)
    {
        return o -> Arrays.stream(ids).anyMatch(id -> id == o.getId());
    }

    private static Predicate<TileObject> byName(String... names)
    {
        return o -> Arrays.asList(names).contains(o.getName());
    }
}
