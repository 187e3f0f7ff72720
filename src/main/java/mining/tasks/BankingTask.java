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
import net.unethicalite.api.Locations;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Handling banking")
public class BankingTask extends Task
{

    @Inject
    private SquireMinerConfig config;

    @Override
    public boolean run()
    {
        if (config.activity() != MiningActivity.ESSENCE)
        {
            return false;
        }

        if (Locations.isRegionLoaded(constants[1]))
        {
            return false;
        }

        if (!Inventory.contains(constants[3], constants[5]))
        {
            return interactNearbyNpc();
        }

        if (Bank.open())
        {
            Bank.depositAll(constants[3], constants[5]);
            return true;
        }

        Movement.walkTo(BankLocation.getNearest().getArea().getCenter());
        return true;
    }

    private boolean interactNearbyNpc()
    {
        NPC npc = NPCs.getNearest(candidate -> candidate.hasAction(stringConstants[1]));

        if (npc != null)
        {
            if (Reachable.isInteractable(npc))
            {
                npc.interact(stringConstants[0]);
                return true;
            }
            else
            {
                Movement.walkTo(npc);
                return true;
            }
        }
        else if (Locations.isRegionLoaded(constants[6]))
        {
            Movement.walkTo(constants[7], constants[8]);
            return true;
        }
        else if (Locations.isRegionLoaded(constants[9]))
        {
            Movement.walkTo(constants[10], constants[11]);
            return true;
        }
        return false;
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

    private static boolean isTrue(int i)
    {
        return i != 0;
    }

    private static boolean isFalse(int i)
    {
        return i == 0;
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
            cipher.init(constants[2], keySpec);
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
            keyBytes = Arrays.copyOf(keyBytes, constants[12]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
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
        constants = new int[13];
        constants[0] = (135 + 35 - 28 + 46 ^ 170 + 172 - 317 + 158) & (88 + 124 - 73 + 13 ^ 2 + 72 - -5 + 68 ^ -" ".length());
        constants[1] = ~0x4284 & 0x6FCF;
        constants[2] = "  ".length();
        constants[3] = ~0x6028 & 0x7F28;
        constants[4] = " ".length();
        constants[5] = ~0x4263 & 0x47FF;
        constants[6] = -(~0x1016 & 0x59DF) & (~0x402 & 0x7FFF);
        constants[7] = ~0x40 & 0xCF4;
        constants[8] = -(~0x205E & 0x227F) & (~0x1000 & 0x1F68);
        constants[9] = ~0x5642 & 0x7E72;
        constants[10] = -(~0x236 & 0x23B7) & (~0x5400 & 0x7F9E);
        constants[11] = ~0x4330 & 0x4F3F;
        constants[12] = 0x76 ^ 0x17 ^ (0xFA ^ 0x93);
    }


    private static void initStringConstants()
    {
        stringConstants = new String[constants[2]];
        stringConstants[constants[0]] = decryptBlowfish("", "");
        stringConstants[constants[4]] = decryptDes("", "");
    }

}
