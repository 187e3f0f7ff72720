package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Depositing in hopper", priority = 8)
public class DepositHopperTask extends MiningTask {

    private static final String ITEM_ACTION = xorDecode("MDsCBQ==", "tImuc");
    private static final String HOPPER_ACTION = desDecrypt("EhCHo4pUfSI=", "fmMlD");

    @Override
    public boolean runInMine() {
        if (!miningState.shouldDeposit() || !miningState.inMiningRegion()) {
            return false;
        }

        if (!miningState.isDepositedCountZero()) {
            return false;
        }

        if (miningState.isSackOverfull() && Inventory.contains(11995)) {
            Inventory.getFirst(11995).interact(ITEM_ACTION);
            return true;
        }

        TileObject hopper = findNearestHopper();
        if (hopper == null) {
            return false;
        }

        hopper.interact(HOPPER_ACTION);
        sleep(4);

        return true;
    }

    // Decodes a Base64 string and XORs each character with the repeating key.
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decodes a Base64 string encrypted with DES, keyed by the first 8 bytes of the MD5 of the given key.
    private static String desDecrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public DepositHopperTask(SquireMinerConfig config, SquireMiner miner, MiningState miningState) {
        super(config, miner, miningState);
    }
}
