/*
 * Mines clay by handing CLAY and its rock ids to GenericMiningTask, at default priority and not
 * blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining clay")
public class MineClayTask extends GenericMiningTask
{
    @Inject
    public MineClayTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.CLAY);
    }
}
