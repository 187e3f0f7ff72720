package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.events.ExperienceGained;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Mining", register = true)
public class MineGraniteTask extends Task
{
    private final SquireMiner miner;

    private final SquireMinerConfig config;

    private boolean waiting = true;
    private boolean collecting;
    private int ticksSinceXp = 0;

    // Encoded chat, log and action strings, decoded once at class load
    private static String[] messages;

    static
    {
        messages = new String[12];
        messages[0] = decrypt("",
                "");
        messages[1] = decrypt("", "");
        messages[2] = xor("", "");
        messages[3] = decryptDES("", "");
        messages[4] = xor("", "");
        messages[5] = xor("", "");
        messages[6] = decryptDES("", "");
        messages[7] = decryptDES("",
                "");
        messages[8] = xor("", "");
        messages[9] = decryptDES("", "");
        messages[10] = decrypt("", "");
        messages[11] = decrypt("", "");
    }

    @Inject
    public MineGraniteTask(SquireMiner miner, SquireMinerConfig config)
    {
        this.miner = miner;
        this.config = config;
    }

    @Subscribe
    public void onExperienceGained(ExperienceGained xp)
    {
        if (xp.getSkill() != Skill.MINING)
        {
            return;
        }

        ticksSinceXp = 0;
    }

    @Subscribe
    public void onChatMessage(ChatMessage chat)
    {
        String message = chat.getMessage();

        if (message.contains(messages[7]))
        {
            collecting = true;
            if (Movement.isRunEnabled())
            {
                sleep(1);
            }
            else
            {
                sleep(2);
            }
        }

        if (message.contains(messages[8]))
        {
            this.waiting = false;
        }

        if (message.contains(messages[9]))
        {
            this.waiting = true;
        }
    }

    @Subscribe
    public void onGameTick(GameTick t)
    {
        ++ticksSinceXp;
    }
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptDES(String encrypted, String key)
    {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String xor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] key_arr = key.toCharArray();
        int key_int = 0;

        for (char c : encrypted.toCharArray()) {
            sb.append((char) (c ^ key_arr[key_int % key_arr.length]));
            ++key_int;
        }

        return String.valueOf(sb);
    }
    @Override
    public boolean run()
    {
        if (this.config.activity() != MiningActivity.GRANITE)
        {
            return false;
        }

        if (this.config.waterskins() != 0 &&
                !Inventory.contains(waterskinIds) &&
                !Equipment.contains(26969))
        {
            System.out.println(messages[0]);
            return false;
        }

        // Waterskin(4): use the surplus beyond the configured amount
        if (Inventory.getCount(1823) > this.config.waterskins())
        {
            Inventory.getFirst(1823).interact(messages[1]);
            return true;
        }

        if (Inventory.getFreeSlots() <= 2 &&
                Inventory.contains(item -> item.getName().contains(messages[11])))
        {
            Inventory.dropAll(item -> item.getName().contains(messages[10]));
        }

        if (!Movement.isRunEnabled() && Movement.getRunEnergy() > 10)
        {
            Movement.toggleRun();
            return true;
        }

        if (Dialog.canContinue())
        {
            Dialog.continueSpace();
            return false;
        }

        Player player = Players.getLocal();

        if (player == null)
        {
            return false;
        }

        if (ticksSinceXp >= 12 &&
                player.distanceTo(MiningArea.SOUTH_FOUR.getWorldPoint()) <= 15)
        {
            Log.info(messages[2]);
            waiting = true;
        }

        if (!Inventory.isFull() && ((!player.isAnimating() || isMining(player))))
        {
            List<TileObject> southRocks = TileObjects.getAt(new WorldPoint(3165, 2908, 0), 11387);
            List<TileObject> middleRocks = TileObjects.getAt(new WorldPoint(3165, 2909, 0), 11387);
            List<TileObject> northRocks = TileObjects.getAt(new WorldPoint(3165, 2910, 0), 11387);
            List<TileObject> northEastRocks = TileObjects.getAt(new WorldPoint(3167, 2911, 0), 11387);

            TileObject ore = TileObjects.getNearest(tile ->
                    tile.getId() == 11387 &&
                            MiningArea.SOUTH_FOUR.contains(tile.getWorldLocation())
            );

            if (ore == null)
            {
                Movement.walkTo(new WorldPoint(3168, 2912, 0));
                return true;
            }

            if (!Reachable.isInteractable(ore))
            {
                Movement.walkTo(new WorldPoint(3168, 2912, 0));
                return true;
            }

            if (waiting && Players.getLocal().isAnimating())
            {
                return false;
            }

            WorldPoint stoneTile = new WorldPoint(3166, 2908, 0);

            if ((getLocation().equals(stoneTile) && collecting) ||
                    waiting ||
                    (stoneTile.distanceTo2D(getLocation()) > 12))
            {
                sleep(5);
                this.collecting = false;
                this.miner.handleInventory();
                if (!middleRocks.isEmpty())
                {
                    middleRocks.get(0).interact(messages[3]);
                }
                return false;
            }

            if (getLocation().equals(new WorldPoint(3166, 2909, 0)) && collecting)
            {
                this.collecting = false;
                this.waiting = false;
                this.miner.handleInventory();
                if (!northRocks.isEmpty())
                {
                    northRocks.get(0).interact(messages[4]);
                }
                return false;
            }

            if (getLocation().equals(new WorldPoint(3166, 2910, 0)) && collecting)
            {
                this.collecting = false;
                this.waiting = false;
                this.miner.handleInventory();
                if (!northEastRocks.isEmpty())
                {
                    northEastRocks.get(0).interact(messages[5]);
                }
                return false;
            }

            if (getLocation().equals(new WorldPoint(3167, 2910, 0)) && collecting)
            {
                this.collecting = false;
                this.waiting = false;
                this.miner.handleInventory();
                if (!southRocks.isEmpty())
                {
                    southRocks.get(0).interact(messages[6]);
                }
                return false;
            }

            return true;
        }

        return false;
    }

    private boolean isMining(Player player)
    {
        return player.getAnimation() != 5249 &&
                player.getAnimation() != 1248;
    }

    private WorldPoint getLocation()
    {
        return Players.getLocal().getWorldLocation();
    }

    private final int[] waterskinIds = new int[]{
            1823,
            1825,
            1827,
            1829};
}
