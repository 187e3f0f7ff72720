/*
 * Mines soft clay by handing SOFT_CLAY and its single rock id to GenericMiningTask, at default
 * priority and not blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining soft clay")
public class MineSoftClayTask extends GenericMiningTask
{
    @Inject
    public MineSoftClayTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.SOFT_CLAY);
    }
}
