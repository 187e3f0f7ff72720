package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import net.unethicalite.api.items.Inventory;

/**
 * Power mining: with deposits off, drops what was mined once the inventory is full, keeping the pickaxe.
 */
@TaskDesc(name = "Dropping ore", priority = 15, blocking = true)
public class PowerMineTask extends Task
{
    private final SquireMinerConfig config;

    @Inject
    public PowerMineTask(SquireMinerConfig config)
    {
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (!config.activity().isSingleRock() || config.deposit() || !Inventory.isFull())
        {
            return false;
        }

        Inventory.dropAll(item -> !item.getName().contains("pickaxe"));
        return true;
    }
}
