/*
 * Stand-in of the host client's bank loadouts (see README): the value of a loadout setting, the
 * named loadouts of the in-memory world and which of them is selected.
 */
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.HashMap;
import java.util.Map;
import standin.Game;

public class BankLoadoutSelection
{
    private final Map<String, BankLoadout> loadouts = new HashMap<>(Game.loadouts);
    private final String selected;

    public BankLoadoutSelection(String selected)
    {
        this.selected = selected;
    }

    public String getSelected()
    {
        return selected;
    }

    public <T> T selected(Class<T> type)
    {
        return type.cast(loadouts.get(selected));
    }
}
