/* Stand-in of the host client's API (see README): an item in the inventory, equipment or bank. */
package net.runelite.api;

import standin.Game;

public class Item
{
    private final int id;
    private final String name;
    private int quantity;
    private final boolean stackable;

    public Item(int id, String name, int quantity, boolean stackable)
    {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.stackable = stackable;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public boolean isStackable()
    {
        return stackable;
    }

    public void interact(String action)
    {
        Game.act("interact", this, action);
    }

    public void useOn(Item target)
    {
        Game.act("use", this, "on " + target);
    }

    public void drop()
    {
        // In this stub the item leaves the inventory at once, unlike the real game, where it goes
        // only after the server handles the drop.
        Game.removeItem(this);
        Game.act("drop", this, null);
    }

    @Override
    public String toString()
    {
        return "item " + id + " \"" + name + "\" x" + quantity;
    }
}
