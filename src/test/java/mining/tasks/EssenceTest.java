/*
 * Checks the rune essence activity. It mines the essence inside, uses the portal once the
 * inventory is full, and banks the essence once outside.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import java.util.List;

import net.unethicalite.api.items.Inventory;

import org.junit.Test;

import standin.Game;

public class EssenceTest extends WorldTest
{
    private static final String[] MINE = {
        "config activity ESSENCE",
        "player 2910 4830 0",
        "object 34773 2912 4832 0 Essence | Mine",
        "object 34779 2900 4840 0 Portal | Use",
    };

    @Test
    public void minesInsideAndLeavesThroughThePortalWhenFull() throws Exception
    {
        start(MINE);
        tick(1);
        assertEquals(List.of("interact object 34773 \"Essence\" (2912, 4832, 0) Mine"), actions());

        // Restarts with the same world plus 28 essence; the inventory is full, so the portal is
        // used instead of the essence, yet the current task keeps the mining name.
        start(String.join("\n", MINE), "item 7936 28 Pure essence");
        tick(1);
        assertEquals(List.of("interact object 34779 \"Portal\" (2900, 4840, 0) Use"), actions());
        assertEquals("Mining rune essence", currentTask());
    }

    @Test
    public void banksTheEssenceOutside() throws Exception
    {
        start("config activity ESSENCE", "player 3253 3420 0", "item 7936 20 Pure essence",
                "object 10583 3254 3422 0 Bank booth | Bank", "object 34773 3250 3420 0 Essence | Mine");
        tick(1);

        assertEquals(0, Inventory.getCount(7936));
        // All 20 essence leave the inventory and arrive as one bank entry of quantity 20.
        assertEquals(20, Game.bank.get(7936).getQuantity());
        assertEquals("Handling banking", currentTask());
    }
}
