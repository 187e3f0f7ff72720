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

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Restocking")
public class RestockTask extends Task {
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

    // Decodes a Base64 ciphertext keyed by the full digest of k; null on failure
    private static String decryptDigestKey(String input, String k) {
        String s = null;
        try {
            SecretKeySpec ks = new SecretKeySpec(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, ks);
            s = new String(c.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    private final static String[] ACTIONS = { decryptDes("", ""), decryptDigestKey("", ""), decryptDigestKey("", "") };

    // Item ids, NPC id and walk target coordinates
    private final static int[] VALUES = new int[9];

    static {
        VALUES[0] = 1823;
        VALUES[1] = 1825;
        VALUES[2] = 1827;
        VALUES[3] = 1829;
        VALUES[4] = 1833;
        VALUES[5] = 1824;
        VALUES[6] = 1831;
        VALUES[7] = 3176;
        VALUES[8] = 2987;
    }

    private final SquireMinerConfig config;

    public boolean run() {
        if (config.activity() != MiningActivity.GRANITE || config.waterskins() == 0) return false;

        if ((Inventory.contains(VALUES[0], VALUES[1], VALUES[2], VALUES[3]))) {
            return false;
        }

        if (Inventory.getCount(VALUES[0]) > 20) {
            Inventory.getFirst(VALUES[0]).interact(ACTIONS[0]);
            return false;
        }

        NPC npc = NPCs.getNearest(VALUES[4]);

        if (Shop.isOpen()) {
            if (Shop.getStock(VALUES[0]) < 20) {
                Shop.sellFive(VALUES[5]);
                return false;
            }

            if (Shop.getStock(VALUES[0]) >= 20) {
                Shop.buyFifty(VALUES[0]);
                return false;
            }
        }

        if (npc != null && Reachable.isInteractable(npc) && !Shop.isOpen()) {
            npc.interact(ACTIONS[1]);
            return true;
        }

        if (Inventory.contains(VALUES[6])) {
            Inventory.getFirst(VALUES[6]).interact(ACTIONS[2]);
            return true;
        }

        Movement.walkTo(new WorldPoint(VALUES[7], VALUES[8], 0));

        return true;
    }

    @Inject
    public RestockTask(SquireMinerConfig config) {
        this.config = config;
    }
}
