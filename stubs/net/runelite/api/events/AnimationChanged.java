/* Stand-in of the host client's API (see README): an event posted on the EventBus. */
package net.runelite.api.events;

import net.runelite.api.Actor;

public class AnimationChanged
{
    private final Actor actor;

    public AnimationChanged(Actor actor)
    {
        this.actor = actor;
    }

    public Actor getActor()
    {
        return actor;
    }
}
