/* Stand-in of the host client's API (see README): the production menu of the in-memory world. */
package net.unethicalite.api.widgets;

import standin.Game;

public final class Production
{
    private Production()
    {
    }

    public static boolean isOpen()
    {
        return Game.productionOpen;
    }

    /**
     * Only closes the menu here, and nothing is made, unlike the game.
     */
    public static void chooseOption(int option)
    {
        Game.act("choose", "production option " + option, null);
        Game.productionOpen = false;
    }
}
