package mining.tasks;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

/**
 * Holds the shared mining state: counts of item constants[2], a varbit-driven sack capacity, the map
 * regions checked by inMiningRegion and the object name used by findNearestVein.
 */
@Singleton
public class MiningState
{
    private static final int depositAnimation;
    public static final Set<Integer> oreIds;
    private static int[] constants;
    private static String[] strings;
    private static final Set<Integer> miningRegions;
    private static final int largeSackCapacity;
    private static final int smallSackCapacity;
    private final Client client;
    private boolean mining;
    private int currentCount;
    private int depositedCount;
    
    static {
        // Constants must be filled before strings, because initStrings sizes and indexes its array
        // from them, and every field below reads them.
        initConstants();
        initStrings();
        final Integer n = MiningState.constants[14];
        final Integer n2 = MiningState.constants[15];
        final Integer n3 = MiningState.constants[16];
        final Integer n4 = MiningState.constants[17];
        final Integer n5 = MiningState.constants[18];
        final Integer n6 = MiningState.constants[19];
        // The set ends up with nine regions: six fixed arguments plus this three-element varargs
        // array, filled at indices 0, 1 and 2.
        final Integer[] array = new Integer[MiningState.constants[20]];
        array[MiningState.constants[0]] = MiningState.constants[21];
        array[MiningState.constants[1]] = MiningState.constants[22];
        array[MiningState.constants[23]] = MiningState.constants[24];
        miningRegions = ImmutableSet.of(n, n2, n3, n4, n5, n6, array);
        largeSackCapacity = MiningState.constants[5];
        smallSackCapacity = MiningState.constants[6];
        depositAnimation = MiningState.constants[7];
        oreIds = ImmutableSet.of(MiningState.constants[8], MiningState.constants[9], MiningState.constants[10], MiningState.constants[11], MiningState.constants[12], MiningState.constants[13]);
    }
    
    @Subscribe
    public void onChatMessage(final ChatMessage chatMessage) {
        if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE) {
            return;
        }
        // strings[0] is the game message that clears depositedCount; if decrypt returned null,
        // contains would throw NullPointerException here.
        if (chatMessage.getMessage().contains(MiningState.strings[MiningState.constants[0]])) {
            this.depositedCount = MiningState.constants[0];
        }
    }
    
    /**
     * This sum is compared with getSackCapacity; for example, sack 100 plus current 5 plus
     * deposited 3 gives 108, which fills the small sack.
     */
    public int getTotalCount() {
        return this.getSackCount() + this.getCurrentCount() + this.getDepositedCount();
    }
    
    public int getSackCount() {
        return Vars.getBit(MiningState.constants[4]);
    }
    
    public void reset() {
        this.depositedCount = MiningState.constants[0];
        this.currentCount = Inventory.getCount(new int[] { MiningState.constants[2] });
        // mining is set to whether the recomputed total already fills the sack.
        this.mining = this.isSackFull();
    }
    
    // True only when every loaded map region is one of the mining regions
    public boolean inMiningRegion() {
        // Any region outside the set returns false at once; with no loaded regions the loop is
        // skipped and the result is true.
        for (final int i : this.client.getMapRegions()) {
            if (!MiningState.miningRegions.contains(i)) {
                return MiningState.constants[0] != 0;
            }
        }
        return MiningState.constants[1] != 0;
    }
    
    public boolean isSackOverfull() {
        // This is negative only once the total passes the capacity, so a total equal to it is not
        // overdue.
        return this.getRemainingSpace() < 0;
    }
    
    public boolean shouldStopMining() {
        // Never stops while depositedCount is zero; otherwise it stops on a full inventory that
        // holds item constants[2], or on any full inventory once depositedCount is above 1.
        return !this.isDepositedCountZero() && ((Inventory.isFull() && Inventory.contains(new int[] { MiningState.constants[2] })) || (this.getDepositedCount() > MiningState.constants[1] && Inventory.isFull()));
    }
    
    @Subscribe
    public void onAnimationChanged(final AnimationChanged animationChanged) {
        final Actor actor = animationChanged.getActor();
        if (!(actor instanceof NPC)) {
            final Player player = (Player)actor;
            // Only the local player's deposit animation moves currentCount into depositedCount; NPC
            // actors are skipped before the cast to Player.
            if (player == this.client.getLocalPlayer() && player.getAnimation() == MiningState.depositAnimation) {
                this.depositedCount = this.currentCount;
                this.currentCount = MiningState.constants[0];
                this.mining = this.isSackFull();
            }
        }
    }
    
    public boolean shouldDeposit() {
        // Item constants[2] must be present; it is time to deposit on a full inventory or once
        // the sack is full.
        return Inventory.contains(new int[] { MiningState.constants[2] }) && ((Inventory.contains(new int[] { MiningState.constants[2] }) && Inventory.isFull()) || this.isSackFull());
    }
    
    public boolean isSackFull() {
        return this.getTotalCount() >= this.getSackCapacity();
    }
    
    // Item, varbit, animation and map region ids plus small indices and sizes
    private static void initConstants() {
        (MiningState.constants = new int[26])[0] = 0;
        MiningState.constants[1] = " ".length();
        MiningState.constants[2] = 12011;
        MiningState.constants[3] = 5556;
        MiningState.constants[4] = 5558;
        MiningState.constants[5] = 189;
        MiningState.constants[6] = 108;
        MiningState.constants[7] = 832;
        MiningState.constants[8] = 451;
        MiningState.constants[9] = 449;
        MiningState.constants[10] = 447;
        MiningState.constants[11] = 444;
        MiningState.constants[12] = 453;
        MiningState.constants[13] = 12012;
        MiningState.constants[14] = 14679;
        MiningState.constants[15] = 14680;
        MiningState.constants[16] = 14681;
        MiningState.constants[17] = 14935;
        MiningState.constants[18] = 14936;
        MiningState.constants[19] = 14937;
        MiningState.constants[20] = "   ".length();
        MiningState.constants[21] = 15191;
        MiningState.constants[22] = 15192;
        MiningState.constants[23] = "  ".length();
        MiningState.constants[24] = 15193;
        MiningState.constants[25] = 8;
    }
    
    private static void initStrings() {
        // The length is constants[23], which is 2.
        MiningState.strings = new String[MiningState.constants[23]];
        MiningState.strings[MiningState.constants[0]] = decrypt("CeB9AxgrvuyLOmlUPLt2l7ccMCHM2FxM", "hjVod");
        MiningState.strings[MiningState.constants[1]] = decrypt("HdQ4VRK/psY0wPZihuoSdQ==", "hsspQ");
    }
    
    public int getRemainingSpace() {
        return this.getSackCapacity() - this.getTotalCount();
    }
    
    public boolean isDepositedCountZero() {
        return this.getDepositedCount() == 0;
    }
    
    public void setMining(final boolean mining) {
        this.mining = mining;
    }
    
    @Subscribe
    public void onItemContainerChanged(final ItemContainerChanged itemContainerChanged) {
        if (itemContainerChanged.getContainerId() != InventoryID.INVENTORY.getId()) {
            return;
        }
        this.currentCount = Inventory.getCount(new int[] { MiningState.constants[2] });
    }
    
    @Inject
    public MiningState(final Client client) {
        this.client = client;
    }
    
    public int getCurrentCount() {
        return this.currentCount;
    }
    
    public int getDepositedCount() {
        return this.depositedCount;
    }
    
    public boolean getMining() {
        return this.mining;
    }

    public int getNuggetCount() {
        return Inventory.getCount(new int[] { MiningState.constants[13] });
    }
    
    public TileObject findNearestVein(final Floor floor) {
        // An object matches when it lies inside the floor area and its name equals strings[1].
        return TileObjects.getNearest(tileObject -> (floor.getArea().contains(tileObject.getWorldLocation()) && tileObject.getName().equals(MiningState.strings[MiningState.constants[1]])) ? (MiningState.constants[1] != 0) : (MiningState.constants[0] != 0));
    }
    
    public int getSackCapacity() {
        // The capacity is 189 with the large sack and 108 otherwise.
        return this.hasLargeSack() ? MiningState.largeSackCapacity : MiningState.smallSackCapacity;
    }
    
    // Decodes a Base64 DES-encrypted string; the DES key is the first 8 bytes of the MD5 of the given key
    private static String decrypt(final String data, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), MiningState.constants[25]), "DES");
            // Plain "DES" uses the provider's default mode and padding, so the data must have been
            // encrypted the same way.
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(MiningState.constants[23], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the trace is printed and null is stored in strings.
            return null;
        }
    }
    
    public boolean hasLargeSack() {
        // True only when the varbit is exactly 1; any other value selects the small sack.
        return Vars.getBit(MiningState.constants[3]) == MiningState.constants[1];
    }
}
