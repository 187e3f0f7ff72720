/*
 * Checks the superheat activity. It casts on ore when the inventory holds some, otherwise mines
 * iron, and banks a full inventory only when a bank loadout is chosen.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import java.util.List;

import net.unethicalite.api.items.Inventory;

import org.junit.Test;

import standin.Game;

public class SuperheatTest extends WorldTest
{
    @Test
    public void superheatsOreElseMinesIron() throws Exception
    {
        start("config activity SUPERHEAT_MINE", "item 440 1 Iron ore", "object 11364 1 1 0 Iron rocks | Mine");
        tick(1);
        assertEquals(List.of("cast SUPERHEAT_ITEM on item 440 \"Iron ore\" x1"), actions());

        start("config activity SUPERHEAT_MINE", "item 2351 1 Iron bar", "object 11364 1 1 0 Iron rocks | Mine");
        tick(1);
        assertEquals(List.of("interact object 11364 \"Iron rocks\" (1, 1, 0) Mine"), actions());
    }

    @Test
    public void banksForTheSelectedLoadout() throws Exception
    {
        // The loadout asks for 10 of item 561, and the bank holds 100 of it.
        String loadout = "config bankLoadout superheat\nloadout superheat 561 10\nbankstack 561 100 Nature rune";
        String full = "config activity SUPERHEAT_MINE\nstack 561 5 Nature rune\nitem 2351 27 Iron bar";
        start(full);
        tick(1);
        // With 27 bars and 5 runes but no loadout chosen, no action follows.
        assertEquals(List.of(), actions());

        start(full, loadout);
        tick(1);
        // With the loadout set, the task first walks to (2653, 3283).
        assertEquals(List.of("walk (2653, 3283, 0) null"), actions());

        start(full, loadout, "player 2650 3280 0", "open bank");
        tick(1);
        assertEquals(List.of("Nature rune"), Inventory.getAll().stream().map(i -> i.getName()).toList());
        assertEquals(10, Inventory.getCount(561));
        assertEquals(27, Game.bank.get(2351).getQuantity());
        // At the open bank the bars are deposited and the runes topped up from 5 to 10, leaving
        // only them in the inventory.
        assertEquals("Banking (Superheat)", currentTask());
    }
}
