package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Mining guild iron")
public class GuildIronMiningTask extends Task {
    // Decodes a Base64 DES ciphertext keyed by the first 8 bytes of a digest of k; null on failure
    private static String decryptDes(String input, String k) {
        String s = null;
        try {
            SecretKeySpec ks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, ks);
            s = new String(c.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    private final static String[] ACTIONS = new String[] { decryptDes("", "") };

    private final static WorldPoint MINING_SPOT = new WorldPoint(3021, 9721, 0);
    private final static int[] IRON_ROCKS = { 11364, 11365 };

    private final SquireMinerConfig config;

    public boolean run() {
        if (config.activity() != MiningActivity.GUILD_IRON) {
            return false; // Don't start if the player isn't mining guild iron
        }

        if (Inventory.isFull()) {
            return false; // Inventory is full, clicking bank should happen then
        }

        if (!MINING_SPOT.equals(Players.getLocal().getWorldLocation())) {
            if (Movement.shouldWalk()) {
                Movement.walkTo(MINING_SPOT);
            }

            return true; // Walking, we'll resume next tick
        }

        if (Players.getLocal().isAnimating()) {
            return false; // Already mining
        }

        TileObject rock = TileObjects.getFirstSurrounding(MINING_SPOT, 2, IRON_ROCKS);

        if (rock == null) {
            return false; // No iron rock next to the spot
        }

        rock.interact(ACTIONS[0]);
        sleep(2);

        return true;
    }

    @Inject
    public GuildIronMiningTask(SquireMinerConfig config) {
        this.config = config;
    }
}
