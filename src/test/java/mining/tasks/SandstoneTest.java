/*
 * Checks sandstone mining in SOUTH_FOUR. It expects run to be turned on at 40 energy, then the
 * rock at (3165, 2910) to be clicked rather than the adjacent one at (3166, 2915).
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import java.util.List;

import org.junit.Test;

public class SandstoneTest extends WorldTest
{
    @Test
    public void minesTheNearestSandstoneInTheChosenArea() throws Exception
    {
        start("config activity SANDSTONE",
                "config area SOUTH_FOUR",
                "player 3166 2914 0",
                "energy 40",
                "object 11386 3166 2915 0 Sandstone rocks | Mine",
                "object 11386 3165 2910 0 Sandstone rocks | Mine");

        tick(1);

        assertEquals(List.of("run player \"Player\" (3166, 2914, 0) on",
                "interact object 11386 \"Sandstone rocks\" (3165, 2910, 0) null"), actions());
        assertEquals("Mining sandstone", currentTask());
    }
}
