/* Stand-in of the host client's API (see README): item container ids. */
package net.runelite.api;

public enum InventoryID
{
    /**
     * Only the inventory container exists in this stub; RuneLite lists many more.
     */
    INVENTORY(93);

    private final int id;

    InventoryID(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
