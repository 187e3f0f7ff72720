/*
 * Checks the Motherlode Mine cycle on a scripted world. Veins are mined, pay-dirt goes into the
 * hopper, the sack is emptied and the ore is banked. The upper-floor setting sends the player up
 * the ladder. The scripted lines drive animations, items, varbits and a vein despawn on chosen
 * ticks.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import java.util.List;

import org.junit.Test;

public class MotherlodeTest extends WorldTest
{
    @Test
    public void minesDepositsEmptiesTheSackAndBanks() throws Exception
    {
        start("config activity MOTHERLODE_MINE",
                "player 3760 5672 0",
                "special 0",
                "item 1275 1 Rune pickaxe",
                "wall 26661 3730 5650 0 Ore vein | Mine",
                "wall 26662 3735 5655 0 Ore vein | Mine",
                "object 26674 3748 5672 0 Hopper | Deposit",
                "object 26688 3748 5659 0 Sack | Search",
                "object 26707 3758 5674 0 Bank chest | Bank",
                "tick 5 animation 6752",
                "tick 7 item 12011 1 Pay-dirt",
                "tick 9 despawn 26661 3730 5650 0",
                "tick 12 item 12011 26 Pay-dirt",
                "tick 12 animation -1",
                "tick 14 animation 832",
                "tick 15 remove 12011",
                "tick 15 varbit 5558 90",
                "tick 16 animation -1",
                "tick 19 item 447 3 Mithril ore");
        MiningState state = plugin.getInjector().getInstance(MiningState.class);

        tick(17);
        // By tick 17 the pay-dirt has been deposited (27 counted) and removed from the inventory,
        // so the current count is back to 0.
        assertEquals(27, state.getDepositedCount());
        assertEquals(0, state.getCurrentCount());
        assertEquals(117, state.getTotalCount());
        tick(2);

        // The first recorded action is a run action on the player. After the vein at (3730, 5650)
        // despawns on tick 9, the second vein is mined. After the sack, the bank chest is used and
        // the three mithril ore are deposited one at a time.
        assertEquals(List.of(
                "run player \"Player\" (3760, 5672, 0)",
                "walk (3734, 5651, 0)",
                "interact object 26661 \"Ore vein\" (3730, 5650, 0)",
                "interact object 26662 \"Ore vein\" (3735, 5655, 0)",
                "walk (3748, 5672, 0)",
                "interact object 26674 \"Hopper\" (3748, 5672, 0)",
                "interact object 26688 \"Sack\" (3748, 5659, 0)",
                "interact object 26707 \"Bank chest\" (3758, 5674, 0)",
                "deposit item 447 \"Mithril ore\" x1",
                "deposit item 447 \"Mithril ore\" x1",
                "deposit item 447 \"Mithril ore\" x1"), targets());
        // The ore deposits still run under the sack task's name.
        assertEquals("Emptying sack", currentTask());
    }

    @Test
    public void upperFloorClimbsTheLadderUntilUpstairs() throws Exception
    {
        start("config activity MOTHERLODE_MINE",
                "config mlmArea UPPER_FLOOR",
                "player 3745 5665 0",
                "run on",
                "object 19044 3755 5674 0 Ladder | Climb",
                "tick 4 player 3730 5650 0",
                "tick 4 varbit 2086 1");

        tick(6);

        // The ladder is climbed once; after tick 4 moves the player and sets a varbit, the task
        // walks to (3755, 5680) instead of climbing again.
        assertEquals(List.of(
                "interact object 19044 \"Ladder\" (3755, 5674, 0) null",
                "walk (3755, 5680, 0) null"), actions());
    }
}
