/* Stand-in of the host client's API (see README): casting spells; a cast is recorded with what it was cast on. */
package net.unethicalite.api.magic;

import net.runelite.api.Item;
import standin.Game;

public final class Magic
{
    private Magic()
    {
    }

    /**
     * Casts are only recorded here, with no runes used and no item changed, unlike the game.
     */
    public static void cast(Spell spell)
    {
        Game.act("cast", spell, null);
    }

    public static void cast(Spell spell, Item target)
    {
        Game.act("cast", spell, "on " + target);
    }
}
