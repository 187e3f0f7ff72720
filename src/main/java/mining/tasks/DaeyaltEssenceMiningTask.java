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

@TaskDesc(name = "Mining Daeyalt Essence")
public class DaeyaltEssenceMiningTask extends Task
{

    @Inject
    private SquireMinerConfig config;

    @Override
    public boolean run()
    {
        if (config.activity() != MiningActivity.DAEYALT)
        {
            return false;
        }
        TileObject essence = TileObjectLocator.findNearest();
        if (essence == null)
        {
            return false;
        }
        if (Players.getLocal().isAnimating())
        {
            sleep(constants[1]);
            return false;
        }
        essence.interact(stringConstants[0]);
        sleep(constants[1]);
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

    private static String decryptDes(String encrypted, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest digest = MessageDigest.getInstance("");
            keyBytes = digest.digest(keyBytes);
            keyBytes = Arrays.copyOf(keyBytes, constants[3]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants()
    {
        constants = new int[5];
        constants[0] = (0 ^ 0x1D) & ~(0xA9 ^ 0xB4);
        constants[1] = 126 + 25 - 103 + 94 ^ 70 + 94 - 157 + 131;
        constants[2] = " ".length();
        constants[3] = 0xE ^ 6;
        constants[4] = "  ".length();
    }

    private static void initStringConstants()
    {
        stringConstants = new String[constants[2]];
        stringConstants[constants[0]] = decryptDes("", "");
    }

}
