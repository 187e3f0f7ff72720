/* Stand-in of the host client's bank loadouts (see README): makes the inventory match a loadout from the open bank. */
package net.runelite.client.plugins.squire;

import java.util.Map;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import standin.Game;

public final class BankLoadouts
{
    private BankLoadouts()
    {
    }

    /** Deposits what the loadout lacks and withdraws what is missing, up to `tries` times; true once the inventory matches. */
    public static boolean withdrawWithRetries(BankLoadout loadout, int tries)
    {
        Map<Integer, Integer> wanted = loadout.getItems();
        for (int attempt = 0; attempt < tries && Bank.isOpen() && !matches(wanted); attempt++)
        {
            for (Item item : Inventory.getAll())
            {
                if (Inventory.getCount(item.getId()) != wanted.getOrDefault(item.getId(), 0))
                {
                    Game.deposit(item);
                }
            }
            wanted.forEach((id, amount) -> Game.withdraw(id, amount - Inventory.getCount(id)));
        }
        return matches(wanted);
    }

    private static boolean matches(Map<Integer, Integer> wanted)
    {
        return Inventory.getAll().stream().allMatch(item -> wanted.containsKey(item.getId()))
            && wanted.entrySet().stream().allMatch(entry -> Inventory.getCount(entry.getKey()) == entry.getValue());
    }
}
