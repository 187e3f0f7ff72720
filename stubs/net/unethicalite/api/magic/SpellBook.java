/* Stand-in of the host client's API (see README): the spells the plug-in casts, by spellbook. */
package net.unethicalite.api.magic;

public final class SpellBook
{
    private SpellBook()
    {
    }

    /**
     * Each book holds a single spell here, unlike the client's full spellbooks.
     */
    public enum Standard implements Spell
    {
        SUPERHEAT_ITEM
    }

    public enum Lunar implements Spell
    {
        HUMIDIFY
    }
}
