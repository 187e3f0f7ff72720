/* Stand-in of the host client's API (see README): queries of the NPCs of the in-memory world. */
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import standin.Game;

public final class NPCs
{
    private NPCs()
    {
    }

    /** The matching NPC nearest to the local player, or null. */
    public static NPC getNearest(Predicate<NPC> filter)
    {
        return Game.npcs.stream().filter(filter).min(Comparator.comparingInt(npc -> npc.distanceTo(Game.local))).orElse(null);
    }

    public static NPC getNearest(int id)
    {
        return getNearest(npc -> npc.getId() == id);
    }
}
