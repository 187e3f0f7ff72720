/* Stand-in of the host client's API (see README): a tile of the game world. */
package net.runelite.api.coords;

import net.runelite.api.Locatable;

public final class WorldPoint implements Locatable
{
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getPlane()
    {
        return plane;
    }

    @Override
    public WorldPoint getWorldLocation()
    {
        return this;
    }

    /** Tiles apart on the longer axis; Integer.MAX_VALUE on another plane. */
    @Override
    public int distanceTo(Locatable other)
    {
        WorldPoint point = other.getWorldLocation();
        return point.plane != plane ? Integer.MAX_VALUE : distanceTo2D(point);
    }

    public int distanceTo2D(WorldPoint other)
    {
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public double distanceToHypotenuse(WorldPoint other)
    {
        return Math.hypot(other.x - x, other.y - y);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof WorldPoint && ((WorldPoint) other).x == x && ((WorldPoint) other).y == y
            && ((WorldPoint) other).plane == plane;
    }

    @Override
    public int hashCode()
    {
        return (x * 31 + y) * 31 + plane;
    }

    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
