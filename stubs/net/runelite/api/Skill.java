/* Stand-in of the host client's API (see README): the skills that gain experience. */
package net.runelite.api;

public enum Skill
{
    /**
     * Only two skills here; RuneLite's enum lists every skill.
     */
    MINING,
    MAGIC
}
