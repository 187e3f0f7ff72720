/*
 * Checks that bone shards take no action and leave no current task across three ticks. Also checks
 * that Daeyalt mining clicks only the rock with id 39095 and then waits while the player animates.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gg.normetro.mining.WorldTest;

import java.util.List;

import org.junit.Test;

public class ShardsAndDaeyaltTest extends WorldTest
{
    @Test
    public void boneShardsStopAtTheHiddenRockNameWithoutStoppingTheTicks() throws Exception
    {
        start("config activity BONE_SHARDS", "object 1 1 1 0 Rock | Mine");
        tick(3);

        assertEquals(List.of(), actions());
        assertNull(currentTask());
    }

    @Test
    public void minesTheDaeyaltRockThatIsActive() throws Exception
    {
        start("config activity DAEYALT",
                "special 0",
                "object 39094 1 0 0 Daeyalt Essence | Mine",
                "object 39095 3 0 0 Daeyalt Essence | Mine",
                "tick 2 animation 624");
        tick(1);
        assertEquals(List.of("interact object 39095 \"Daeyalt Essence\" (3, 0, 0) null"), actions());
        assertEquals("Mining Daeyalt Essence", currentTask());

        tick(10);
        // The player animates from tick 2, so ten more ticks add no action.
        assertEquals(1, actions().size());
    }
}
