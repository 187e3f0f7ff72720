/*
 * Lists the spots of the desert quarry. Each spot pairs a rectangle, which contains tests, with
 * one world point given alongside it.
 */
package mining.tasks;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RectangularArea;

/**
 * The spots of the desert quarry.
 */
public enum MiningArea
{
    SOUTH_FOUR(new RectangularArea(3164, 2906, 3168, 2912), new WorldPoint(3166, 2909, 0)),
    NORTH(new RectangularArea(3163, 2913, 3172, 2920), new WorldPoint(3167, 2916, 0));

    private final RectangularArea area;
    private final WorldPoint worldPoint;

    MiningArea(RectangularArea area, WorldPoint worldPoint)
    {
        this.area = area;
        this.worldPoint = worldPoint;
    }

    public WorldPoint getWorldPoint()
    {
        return worldPoint;
    }

    /**
     * Only the rectangle is tested; the stored world point plays no part.
     */
    public boolean contains(WorldPoint point)
    {
        return area.contains(point);
    }
}
