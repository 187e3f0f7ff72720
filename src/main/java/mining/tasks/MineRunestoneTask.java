/*
 * Mines runestone by handing RUNESTONE and its two rock ids to GenericMiningTask, at default
 * priority and not blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining runestone")
public class MineRunestoneTask extends GenericMiningTask
{
    @Inject
    public MineRunestoneTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.RUNESTONE);
    }
}
