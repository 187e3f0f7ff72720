/*
 * Decides when a Superheat mining run must bank, and drives the player to a fixed bank to withdraw
 * a configured loadout. run() first drops out, returning false, unless the Superheat activity is
 * selected, the inventory is full and a loadout other than the one held in the first string slot
 * is chosen. It then withdraws with retries if the bank is already open, walks toward the bank
 * centre if farther than 8 tiles, or opens the bank, returning true on each of those paths. A
 * static table of ints, built before anything else, supplies every index, flag and count the other
 * methods use.
 */
package mining.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

/**
 * Banks for Superheat mining
 */
@TaskDesc(name = "Banking (Superheat)", priority = 150, blocking = true)
public class BankForSuperheatTask extends Task {
    /**
     * Holds the index, boolean and count values read by the rest of the class; the static block
     * fills it before any instance fields are created.
     */
    private static int[] originalConstants;
    @Inject
    private SquireMinerConfig config;
    /**
     * Sized from originalConstants[0] (4); the constructor fills it with 249, 251, 253, 255.
     */
    private final int[] primaryValues = new int[originalConstants[0]];
    private static String[] originalStrings;
    /**
     * Sized from originalConstants[5] (2); the constructor fills it with 6332 and 6333.
     */
    private final int[] secondaryValues = new int[originalConstants[5]];

    static {
        // initConstants must run first, because initStrings and both instance array sizes index
        // into originalConstants.
        BankForSuperheatTask.initConstants();
        BankForSuperheatTask.initStrings();
    }

    private static void initStrings() {
        originalStrings = new String[originalConstants[5]];
        originalStrings[originalConstants[1]] = xorDecode("", "");
        originalStrings[originalConstants[3]] = decryptWithDigestKey("", "");
    }

    public BankForSuperheatTask() {
        primaryValues[originalConstants[1]] = originalConstants[2];
        primaryValues[originalConstants[3]] = originalConstants[4];
        primaryValues[originalConstants[5]] = originalConstants[6];
        primaryValues[originalConstants[7]] = originalConstants[8];
        secondaryValues[originalConstants[1]] = originalConstants[9];
        secondaryValues[originalConstants[3]] = originalConstants[10];
    }

    /**
     * Base64-decodes a into UTF-8 text, then XORs each character with a character of p, cycling
     * through p from index 0; for a 3-character key the fifth character uses p2[4 % 3], that is
     * p2[1].
     */
    private static String xorDecode(String a, String p) {
        String o = new String(Base64.getDecoder().decode(a.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] p2 = p.toCharArray();
        int p2l = originalConstants[1];
        for (char cho : o.toCharArray()) {
            sb.append((char) (cho ^ p2[p2l++ % p2.length]));
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes secretKey with MessageDigest, uses the digest bytes as the key, and decrypts the
     * Base64-decoded data in mode 2, which is Cipher.DECRYPT_MODE; any exception prints its stack
     * trace and yields null.
     */
    private static String decryptWithDigestKey(String data, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(originalConstants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants() {
        originalConstants = new int[13];
        originalConstants[0] = 4;
        originalConstants[1] = 0;
        originalConstants[2] = 249;
        originalConstants[3] = 1;
        originalConstants[4] = 251;
        originalConstants[5] = 2;
        originalConstants[6] = 253;
        originalConstants[7] = 3;
        originalConstants[8] = 255;
        originalConstants[9] = 6332;
        originalConstants[10] = 6333;
        originalConstants[11] = 5;
        originalConstants[12] = 8;
    }

    @Override
    public boolean run() {
        // originalConstants[1] is 0, so this and the other "[1] != 0" returns are false, while
        // "[3] != 0" returns are true.
        if (config.activity() != MiningActivity.SUPERHEAT_MINE)
            return originalConstants[1] != 0;

        if (!Inventory.isFull()) return originalConstants[1] != 0;

        String selected = config.bankLoadout().getSelected();
        // A null selection skips banking entirely.
        if (selected != null && !selected.equals(originalStrings[originalConstants[1]])) {
            BankLoadout loadout = config.bankLoadout().selected(BankLoadout.class);

            if (Bank.isOpen()) {
                // Attempts the withdrawal up to originalConstants[11] (5) times; on success the
                // method does not return here but goes on to the distance check below.
                boolean success = BankLoadouts.withdrawWithRetries(loadout, originalConstants[11]);

                if (!success) {
                    Log.info(originalStrings[originalConstants[3]]);
                    return originalConstants[3] != 0;
                }
            }

            Player player = Players.getLocal();
            WorldPoint bankCenter = BankLocation.ARDOUGNE_SOUTH_BANK.getArea().getCenter();

            // Beyond 8 tiles from the bank centre the task walks and ends this pass instead of
            // opening the bank.
            if (player.distanceTo(bankCenter) > originalConstants[12]) {
                Movement.walkTo(bankCenter, originalConstants[1] != 0);
                return originalConstants[3] != 0;
            }

            Bank.open();
            return originalConstants[3] != 0;
        }
        return originalConstants[1] != 0;
    }
}
