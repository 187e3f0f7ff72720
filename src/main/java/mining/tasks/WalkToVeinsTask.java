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
import net.unethicalite.api.coords.RectangularArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Walking to veins", priority = 10, blocking = true)
public class WalkToVeinsTask extends MiningTask
{
    private static int[] constants5;
    private static String[] objectNames;
    private final static RectangularArea ladderArea;

    static
    {
        initConstants5();
        initObjectNames();
        ladderArea = new RectangularArea(3740, 5672, 3759, 5660);
    }
    
    @Inject
    public WalkToVeinsTask(SquireMinerConfig config, SquireMiner miner, MiningState miningState)
    {
        super(config, miner, miningState);
    }

    @Override
    public boolean runInMine()
    {
        Player local = Players.getLocal();
        if (local != null)
        {
            if (!local.isAnimating() && 
                !miningState.shouldDeposit())
            {
                if (!miningState.isSackFull() && 
                    !miningState.isSackOverfull())
                {
                    TileObject object = findVeinInArea();
                    if (object != null && 
                        object.getWorldLocation().distanceTo(local) <= constants5[1] && 
                        Reachable.isInteractable(object))
                    {
                        return constants5[0] != 0;
                    }

                    if (!Movement.shouldWalk())
                    {
                        return constants5[0] != 0;
                    }

                    if (!Movement.isRunEnabled())
                    {
                        if (Movement.getRunEnergy() > constants5[2])
                        {
                            Movement.toggleRun();
                        }
                    }

                    if (config.mlmArea() == Floor.UPPER_FLOOR)
                    {
                        if (ladderArea.contains(local) ||
                            Vars.getBit(constants5[3]) == 0)
                        {
                            int[] objectIds = new int[constants5[4]];
                            objectIds[constants5[0]] = constants5[5];
                            TileObjects.getNearest(objectIds).interact(objectNames[constants5[0]]);
                            
                            sleep(constants5[6]);
                            
                            return constants5[4] != 0;                            
                        }
                    }

                    Movement.walkTo(config.mlmArea().getWalkTargets()[constants5[0]]);

                    sleep(constants5[7]);

                    return constants5[4] != 0;
                }
                return constants5[0] != 0;
            }
            return constants5[0] != 0;
        }
        return constants5[0] != 0;
    }
    
    // Decrypts Base64 DES text with a key derived from the digest of the given key string
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants5[12]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants5[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static void initObjectNames()
    {
        objectNames = new String[constants5[4]];
        objectNames[constants5[0]] = decryptDes("", "");
    }
    
	private static void initConstants5()
    {
        constants5 = new int[13];
        constants5[0] = 0;
        constants5[1] = 15;
        constants5[2] = 30;
        constants5[3] = 2086;
        constants5[4] = 1;
        constants5[5] = 19044;
        constants5[6] = 4;
        constants5[7] = 2;
        constants5[8] = 3740;
        constants5[9] = 5672;
        constants5[10] = 3759;
        constants5[11] = 5660;
        constants5[12] = 8;
    }
}
