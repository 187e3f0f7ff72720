/*
 * Mines gold by handing GOLD and its rock ids to GenericMiningTask, at default priority and not
 * blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining gold")
public class MineGoldTask extends GenericMiningTask
{
    @Inject
    public MineGoldTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.GOLD);
    }
}
