/* Stand-in of the host client's API (see README): an event posted on the EventBus. */
package net.runelite.api.events;

import net.runelite.api.GameObject;

public class GameObjectDespawned
{
    private final GameObject gameObject;

    public GameObjectDespawned(GameObject gameObject)
    {
        this.gameObject = gameObject;
    }

    public GameObject getGameObject()
    {
        return gameObject;
    }
}
