package gg.normetro.mining.overlay;

import com.google.inject.Inject;

import mining.tasks.MiningActivity;
import mining.tasks.MiningState;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class MiningInfoBox extends OverlayPanel {

    private final SquireMiner miner;
    private final TaskManager taskManager;
    private final MiningState stats;
    private final SquireMinerConfig config;

    @Inject
    private MiningInfoBox(SquireMiner miner, SquireMinerConfig config, MiningState stats) {
        this.miner = miner;
        this.taskManager = miner.getManager();
        this.config = config;
        this.stats = stats;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (miner.isPaintDisabled()) {
            return null;
        }

        Duration duration = Duration.between(miner.getStarted(), Instant.now());

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(MiningInfoBox.decodeXor("", ""))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decodeXor("", ""))
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptDes("", ""))
                .right(MiningInfoBox.decryptAes("", ""))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptAes("", ""))
                .right(taskManager.getCurrentTask())
                .build());

        if(config.activity() == MiningActivity.GRANITE) {
            addGraniteLines(graphics);
        }

        if(config.activity() == MiningActivity.SANDSTONE) {
            addSandstoneLines(graphics);
        } else if(config.activity() == MiningActivity.MOTHERLODE_MINE) {
            addMotherlodeLines(graphics);
        }

        panelComponent.setPreferredSize(new Dimension(
                278, 0
        ));

        return super.render(graphics);
    }

    private void addGraniteLines(Graphics2D graphics) {
        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptAes("", ""))
                .right(String.valueOf(miner.getCount()))
                .build()
        );

        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptDes("", ""))
                .right(String.valueOf(getHourlyRate(miner.getCount())))
                .build()
        );
    }

    private void addSandstoneLines(Graphics2D graphics) {
        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptAes("", ""))
                .right(String.valueOf(miner.getCount()))
                .build()
        );
    }

    private void addMotherlodeLines(Graphics2D graphics) {
        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptDes("", ""))
                .right(String.format(
                        MiningInfoBox.decryptDes("", ""),
                        stats.getSackCount(),
                        stats.getDepositedCount(),
                        stats.getSackCapacity()
                ))
                .build()
        );

        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptDes("", ""))
                .right(String.valueOf(stats.getNuggetCount()))
                .build()
        );

        panelComponent.getChildren().add(LineComponent.builder()
                .left(MiningInfoBox.decryptDes("", ""))
                .right(String.valueOf(stats.getCurrentCount()))
                .build()
        );
    }

    public long getHourlyRate(int count) {
        Duration duration = Duration.between(miner.getStarted(), Instant.now());

        if (duration.isZero()) {
            return 0;
        }

        return (int) ((double) count * Duration.ofHours(1).toMillis() / duration.toMillis());
    }

    // Base64-decodes the data and XORs it with the repeating key.
    private static String decodeXor(String data, String key) {
        String decodedString = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keys = key.toCharArray();
        int k = 0;
        for (char c : decodedString.toCharArray()) {
            decrypted.append((char) (c ^ keys[k % keys.length]));
            k++;
        }
        return String.valueOf(decrypted);
    }

    private static String decryptAes(String data, String key) {
        SecretKeySpec secretKeySpec;
        try {
            secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String data, String key) {
        SecretKeySpec secretKeySpec;
        try {
            secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
