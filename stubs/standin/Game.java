/*
 * Stand-in of the game (see README): the small in-memory world that the stand-in host API
 * answers from and acts on. Every action prints one line and is kept in `actions`.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public final class Game
{
    /** One action taken on the world: what was acted on (an object, NPC, item, spell or world), as it was then, and the text passed. */
    public record Action(int tick, String verb, String target, String text)
    {
    }

    public static final int INVENTORY_SIZE = 28;

    public static int tick;
    public static Player local;
    public static List<Player> players;
    public static Item[] inventory;
    public static List<Item> equipment;
    public static Map<Integer, Item> bank;
    public static boolean bankOpen;
    public static List<TileObject> objects;
    public static List<NPC> npcs;
    public static Map<Integer, Integer> varbits;
    public static List<World> worlds;
    public static int currentWorld;
    public static Map<Integer, Item> shop;
    public static boolean shopOpen;
    public static boolean dialogOpen;
    public static boolean productionOpen;
    public static boolean runEnabled;
    public static int runEnergy;
    public static int specialEnergy;
    public static Map<String, BankLoadout> loadouts;
    public static List<Action> actions;

    static
    {
        reset();
    }

    private Game()
    {
    }

    /** Empties the world: the local player stands at 0, 0, 0 with nothing around. */
    public static void reset()
    {
        tick = 0;
        local = new Player("Player", new WorldPoint(0, 0, 0));
        players = new ArrayList<>();
        players.add(local);
        inventory = new Item[INVENTORY_SIZE];
        equipment = new ArrayList<>();
        bank = new LinkedHashMap<>();
        bankOpen = false;
        objects = new ArrayList<>();
        npcs = new ArrayList<>();
        varbits = new HashMap<>();
        worlds = new ArrayList<>();
        currentWorld = 301;
        shop = new LinkedHashMap<>();
        shopOpen = false;
        dialogOpen = false;
        productionOpen = false;
        runEnabled = false;
        runEnergy = 100;
        specialEnergy = 100;
        loadouts = new HashMap<>();
        actions = new ArrayList<>();
    }

    public static void act(String verb, Object target, String text)
    {
        actions.add(new Action(tick, verb, String.valueOf(target), text));
        System.out.println("tick " + tick + ": " + verb + " " + target + (text == null ? " null" : " \"" + text + "\""));
    }

    /** The map regions of the scene around the local player, as the client loads them. */
    public static int[] mapRegions()
    {
        WorldPoint at = local.getWorldLocation();
        TreeSet<Integer> regions = new TreeSet<>();
        for (int x = (at.getX() - 52) >> 6; x <= (at.getX() + 51) >> 6; x++)
        {
            for (int y = (at.getY() - 52) >> 6; y <= (at.getY() + 51) >> 6; y++)
            {
                regions.add(x << 8 | y);
            }
        }
        return regions.stream().mapToInt(Integer::intValue).toArray();
    }

    public static List<Item> items(Predicate<Item> filter)
    {
        List<Item> found = new ArrayList<>();
        for (Item item : inventory)
        {
            if (item != null && filter.test(item))
            {
                found.add(item);
            }
        }
        return found;
    }

    public static int freeSlots()
    {
        int free = 0;
        for (Item item : inventory)
        {
            free += item == null ? 1 : 0;
        }
        return free;
    }

    /** Puts the item in the first free slot; false when the inventory is full. */
    public static boolean addItem(Item item)
    {
        for (int slot = 0; slot < INVENTORY_SIZE; slot++)
        {
            if (inventory[slot] == null)
            {
                inventory[slot] = item;
                return true;
            }
        }
        return false;
    }

    public static void removeItem(Item item)
    {
        for (int slot = 0; slot < INVENTORY_SIZE; slot++)
        {
            if (inventory[slot] == item)
            {
                inventory[slot] = null;
            }
        }
    }

    /** Moves the item from the inventory into the bank. */
    public static void deposit(Item item)
    {
        removeItem(item);
        Item kept = bank.computeIfAbsent(item.getId(), id -> new Item(id, item.getName(), 0, item.isStackable()));
        kept.setQuantity(kept.getQuantity() + item.getQuantity());
        act("deposit", item, null);
    }

    /** Moves up to `quantity` of the item from the bank into the inventory, one stack or one item a slot. */
    public static void withdraw(int id, int quantity)
    {
        Item kept = bank.get(id);
        int amount = kept == null ? 0 : Math.min(quantity, kept.getQuantity());
        if (amount <= 0)
        {
            return;
        }
        if (kept.isStackable())
        {
            Item stack = items(item -> item.getId() == id).stream().findFirst().orElse(null);
            if (stack != null)
            {
                stack.setQuantity(stack.getQuantity() + amount);
            }
            else if (!addItem(new Item(id, kept.getName(), amount, true)))
            {
                amount = 0;
            }
        }
        else
        {
            amount = Math.min(amount, freeSlots());
            for (int i = 0; i < amount; i++)
            {
                addItem(new Item(id, kept.getName(), 1, false));
            }
        }
        kept.setQuantity(kept.getQuantity() - amount);
        act("withdraw", new Item(id, kept.getName(), amount, kept.isStackable()), null);
    }
}
