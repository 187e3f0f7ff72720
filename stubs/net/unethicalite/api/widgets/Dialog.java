/* Stand-in of the host client's API (see README): the chat dialog of the in-memory world. */
package net.unethicalite.api.widgets;

import standin.Game;

public final class Dialog
{
    private Dialog()
    {
    }

    public static boolean isOpen()
    {
        return Game.dialogOpen;
    }

    /**
     * Same as isOpen here, unlike the game, where an open dialog may offer options without a
     * continue prompt.
     */
    public static boolean canContinue()
    {
        return Game.dialogOpen;
    }

    public static void continueSpace()
    {
        Game.act("continue", "dialog", null);
        Game.dialogOpen = false;
    }
}
