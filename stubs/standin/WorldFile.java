/*
 * The start's world file (see README): plain text, one thing a line, read into the in-memory game.
 * A line `tick N LINE` applies LINE at game tick N, before that tick's GameTick; every other line
 * applies at load. Lines that are events post them on the EventBus.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import gg.normetro.mining.SquireMinerConfig;
import net.runelite.api.ChatMessageType;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.WallObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.WallObjectDespawned;
import net.runelite.api.events.WallObjectSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.events.ExperienceGained;

public final class WorldFile
{
    private final ConfigManager configManager;
    private final EventBus eventBus;
    private final Map<Integer, List<String>> events = new TreeMap<>();
    private int ticks = 10;

    public WorldFile(String text, ConfigManager configManager, EventBus eventBus)
    {
        this.configManager = configManager;
        this.eventBus = eventBus;
        for (String line : text.split("\n"))
        {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty())
            {
                apply(line);
            }
        }
    }

    /** How many ticks the start runs: the `ticks` line, else 10. */
    public int getTicks()
    {
        return ticks;
    }

    public void applyEvents(int tick)
    {
        events.getOrDefault(tick, List.of()).forEach(this::apply);
    }

    private void apply(String line)
    {
        String[] words = line.split("\\s+");
        switch (words[0])
        {
            case "tick":
                events.computeIfAbsent(Integer.parseInt(words[1]), t -> new ArrayList<>()).add(rest(words, 2));
                break;
            case "ticks":
                ticks = Integer.parseInt(words[1]);
                break;
            case "config":
                String key = words[1].contains(".") ? words[1] : SquireMinerConfig.GROUP + "." + words[1];
                configManager.setConfiguration(key.substring(0, key.indexOf('.')), key.substring(key.indexOf('.') + 1), rest(words, 2));
                break;
            case "player":
                Game.local.setWorldLocation(point(words, 1));
                break;
            case "animation":
                Game.local.setAnimation(Integer.parseInt(words[1]));
                eventBus.post(new AnimationChanged(Game.local));
                break;
            case "moving":
                Game.local.setMoving(Boolean.parseBoolean(words[1]));
                break;
            case "run":
                Game.runEnabled = words[1].equals("on");
                break;
            case "energy":
                Game.runEnergy = Integer.parseInt(words[1]);
                break;
            case "special":
                Game.specialEnergy = Integer.parseInt(words[1]);
                break;
            case "other":
                Player other = new Player(rest(words, 5), point(words, 1));
                other.setAnimation(Integer.parseInt(words[4]));
                Game.players.add(other);
                break;
            case "item":
            case "stack":
                for (Item item : items(words))
                {
                    Game.addItem(item);
                }
                eventBus.post(new ItemContainerChanged(InventoryID.INVENTORY.getId()));
                break;
            case "remove":
                Game.items(item -> item.getId() == Integer.parseInt(words[1])).forEach(Game::removeItem);
                eventBus.post(new ItemContainerChanged(InventoryID.INVENTORY.getId()));
                break;
            case "equip":
                Game.equipment.add(new Item(Integer.parseInt(words[1]), rest(words, 2), 1, false));
                break;
            case "bank":
            case "bankstack":
                Game.bank.put(Integer.parseInt(words[1]), new Item(Integer.parseInt(words[1]), rest(words, 3),
                    Integer.parseInt(words[2]), words[0].equals("bankstack")));
                break;
            case "shop":
                Game.shop.put(Integer.parseInt(words[1]), new Item(Integer.parseInt(words[1]), rest(words, 3), Integer.parseInt(words[2]), false));
                break;
            case "open":
                Game.bankOpen |= words[1].equals("bank");
                Game.shopOpen |= words[1].equals("shop");
                Game.dialogOpen |= words[1].equals("dialog");
                Game.productionOpen |= words[1].equals("production");
                break;
            case "object":
                Game.objects.add(new GameObject(Integer.parseInt(words[1]), name(line, 5), point(words, 2), actions(line)));
                break;
            case "wall":
                WallObject wall = new WallObject(Integer.parseInt(words[1]), name(line, 5), point(words, 2), actions(line));
                Game.objects.add(wall);
                eventBus.post(new WallObjectSpawned(wall));
                break;
            case "npc":
                Game.npcs.add(new NPC(Integer.parseInt(words[1]), name(line, 5), point(words, 2), actions(line)));
                break;
            case "despawn":
                despawn(Integer.parseInt(words[1]), point(words, 2));
                break;
            case "varbit":
                Game.varbits.put(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                break;
            case "world":
                List<String> flags = Arrays.asList(words);
                Game.worlds.add(new World(Integer.parseInt(words[1]), flags.contains("members"), flags.contains("normal")));
                Game.currentWorld = flags.contains("current") ? Integer.parseInt(words[1]) : Game.currentWorld;
                break;
            case "loadout":
                Map<Integer, Integer> loadout = new LinkedHashMap<>();
                for (int i = 2; i + 1 < words.length; i += 2)
                {
                    loadout.put(Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]));
                }
                Game.loadouts.put(words[1], new BankLoadout(loadout));
                break;
            case "chat":
                eventBus.post(new ChatMessage(ChatMessageType.valueOf(words[1]), rest(words, 2)));
                break;
            case "xp":
                eventBus.post(new ExperienceGained(Skill.valueOf(words[1])));
                break;
            case "state":
                eventBus.post(new GameStateChanged(GameState.valueOf(words[1])));
                break;
            default:
                throw new IllegalArgumentException("Unknown world line: " + line);
        }
    }

    private void despawn(int id, WorldPoint at)
    {
        for (TileObject object : new ArrayList<>(Game.objects))
        {
            if (object.getId() == id && object.getWorldLocation().equals(at))
            {
                Game.objects.remove(object);
                eventBus.post(object instanceof WallObject
                    ? new WallObjectDespawned((WallObject) object)
                    : new GameObjectDespawned((GameObject) object));
            }
        }
    }

    /** `item ID QTY NAME` is QTY items, one a slot; `stack ID QTY NAME` is one stack. */
    private static List<Item> items(String[] words)
    {
        int id = Integer.parseInt(words[1]);
        int quantity = Integer.parseInt(words[2]);
        boolean stack = words[0].equals("stack");
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < (stack ? 1 : quantity); i++)
        {
            items.add(new Item(id, rest(words, 3), stack ? quantity : 1, stack));
        }
        return items;
    }

    private static WorldPoint point(String[] words, int from)
    {
        return new WorldPoint(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static String rest(String[] words, int from)
    {
        return String.join(" ", Arrays.copyOfRange(words, from, words.length));
    }

    /** The words from `from` on, up to a `|`. */
    private static String name(String line, int from)
    {
        return rest(line.split("\\|")[0].trim().split("\\s+"), from);
    }

    /** The comma-separated actions after a `|`. */
    private static List<String> actions(String line)
    {
        int bar = line.indexOf('|');
        return bar < 0 ? new ArrayList<>() : Arrays.stream(line.substring(bar + 1).split(",")).map(String::trim).toList();
    }
}
