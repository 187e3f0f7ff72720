/*
 * Mines silver by handing SILVER and its rock ids to GenericMiningTask, at default priority and
 * not blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining silver")
public class MineSilverTask extends GenericMiningTask
{
    @Inject
    public MineSilverTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.SILVER);
    }
}
