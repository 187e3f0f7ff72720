/*
 * Checks plain rock mining on a world with one iron and one tin rock. The tests cover which rock
 * each activity picks, taking no action while animating or full, and dropping everything but the
 * pickaxe unless deposit is on. They also cover using the special attack only while mining at full
 * energy.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import java.util.List;

import net.unethicalite.api.items.Inventory;

import org.junit.Test;

public class RockMiningTest extends WorldTest
{
    private static final String[] ROCKS = {
        "player 3200 3200 0",
        "special 0",
        "object 11364 3200 3201 0 Iron rocks | Mine",
        "object 11360 3202 3200 0 Tin rocks | Mine",
    };

    private void startWith(String activity, String... more) throws Exception
    {
        // Builds one array of 1 + 4 + more.length lines: the activity line first, then ROCKS, then
        // the extras.
        String[] lines = new String[ROCKS.length + 1 + more.length];
        lines[0] = "config activity " + activity;
        System.arraycopy(ROCKS, 0, lines, 1, ROCKS.length);
        System.arraycopy(more, 0, lines, 1 + ROCKS.length, more.length);
        start(lines);
        // Each startWith already runs one tick, so the checks read the first tick's actions.
        tick(1);
    }

    @Test
    public void minesTheNearestRockOfItsActivity() throws Exception
    {
        startWith("TIN");
        assertEquals(List.of("interact object 11360 \"Tin rocks\" (3202, 3200, 0) Mine"), actions());
        assertEquals("Mining tin", currentTask());

        startWith("GENERIC");
        // GENERIC mines the iron rock one tile away at (3200, 3201) rather than the tin two tiles
        // away.
        assertEquals(List.of("interact object 11364 \"Iron rocks\" (3200, 3201, 0) Mine"), actions());

        startWith("COAL");
        // The world has no coal rock, so COAL takes no action.
        assertEquals(List.of(), actions());
    }

    @Test
    public void minesNothingWhileAnimatingOrFull() throws Exception
    {
        startWith("TIN", "animation 624");
        assertEquals(List.of(), actions());

        // With deposit on, 28 ore make a full inventory and no rock is clicked.
        startWith("TIN", "config deposit true", "item 438 28 Tin ore");
        assertEquals(List.of(), actions());
    }

    @Test
    public void powerMiningDropsAllButThePickaxeUnlessDepositing() throws Exception
    {
        startWith("TIN", "item 1275 1 Rune pickaxe", "item 438 27 Tin ore");
        // The 27 ore give 27 drop actions, leaving only the pickaxe.
        assertEquals(27, actions().size());
        assertEquals(List.of("Rune pickaxe"), Inventory.getAll().stream().map(i -> i.getName()).toList());
        assertEquals("Dropping ore", currentTask());

        startWith("TIN", "config deposit true", "item 1275 1 Rune pickaxe", "item 438 27 Tin ore");
        // With deposit on, all 28 items stay in the inventory.
        assertEquals(28, Inventory.getAll().size());
    }

    @Test
    public void specialAttackOnlyWhileMiningWithFullEnergy() throws Exception
    {
        startWith("AMETHYST", "animation 624", "special 100");
        // Energy of 100 while animating brings the special attack; not animating, or 99 energy,
        // brings nothing.
        assertEquals(List.of("special attack player \"Player\" (3200, 3200, 0) null"), actions());

        startWith("AMETHYST", "special 100");
        assertEquals(List.of(), actions());
        startWith("AMETHYST", "animation 624", "special 99");
        assertEquals(List.of(), actions());
    }
}
