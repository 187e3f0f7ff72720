/* Stand-in of the host client's API (see README): banks the walker knows, by area. */
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;
import net.unethicalite.api.coords.RectangularArea;
import standin.Game;

public enum BankLocation
{
    /**
     * Only three banks here, unlike the client's full list, so getNearest picks among these alone.
     */
    ARDOUGNE_SOUTH_BANK(new RectangularArea(2649, 3280, 2658, 3287)),
    VARROCK_EAST_BANK(new RectangularArea(3250, 3419, 3257, 3423)),
    YANILLE_BANK(new RectangularArea(2609, 3088, 2616, 3097));

    private final RectangularArea area;

    BankLocation(RectangularArea area)
    {
        this.area = area;
    }

    public RectangularArea getArea()
    {
        return area;
    }

    public static BankLocation getNearest()
    {
        return Arrays.stream(values()).min(Comparator.comparingInt(bank -> bank.area.getCenter().distanceTo(Game.local))).orElseThrow();
    }
}
