/* Stand-in of the host client's bank loadouts (see README): a named set of items and amounts to carry. */
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.Map;

public class BankLoadout
{
    private final Map<Integer, Integer> items;

    public BankLoadout(Map<Integer, Integer> items)
    {
        this.items = items;
    }

    /** Item id to amount. */
    public Map<Integer, Integer> getItems()
    {
        return items;
    }
}
