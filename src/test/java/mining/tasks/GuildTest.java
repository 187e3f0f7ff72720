/*
 * Checks the guild activities. Amethyst mining picks a crystal with no other miner working beside
 * it, a full inventory is chiselled into the configured product or banked, and guild iron is mined
 * after walking to a fixed spot. The tests compare recorded actions and the current task name.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import java.util.List;

import org.junit.Test;

public class GuildTest extends WorldTest
{
    @Test
    public void minesAmethystNoOtherMinerIsWorking() throws Exception
    {
        start("config activity AMETHYST",
                "varbit 4465 1",
                "player 3007 9713 0",
                "object 11388 3007 9712 0 Amethyst crystals | Mine",
                "other 3008 9712 0 624 Miner",
                "object 11389 3010 9712 0 Amethyst crystals | Mine");
        tick(1);

        // The crystal at (3007, 9712) is nearer, but another player animates beside it, so the one
        // at (3010, 9712) is expected.
        assertEquals(List.of("interact object 11389 \"Amethyst crystals\" (3010, 9712, 0)"), targets());
        assertEquals("Mining amethyst", currentTask());
    }

    @Test
    public void chiselsAFullInventoryIntoTheChosenProduct() throws Exception
    {
        start("config activity AMETHYST", "config craft ARROWTIPS", "item 1755 1 Chisel", "item 21347 27 Amethyst",
                "tick 2 open production");
        tick(2);

        // The production screen is scripted to open on tick 2, so two ticks show the chisel used
        // on the amethyst and then option 2 chosen for ARROWTIPS.
        assertEquals(List.of("use item 1755 \"Chisel\" x1 on item 21347 \"Amethyst\" x1",
                "choose production option 2 null"), actions());
        assertEquals("Chiseling amethyst", currentTask());
    }

    @Test
    public void banksAFullInventoryAtTheGuild() throws Exception
    {
        start("config activity AMETHYST", "item 21347 28 Amethyst", "object 10583 3 3 0 Bank booth | Bank");
        tick(1);

        // A full inventory of 28 amethyst leads straight to the bank booth.
        assertEquals(List.of("interact object 10583 \"Bank booth\" (3, 3, 0)"), targets());
        assertEquals("Banking at guild", currentTask());
    }

    @Test
    public void minesGuildIronFromTheSpot() throws Exception
    {
        start("config activity GUILD_IRON", "player 3025 9721 0", "object 11365 3022 9723 0 Iron rocks | Mine");
        tick(1);
        // From (3025, 9721) the task first walks to (3021, 9721), and it mines the iron rock only
        // on the next tick.
        assertEquals(List.of("walk (3021, 9721, 0) null"), actions());

        tick(1);
        assertEquals("interact object 11365 \"Iron rocks\" (3022, 9723, 0) null", actions().get(1));
        assertEquals("Mining guild iron", currentTask());

        start("config activity GUILD_IRON", "player 3021 9721 0", "item 440 28 Iron ore", "object 10583 3020 9718 0 Bank booth | Bank");
        tick(1);
        // Standing on the spot with 28 iron ore, the task banks instead of mining.
        assertEquals(List.of("interact object 10583 \"Bank booth\" (3020, 9718, 0)"), targets());
        assertEquals("Banking at guild", currentTask());
    }
}
