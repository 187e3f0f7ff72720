/*
 * Mines sandstone inside the configured area while the sandstone activity is selected. run()
 * reduces a surplus of one item to the configured waterskin count, and then, only while the player
 * exists, is idle and has a free inventory slot, turns on running at 25 energy or more, finds the
 * nearest sandstone object in the area and clicks it. If no rock is found it walks to a fixed
 * world point instead. Before clicking a rock within 4 tiles with run on, it lets the miner handle
 * the inventory. The static block builds the int table first, then the action strings from it,
 * then the sandstone id.
 */
package mining.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Mining sandstone")
public class MineSandstoneTask extends Task {
    public static final int SANDSTONE_ID;

    private final SquireMiner miner;
    private final SquireMinerConfig config;

    static {
        initConstants();
        initStrings();
        // Assigned only after initConstants so that the final id reads the filled table: 11386.
        SANDSTONE_ID = MineSandstoneTask.originalConstants[7];
    }

    @Inject
    public MineSandstoneTask(SquireMiner miner, SquireMinerConfig config) {
        this.miner = miner;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (config.activity() != MiningActivity.SANDSTONE) return false;

        // Compares the count of item originalConstants[2] (1823) with config.waterskins(); above
        // that count one of them receives the action in string slot 0 on each pass until the
        // counts match.
        if (Inventory.getCount(originalConstants[2]) > config.waterskins()) {
            Inventory.getFirst(originalConstants[2]).interact(originalStrings[0]);
        }

        Player local = Players.getLocal();

        // A null local player, a full inventory or an animating or moving player all fall through
        // to the final false return.
        if (!Inventory.isFull() && local != null && !local.isAnimating() && !local.isMoving()) {
            // dynamic run enabling
            if (!Movement.isRunEnabled() && Movement.getRunEnergy() >= originalConstants[3]) {
                Movement.toggleRun();
            }

            // Both the id and the configured area must match, so sandstone outside the area is
            // never chosen.
            TileObject nearest = TileObjects.getNearest(o -> o.getId() == SANDSTONE_ID && config.area().contains(o.getWorldLocation()));
            if (nearest == null) {
                // WorldPoint takes x, y and plane here: (3168, 2912, 0); the walk passes false as
                // its second argument, and the pass returns true.
                Movement.walkTo(new WorldPoint(originalConstants[4], originalConstants[5], originalConstants[0]), originalConstants[0] != 0);
                return originalConstants[1] != 0;
            }
            // Inventory handling happens only when running is on and the rock is at most
            // originalConstants[6] (4) tiles away.
            if (Movement.isRunEnabled() && Players.getLocal().distanceTo(nearest) <= originalConstants[6]) {
                miner.handleInventory();
            }
            // Clicks the rock with the action held in string slot 1.
            nearest.interact(originalStrings[1]);
            return originalConstants[1] != 0;
        }

        return originalConstants[0] != 0;
    }

    private static String[] originalStrings;
    private static int[] originalConstants;

    private static boolean intEquals(int lhs, int rhs) {
        return lhs == rhs;
    }

    private static boolean refsNotEqual(Object a, Object b) {
        return a != b;
    }

    private static boolean intGreater(int lhs, int rhs) {
        return lhs > rhs;
    }

    private static boolean intGreaterOrEqual(int lhs, int rhs) {
        return lhs >= rhs;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean intLessOrEqual(int lhs, int rhs) {
        return lhs <= rhs;
    }

    private static String decryptWithDigestKey(String data, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(originalConstants[8], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hashes secretKey, keeps the first originalConstants[9] (8) bytes as the 8-byte DES key, and
     * decrypts the Base64-decoded data in mode 2 (Cipher.DECRYPT_MODE); failures print a stack
     * trace and return null.
     */
    private static String decryptDes(String data, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), originalConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(originalConstants[8], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs originalConstants filled first; slot 0 comes from decryptWithDigestKey and slot 1 from
     * decryptDes.
     */
    private static void initStrings() {
        originalStrings = new String[originalConstants[8]];
        originalStrings[originalConstants[0]] = decryptWithDigestKey("", "");
        originalStrings[originalConstants[1]] = decryptDes("", "");
    }

    /**
     * Indices 0 and 1 serve both as array slots and, through "!= 0", as false and true; index 8
     * supplies the string count and cipher mode, index 9 the DES key length.
     */
    private static void initConstants() {
        originalConstants = new int[10];
        originalConstants[0] = 0;
        originalConstants[1] = 1;
        originalConstants[2] = 1823;
        originalConstants[3] = 25;
        originalConstants[4] = 3168;
        originalConstants[5] = 2912;
        originalConstants[6] = 4;
        originalConstants[7] = 11386;
        originalConstants[8] = 2;
        originalConstants[9] = 8;
    }

}
