/*
 * Mines titanium by handing TITANIUM and its single rock id to GenericMiningTask, at default
 * priority and not blocking.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

@TaskDesc(name = "Mining titanium")
public class MineTitaniumTask extends GenericMiningTask
{
    @Inject
    public MineTitaniumTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.TITANIUM);
    }
}
