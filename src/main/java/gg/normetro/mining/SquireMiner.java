package gg.normetro.mining;

import com.google.inject.Inject;
import com.google.inject.Provides;

import mining.tasks.WorldHopTask;
import mining.tasks.OreVeinMiningTask;
import mining.tasks.RepairStrutsTask;
import mining.tasks.WalkToHopperTask;
import mining.tasks.WalkToVeinsTask;
import mining.tasks.PowerMineTask;
import mining.tasks.SmeltOreTask;
import mining.tasks.MineClayTask;
import mining.tasks.MineSandstoneTask;
import mining.tasks.BankForSuperheatTask;
import mining.tasks.MineGraniteTask;
import mining.tasks.RestockTask;
import mining.tasks.MineCoalTask;
import mining.tasks.MineGemTask;
import mining.tasks.MineSoftClayTask;
import mining.tasks.MineRuneEssenceTask;
import mining.tasks.CastHumidifyTask;
import mining.tasks.MineRunestoneTask;
import mining.tasks.MiningState;
import mining.tasks.ObjectTracker;
import mining.tasks.SpecialMiningTask;
import mining.tasks.MineTinTask;
import mining.tasks.BoneShardMiningTask;
import mining.tasks.DaeyaltEssenceMiningTask;
import mining.tasks.BankingTask;
import mining.tasks.MineIronTask;
import mining.tasks.MineMotherloadTask;
import mining.tasks.MineSilverTask;
import mining.tasks.MineGoldTask;
import mining.tasks.GenericMiningTask;
import mining.tasks.GuildBankingTask;
import mining.tasks.GuildIronMiningTask;
import mining.tasks.ChiselAmethystTask;
import mining.tasks.MineAmethystTask;
import mining.tasks.MineTitaniumTask;
import mining.tasks.DepositHopperTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.mining.overlay.MiningInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
        name = "Squire Miner",
        enabledByDefault = false,
        description = "Mining done easy."
)
public class SquireMiner extends SquirePlugin {

    private final int[] herbIds;
    private final int[] grimyHerbIds;
    @Inject
    private MiningState miningState;
    private Instant started;

    private static int[] constants;

    @Inject
    private EventBus eventBus;

    @Inject
    private MiningInfoBox infoBox;

    @Inject
    private SquireMinerConfig config;

    @Inject
    private ObjectTracker objectTracker;

    @Inject
    private OverlayManager overlayManager;

    @Getter
    private int count;
    private static String[] strings;

    public SquireMiner() {
        herbIds = new int[constants[0]];
        herbIds[constants[1]] = constants[2];
        herbIds[constants[3]] = constants[4];
        herbIds[constants[5]] = constants[6];
        herbIds[constants[7]] = constants[8];
        grimyHerbIds = new int[constants[0]];
        grimyHerbIds[constants[1]] = constants[9];
        grimyHerbIds[constants[3]] = constants[10];
        grimyHerbIds[constants[5]] = constants[11];
        grimyHerbIds[constants[7]] = constants[12];
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        String message = event.getMessage();
        if (message.contains(strings[constants[0]])) {
            count += constants[3];
        }
        if (message.contains(strings[constants[14]])) {
            count += constants[5];
        }
    }

    public void handleInventory() {
        if (Inventory.contains(item -> item.getName().contains(strings[constants[20]]))) {
            Inventory.getFirst(item -> item.getName().contains(strings[constants[19]])).interact(strings[constants[1]]);
        }
        // Only clean grimy items once no cleaned ones are left to use
        if (!Inventory.contains(herbIds)) {
            if (Inventory.contains(grimyHerbIds)) {
                Inventory.getFirst(grimyHerbIds).interact(strings[constants[3]]);
            }
        }
        if (Inventory.contains(item -> item.getName().contains(strings[constants[18]]))) {
            Inventory.getFirst(item -> item.getName().contains(strings[constants[17]])).interact(strings[constants[5]]);
        }
        if (!config.deposit()) {
            if (Inventory.contains(item -> item.getName().contains(strings[constants[16]]))) {
                Inventory.getFirst(item -> item.getName().contains(strings[constants[15]])).interact(strings[constants[7]]);
            }
        }
        if (Inventory.contains(herbIds)) {
            Inventory.getFirst(herbIds).useOn(Inventory.getFirst(constants[42]));
        }
        // Use the tool item on whichever of the two target items is present
        if (Inventory.contains(constants[43])) {
            if (Inventory.contains(constants[44])) {
                Inventory.getFirst(constants[43]).useOn(Inventory.getFirst(constants[44]));
            } else if (Inventory.contains(constants[45])) {
                Inventory.getFirst(constants[43]).useOn(Inventory.getFirst(constants[45]));
            }
        }
    }

    @Override
    protected void onStart() {
        started = Instant.now();
        overlayManager.add(infoBox);

        miningState.reset();
        eventBus.register(miningState);
        eventBus.register(objectTracker);
        count = constants[1];
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);

        eventBus.unregister(miningState);
        eventBus.unregister(objectTracker);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                MineClayTask.class,
                MineSandstoneTask.class,
                MineTinTask.class,
                WalkToVeinsTask.class,
                OreVeinMiningTask.class,
                WalkToHopperTask.class,
                DepositHopperTask.class,
                SmeltOreTask.class,
                PowerMineTask.class,
                RepairStrutsTask.class,
                WorldHopTask.class,
                GenericMiningTask.class,
                SpecialMiningTask.class,
                MineAmethystTask.class,
                GuildBankingTask.class,
                ChiselAmethystTask.class,
                MineMotherloadTask.class,
                MineIronTask.class,
                BankingTask.class,
                MineSoftClayTask.class,
                MineRuneEssenceTask.class,
                MineRunestoneTask.class,
                CastHumidifyTask.class,
                GuildIronMiningTask.class,
                MineGraniteTask.class,
                RestockTask.class,
                BankForSuperheatTask.class,
                MineGemTask.class,
                MineCoalTask.class,
                MineTitaniumTask.class,
                MineGoldTask.class,
                MineSilverTask.class,
                BoneShardMiningTask.class,
                DaeyaltEssenceMiningTask.class
        };
    }

    @Provides
    SquireMinerConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireMinerConfig.class);
    }

    public Instant getStarted() {
        return started;
    }

    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = constants[1];
        char[] strChars = str.toCharArray();
        for (char strChar : strChars) {
            sb.append((char) (strChar ^ keyChars[i++ % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    static {
        initIntTable();
        initStringTable();
    }

    // Indices, array sizes and item ids used throughout the class
    private static void initIntTable() {
        constants = new int[46];
        constants[0] = 4;
        constants[1] = 0;
        constants[2] = 249;
        constants[3] = 1;
        constants[4] = 251;
        constants[5] = 2;
        constants[6] = 253;
        constants[7] = 3;
        constants[8] = 255;
        constants[9] = 199;
        constants[10] = 201;
        constants[11] = 203;
        constants[12] = 205;
        constants[13] = 33;
        constants[14] = 5;
        constants[15] = 6;
        constants[16] = 7;
        constants[17] = 8;
        constants[18] = 9;
        constants[19] = 10;
        constants[20] = 11;
        constants[21] = 12;
        constants[22] = 13;
        constants[23] = 14;
        constants[24] = 15;
        constants[25] = 16;
        constants[26] = 17;
        constants[27] = 18;
        constants[28] = 19;
        constants[29] = 20;
        constants[30] = 21;
        constants[31] = 22;
        constants[32] = 23;
        constants[33] = 24;
        constants[34] = 25;
        constants[35] = 26;
        constants[36] = 27;
        constants[37] = 28;
        constants[38] = 29;
        constants[39] = 30;
        constants[40] = 31;
        constants[41] = 32;
        constants[42] = 1939;
        constants[43] = 946;
        constants[44] = 6333;
        constants[45] = 6332;
    }

    private static void initStringTable() {
        strings = new String[constants[21]];
        strings[constants[1]] = decryptCipher("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[7]] = xorDecode("", "");
        strings[constants[0]] = decryptCipher("", "");
        strings[constants[14]] = decryptCipher("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decryptDes("", "");
        strings[constants[17]] = xorDecode("", "");
        strings[constants[18]] = xorDecode("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptCipher("", "");
    }
}
