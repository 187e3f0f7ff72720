/*
 * Mines coal by handing COAL and its rock ids to GenericMiningTask, at default priority and not
 * blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining coal")
public class MineCoalTask extends GenericMiningTask
{
    @Inject
    public MineCoalTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.COAL);
    }
}
