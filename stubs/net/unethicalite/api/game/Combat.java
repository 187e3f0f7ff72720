/* Stand-in of the host client's API (see README): the local player's special attack. */
package net.unethicalite.api.game;

import standin.Game;

public final class Combat
{
    private Combat()
    {
    }

    /** Special attack energy, in percent. */
    public static int getSpecEnergy()
    {
        return Game.specialEnergy;
    }

    /** Uses the special attack of the wielded weapon or tool; it spends all the energy. */
    public static void toggleSpec()
    {
        Game.act("special attack", Game.local, null);
        Game.specialEnergy = 0;
    }
}
