package mining.tasks;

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

@TaskDesc(name = "Repairing struts", priority = 25, blocking = true)
public class RepairStrutsTask extends MiningTask
{
    private final WorldPoint bankTile, spawnTile = new WorldPoint(3752, 5673, 0);
    private static int[] constants3;
    private static String[] objectNames;

    static
    {
        initConstants3();
        initObjectNames();
    }
    
    @Inject
    public RepairStrutsTask(SquireMinerConfig config, SquireMiner miner, MiningState miningState)
    {
        super(config, miner, miningState);

        this.bankTile = new WorldPoint(3741, 5667, 0);
    }

    @Override
    public boolean runInMine()
    {
        if (miningState.isDepositedCountZero())
        {
            return constants3[2] != 0;
        }

        if (!miningState.shouldStopMining())
        {
            return constants3[2] != 0;
        }

        String[] names = new String[constants3[5]];
        names[constants3[2]] = objectNames[constants3[2]];
        if (TileObjects.getAll(names).size() < constants3[6])
        {
            return constants3[2] != 0;
        }

        if (!Movement.shouldWalk())
        {
            return constants3[2] != 0;
        }

        Player local = Players.getLocal();
        
        int[] itemIds = new int[constants3[5]];
        itemIds[constants3[2]] = constants3[7];
        if (!Inventory.contains(itemIds))
        {
            if (Inventory.isFull())
            {
                int[] checkIds = new int[constants3[5]];
                checkIds[constants3[2]] = constants3[8];
                if (Inventory.contains(checkIds))
                {
                    int[] dropIds = new int[constants3[5]];
                    dropIds[constants3[2]] = constants3[8];
                    Inventory.getFirst(dropIds).drop();
                    
                    return constants3[5] != 0;
                }
            }

            String[] targetNames = new String[constants3[5]];
            targetNames[constants3[2]] = objectNames[constants3[5]];
            TileObject nearest = TileObjects.getNearest(spawnTile, targetNames);
            if (nearest == null) return constants3[2] != 0;

            if (nearest.distanceTo(local) > constants3[6])
            {
                Movement.walkTo(spawnTile);
                return constants3[5] != 0;
            }

            nearest.interact(objectNames[constants3[6]]);
        }
        else
        {
            String[] targetNames = new String[constants3[5]];
            targetNames[constants3[2]] = objectNames[constants3[9]];
            TileObject nearest = TileObjects.getNearest(targetNames);
            if (nearest == null) return constants3[2] != 0;

            if (nearest.distanceTo(local) > constants3[10])
            {
                Movement.walkTo(bankTile);
                return constants3[5] != 0;
            }

            nearest.interact(objectNames[constants3[11]]);
        }

        return constants3[5] != 0;
    }
    
    private static void initConstants3()
    {
        constants3 = new int[13];
        constants3[0] = 3752;
        constants3[1] = 5673;
        constants3[2] = 0;
        constants3[3] = 3741;
        constants3[4] = 5667;
        constants3[5] = 1;
        constants3[6] = 2;
        constants3[7] = 2347;
        constants3[8] = 12011;
        constants3[9] = 3;
        constants3[10] = 8;
        constants3[11] = 4;
        constants3[12] = 5;
    }
    
    private static void initObjectNames()
    {
        objectNames = new String[constants3[12]];
        objectNames[constants3[2]] = xorDecode("", "");
        objectNames[constants3[5]] = decryptDes("", "");
        objectNames[constants3[6]] = decryptDes("", "");
        objectNames[constants3[9]] = xorDecode("", "");
        objectNames[constants3[11]] = decryptDes("", "");
    }
    
    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String text, final String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = constants3[2];
        for (final char c : text.toCharArray()) {
            sb.append((char)(c ^ keyChars[index % keyChars.length]));
            ++index;
        }
        return String.valueOf(sb);
    }
    
    // Decrypts Base64 DES text with a key derived from the digest of the given key string
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants3[10]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants3[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
