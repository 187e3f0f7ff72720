/*
 * Holds the miner's settings under the config group squireminer. Each default body gives the value
 * used until the user sets one. The activity decides which mining tasks act, and the descriptions
 * tie most other items to a single activity.
 */
package gg.normetro.mining;

import mining.tasks.CraftMode;
import mining.tasks.Floor;
import mining.tasks.MiningActivity;
import mining.tasks.MiningArea;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadoutSelection;

@ConfigGroup(SquireMinerConfig.GROUP)
public interface SquireMinerConfig extends Config
{
    String GROUP = "squireminer";

    /**
     * GenericMiningTask and its subclasses act only while this equals their own activity, and
     * MOTHERLODE_MINE is the default.
     */
    @ConfigItem(keyName = "activity", name = "Activity", description = "What to mine", position = 0)
    default MiningActivity activity()
    {
        return MiningActivity.MOTHERLODE_MINE;
    }

    @ConfigItem(keyName = "mlmArea", name = "Motherlode floor", description = "Which floor of the Motherlode Mine to mine on", position = 1)
    default Floor mlmArea()
    {
        return Floor.LOWER_FLOOR;
    }

    @ConfigItem(keyName = "depositUpstairs", name = "Deposit upstairs", description = "Use the hopper of the upper floor", position = 2)
    default boolean depositUpstairs()
    {
        return false;
    }

    /**
     * While this is false, PowerMineTask drops everything but items named with pickaxe once the
     * inventory is full, for any activity that has rock ids.
     */
    @ConfigItem(keyName = "deposit", name = "Deposit", description = "Keep what is mined instead of dropping it", position = 3)
    default boolean deposit()
    {
        return false;
    }

    /**
     * CastHumidifyTask checks only whether this is zero, and zero turns it off. It never compares
     * the number with the waterskins carried.
     */
    @ConfigItem(keyName = "waterskins", name = "Waterskins", description = "How many full waterskins to carry in the desert", position = 4)
    default int waterskins()
    {
        return 0;
    }

    @ConfigItem(keyName = "area", name = "Quarry spot", description = "Where to mine sandstone in the desert quarry", position = 5)
    default MiningArea area()
    {
        return MiningArea.SOUTH_FOUR;
    }

    @ConfigItem(keyName = "hop", name = "Hop worlds", description = "Hop worlds when the trigger message repeats", position = 6)
    default boolean hop()
    {
        return false;
    }

    /**
     * The default is DISABLE, the last constant of CraftMode, so nothing is chiseled.
     */
    @ConfigItem(keyName = "craft", name = "Chisel amethyst", description = "What to chisel the amethyst into", position = 7)
    default CraftMode craft()
    {
        return CraftMode.DISABLE;
    }

    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The loadout to withdraw for superheat mining", position = 8)
    default BankLoadoutSelection bankLoadout()
    {
        // A new selection is built on each call. It wraps null, which stands for no chosen
        // loadout.
        return new BankLoadoutSelection(null);
    }
}
