/* Stand-in of the host client's API (see README): the item ids the plug-in names. */
package net.runelite.api;

public final class ItemID
{
    /**
     * Only two ids here; RuneLite's ItemID defines every item.
     */
    public static final int CHISEL = 1755;
    public static final int AMETHYST = 21347;

    private ItemID()
    {
    }
}
