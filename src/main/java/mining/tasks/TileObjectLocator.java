/*
 * Returns the nearest tile object that carries one fixed id, through the library's nearest-object
 * lookup; the class only offers this static call and cannot be instantiated.
 */
package mining.tasks;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

/**
 * Finds the Daeyalt essence rock that can be mined now; the others stand under another id.
 */
public final class TileObjectLocator
{
    private static final int ACTIVE_DAEYALT_ESSENCE = 39095;

    private TileObjectLocator()
    {
    }

    public static TileObject findNearest()
    {
        return TileObjects.getNearest(ACTIVE_DAEYALT_ESSENCE);
    }
}
