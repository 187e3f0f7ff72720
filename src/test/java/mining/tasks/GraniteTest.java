/*
 * Checks the granite and sandstone tasks on small scripted worlds. The tests cover which rock is
 * clicked and when the task waits, staying put when no waterskins are wanted, and telling mining
 * from other animations. They also cover buying waterskins from the shop and casting Humidify only
 * when no waterskin holds water.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import gg.normetro.mining.WorldTest;

import java.util.List;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;

import org.junit.Test;

public class GraniteTest extends WorldTest
{
    private static final String[] QUARRY = {
        "config activity GRANITE",
        "run on",
        "player 3166 2908 0",
        "object 11387 3165 2908 0 Granite rocks | Mine",
        "object 11387 3165 2909 0 Granite rocks | Mine",
        "object 11387 3165 2910 0 Granite rocks | Mine",
        "object 11387 3167 2911 0 Granite rocks | Mine",
    };

    @Test
    public void minesTheGraniteRockOfTheStoneTileThenWaits() throws Exception
    {
        start(QUARRY);
        // One launcher tick plus five more bring only one interact, and a seventh tick brings a
        // second action.
        launcher.tick();
        tick(5);

        // Of the four granite rocks, only the one at (3165, 2909) is expected, clicked with a null
        // action.
        assertEquals(List.of("interact object 11387 \"Granite rocks\" (3165, 2909, 0) null"), actions());
        tick(1);
        assertEquals(2, actions().size());
    }

    @Test
    public void aDepletedStoneTileRockIsNotClicked() throws Exception
    {
        start("config activity GRANITE", "run on", "player 3166 2908 0", "object 11387 3165 2908 0 Granite rocks | Mine");
        // Calls the manager directly instead of ticking the launcher, and the lone rock at (3165,
        // 2908) must be left alone.
        plugin.getManager().onTick();

        assertEquals(List.of(), actions());
    }

    @Test
    public void withNoWaterskinsWantedStaysAtTheQuarry() throws Exception
    {
        start(String.join("\n", QUARRY), "tick 2 animation 624");
        tick(8);

        // Without a waterskins setting, an animation from tick 2 on must never lead to a walk
        // across eight ticks.
        assertFalse(actions().stream().anyMatch(a -> a.startsWith("walk")));
    }

    @Test
    public void itemOnItemAnimationsAreNotMining() throws Exception
    {
        start("config activity GRANITE", "config waterskins 1", "item 1823 1 Waterskin(4)", "run on", "special 0",
                "player 3166 2908 0", "animation 5249", "tick 2 animation 1248", "tick 3 animation 624");

        tick(2);
        assertEquals(List.of(), actions());
        tick(1);
        // The animations set at start and on tick 2 bring no action; only the tick-3 animation,
        // with one waterskin and waterskins set to 1, leads to a walk to (3168, 2912).
        assertEquals(List.of("walk (3168, 2912, 0) null"), actions());
    }

    @Test
    public void restocksWaterskinsAtTheShop() throws Exception
    {
        start("config activity GRANITE", "config waterskins 2", "open shop", "shop 1823 30 Waterskin(4)");

        tick(1);
        assertEquals(28, Inventory.getCount(1823));
        assertEquals(2, Shop.getStock(1823));
        // With the shop open, 28 waterskins are bought, leaving 2 of the 30 in stock, and no
        // current task is expected afterwards.
        assertNull(currentTask());

        start("config activity GRANITE", "config waterskins 2", "npc 1833 3174 2988 0 Shop keeper | Trade");
        tick(1);
        // Without an open shop, the task trades with the shop keeper NPC instead.
        assertEquals(List.of("interact npc 1833 \"Shop keeper\" (3174, 2988, 0) null"), actions());
    }

    @Test
    public void humidifyRefillsOnlyWhenNoWaterskinIsFilled() throws Exception
    {
        start("config activity SANDSTONE", "config waterskins 2", "item 1831 2 Waterskin(0)");
        tick(1);
        // Two Waterskin(0) and no other waterskin lead to a Humidify cast.
        assertEquals(List.of("cast HUMIDIFY null"), actions());
        assertEquals("Casting Humidify", currentTask());

        start("config activity SANDSTONE", "config waterskins 2", "item 1831 1 Waterskin(0)", "item 1825 1 Waterskin(3)");
        tick(1);
        // One Waterskin(3) next to an empty one is enough to skip the cast.
        assertFalse(actions().contains("cast HUMIDIFY null"));
    }
}
