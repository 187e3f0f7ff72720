package mining.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Mining bone shards", priority = 5)
public class BoneShardMiningTask extends Task
{

    @Inject
    private SquireMinerConfig config;

    @Override
    public boolean run()
    {
        if (config.activity() != MiningActivity.BONE_SHARDS)
        {
            return false;
        }
        TileObject boneShard = TileObjects.getNearest(tileObject ->
                stringConstants[2].equalsIgnoreCase(tileObject.getName())
                        && tileObject.hasAction(stringConstants[3]));

        if (boneShard == null)
        {
            return false;
        }

        if (Players.getLocal().isAnimating())
        {
            sleep(constants[1]);
            return true;
        }

        if (Inventory.isFull())
        {
            Inventory.dropAll(stringConstants[0]);
            return true;
        }

        boneShard.interact(stringConstants[1]);
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                        Generated code
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private static int[] constants;
    private static String[] stringConstants;

    static
    {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isNotSame(Object first, Object second)
    {
        return first != second;
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isTrue(int i)
    {
        return i != 0;
    }

    private static String decryptBlowfish(String encrypted, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest digest = MessageDigest.getInstance("");
            keyBytes = digest.digest(keyBytes);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }


    private static String decryptDes(String encrypted, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest digest = MessageDigest.getInstance("");
            keyBytes = digest.digest(keyBytes);
            keyBytes = Arrays.copyOf(keyBytes, constants[5]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encrypted, String key)
    {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encrypted.toCharArray();
        int length = chars.length;
        int i = constants[0];

        while (isLessThan(i, length))
        {
            char c = chars[i];
            char keyChar = keyChars[keyIndex % keyChars.length];
            c = (char) (c ^ keyChar);
            result.append(c);
            ++keyIndex;
            ++i;
        }

        return String.valueOf(result);
    }

    private static void initIntConstants()
    {
        constants = new int[6];
        constants[0] = (0xC ^ 0x24) & ~(0x8F ^ 0xA7);
        constants[1] = "   ".length();
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 0x68 ^ 0x6C;
        constants[5] = 1 ^ 0x33 ^ (0x3B ^ 1);
    }

    private static boolean isLessThan(int i, int i2)
    {
        return i < i2;
    }

    private static void initStringConstants()
    {
        stringConstants = new String[constants[4]];
        stringConstants[constants[0]] = decryptXor("", "");
        stringConstants[constants[2]] = decryptBlowfish("", "");
        stringConstants[constants[3]] = decryptDes("", "gBARD");
        stringConstants[constants[1]] = decryptXor("", "");
    }

}
