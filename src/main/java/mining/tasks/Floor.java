package mining.tasks;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RectangularArea;

/**
 * The floors of the Motherlode Mine: where their veins are, and where to walk to reach them.
 */
public enum Floor
{
    LOWER_FLOOR(new RectangularArea(3726, 5640, 3745, 5659), new WorldPoint(3734, 5651, 0)),
    UPPER_FLOOR(new RectangularArea(3747, 5676, 3763, 5685), new WorldPoint(3755, 5680, 0));

    private final RectangularArea area;
    private final WorldPoint[] walkTargets;

    Floor(RectangularArea area, WorldPoint... walkTargets)
    {
        this.area = area;
        this.walkTargets = walkTargets;
    }

    public RectangularArea getArea()
    {
        return area;
    }

    public WorldPoint[] getWalkTargets()
    {
        return walkTargets;
    }
}
