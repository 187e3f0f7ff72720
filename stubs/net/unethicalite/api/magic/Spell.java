/* Stand-in of the host client's API (see README): a spell that can be cast. */
package net.unethicalite.api.magic;

public interface Spell
{
    String name();
}
