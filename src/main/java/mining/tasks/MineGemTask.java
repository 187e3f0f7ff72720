/*
 * Mines gem rocks by handing GEM and its rock ids to GenericMiningTask, at default priority and
 * not blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining gem rocks")
public class MineGemTask extends GenericMiningTask
{
    @Inject
    public MineGemTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.GEM);
    }
}
