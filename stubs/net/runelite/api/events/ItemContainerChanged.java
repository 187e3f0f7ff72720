/* Stand-in of the host client's API (see README): an item container's contents changed. */
package net.runelite.api.events;

public class ItemContainerChanged
{
    private final int containerId;

    public ItemContainerChanged(int containerId)
    {
        this.containerId = containerId;
    }

    public int getContainerId()
    {
        return containerId;
    }
}
