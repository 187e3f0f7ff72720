/* Stand-in of the host client's API (see README): what the local player wears. */
package net.unethicalite.api.items;

import standin.Game;

public final class Equipment
{
    private Equipment()
    {
    }

    public static boolean contains(int... ids)
    {
        return Game.equipment.stream().anyMatch(Inventory.byId(ids));
    }
}
