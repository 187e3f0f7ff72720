/*
 * Mines iron by handing IRON and its rock ids to GenericMiningTask, at default priority and not
 * blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining iron")
public class MineIronTask extends GenericMiningTask
{
    @Inject
    public MineIronTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.IRON);
    }
}
