package mining.tasks;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * What the plug-in mines; a single-rock activity holds the ids of its rocks.
 */
public enum MiningActivity
{
    MOTHERLODE_MINE,
    GRANITE,
    SANDSTONE,
    SUPERHEAT_MINE,
    AMETHYST,
    GUILD_IRON,
    ESSENCE,
    BONE_SHARDS,
    DAEYALT,
    GENERIC,
    CLAY(11362, 11363),
    SOFT_CLAY(36210),
    TIN(11360, 11361),
    IRON(11364, 11365),
    COAL(11366, 11367),
    SILVER(11368, 11369),
    GOLD(11370, 11371),
    GEM(11380, 11381),
    TITANIUM(41547),
    RUNESTONE(10796, 8981);

    private final int[] rockIds;

    MiningActivity(int... rockIds)
    {
        this.rockIds = rockIds;
    }

    /** The rocks of this activity; GENERIC mines the rocks of every single-rock activity. */
    public int[] getRockIds()
    {
        if (this != GENERIC)
        {
            return rockIds;
        }
        return Arrays.stream(values()).flatMapToInt(activity -> IntStream.of(activity.rockIds)).toArray();
    }

    public boolean isSingleRock()
    {
        return getRockIds().length > 0;
    }
}
