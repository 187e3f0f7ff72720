/*
 * Mines tin by handing TIN and its rock ids to GenericMiningTask, at default priority and not
 * blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining tin")
public class MineTinTask extends GenericMiningTask
{
    @Inject
    public MineTinTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.TIN);
    }
}
