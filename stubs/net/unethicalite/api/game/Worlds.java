/* Stand-in of the host client's API (see README): the worlds of the in-memory game and hopping between them. */
package net.unethicalite.api.game;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.World;
import standin.Game;

public final class Worlds
{
    private Worlds()
    {
    }

    public static int getCurrentId()
    {
        return Game.currentWorld;
    }

    /** A random matching world, or null. */
    public static World getRandom(Predicate<World> filter)
    {
        List<World> matching = Game.worlds.stream().filter(filter).collect(Collectors.toList());
        return matching.isEmpty() ? null : matching.get(ThreadLocalRandom.current().nextInt(matching.size()));
    }

    public static void hopTo(World world)
    {
        Game.act("hop", world, null);
        Game.currentWorld = world.getId();
    }
}
