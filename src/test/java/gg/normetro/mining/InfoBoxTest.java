/*
 * Renders the plug-in's overlay to a PNG through the launcher and checks the text lines it
 * returns. For granite it expects six lines: a run time of a few seconds, then a task line and two
 * zero counts. Sandstone shows an empty value and a zero count, and nothing is drawn while paint
 * is disabled.
 */
package gg.normetro.mining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class InfoBoxTest extends WorldTest
{
    private static final File PNG = new File("target/test-overlay.png");

    @Test
    public void drawsRunTimeTaskCountAndRateForGranite() throws Exception
    {
        start("config activity GRANITE", "item 1823 1 Waterskin(4)");
        tick(1);

        List<String> lines = launcher.render(PNG);

        assertEquals(6, lines.size());
        // The regex accepts 00:00:00 to 00:00:09, as only one tick has passed since start.
        assertTrue(lines.get(1), lines.get(1).matches(": 00:00:0\\d"));
        assertEquals(List.of(": Mining", ": 0", ": 0"), lines.subList(3, 6));
    }

    @Test
    public void drawsTheCountForSandstone() throws Exception
    {
        start("config activity SANDSTONE");

        List<String> lines = launcher.render(PNG);

        assertEquals(List.of(": ", ": 0"), lines.subList(3, 5));
    }

    @Test
    public void drawsNothingWhilePaintIsDisabled() throws Exception
    {
        start("config activity GRANITE", "config squire.paintDisabled true");

        assertEquals(List.of(), launcher.render(PNG));
    }
}
