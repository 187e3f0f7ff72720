/* Stand-in of the host client's API (see README): the open shop of the in-memory world and its stock. */
package net.unethicalite.api.items;

import java.util.List;
import net.runelite.api.Item;
import standin.Game;

public final class Shop
{
    private Shop()
    {
    }

    public static boolean isOpen()
    {
        return Game.shopOpen;
    }

    public static int getStock(int id)
    {
        Item stock = Game.shop.get(id);
        return stock == null ? 0 : stock.getQuantity();
    }

    /** Sells up to five of the item from the inventory into the shop's stock. */
    public static void sellFive(int id)
    {
        List<Item> items = Game.items(Inventory.byId(id));
        for (Item item : items.subList(0, Math.min(5, items.size())))
        {
            Game.removeItem(item);
            Game.shop.computeIfAbsent(id, i -> new Item(i, item.getName(), 0, false)).setQuantity(getStock(id) + 1);
            Game.act("sell", item, null);
        }
    }

    /** Buys up to fifty of the item from the stock, one a free slot. */
    public static void buyFifty(int id)
    {
        int amount = Math.min(Math.min(50, getStock(id)), Game.freeSlots());
        for (int i = 0; i < amount; i++)
        {
            Item stock = Game.shop.get(id);
            stock.setQuantity(stock.getQuantity() - 1);
            Item bought = new Item(id, stock.getName(), 1, false);
            Game.addItem(bought);
            Game.act("buy", bought, null);
        }
    }
}
