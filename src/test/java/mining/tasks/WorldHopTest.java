/*
 * Checks world hopping. Public chat does not count toward the hop. After five game messages with
 * hopping on, the player moves to the only other world that is both members and normal.
 */
package mining.tasks;

import static org.junit.Assert.assertEquals;

import gg.normetro.mining.WorldTest;

import org.junit.Test;

import standin.Game;

public class WorldHopTest extends WorldTest
{
    private static final String WORLDS = String.join("\n",
            "config activity CLAY",
            "world 301 members normal current",
            "world 302 normal",
            "world 303 members",
            "world 304 members normal",
            "tick 1 chat PUBLICCHAT hello",
            "tick 1 chat GAMEMESSAGE one",
            "tick 1 chat GAMEMESSAGE two",
            "tick 1 chat GAMEMESSAGE three",
            "tick 1 chat GAMEMESSAGE four");

    @Test
    public void hopsToAnotherMembersWorldAfterFiveGameMessages() throws Exception
    {
        start(WORLDS, "config hop true", "tick 2 chat GAMEMESSAGE five");
        tick(1);
        // The four game messages of tick 1 are not yet enough.
        assertEquals(301, Game.currentWorld);

        tick(1);
        // 304 is chosen because 302 is not members and 303 is not normal.
        assertEquals(304, Game.currentWorld);
        assertEquals("Hopping Worlds", currentTask());
    }

    @Test
    public void staysWhileHoppingIsOff() throws Exception
    {
        start(WORLDS, "tick 2 chat GAMEMESSAGE five");
        tick(3);

        // With hop unset, even five messages keep world 301.
        assertEquals(301, Game.currentWorld);
    }
}
