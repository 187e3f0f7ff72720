/*
 * Casts the Lunar spell Humidify, but only when four conditions hold: the activity is GRANITE or
 * SANDSTONE, waterskins is nonzero, no filled waterskin id is carried and an empty one is. The
 * task is blocking at priority 15, so a cast ends the tick before lower tasks run.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

/**
 * Refills the waterskins with Humidify in the desert once none is left filled.
 */
@TaskDesc(name = "Casting Humidify", priority = 15, blocking = true)
public class CastHumidifyTask extends Task
{
    private static final int[] FILLED_WATERSKINS = {1823, 1825, 1827, 1829};
    private static final int EMPTY_WATERSKIN = 1831;

    private final SquireMinerConfig config;

    @Inject
    public CastHumidifyTask(SquireMinerConfig config)
    {
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (config.activity() != MiningActivity.GRANITE && config.activity() != MiningActivity.SANDSTONE)
        {
            return false;
        }

        if (config.waterskins() == 0 || Inventory.contains(FILLED_WATERSKINS) || !Inventory.contains(EMPTY_WATERSKIN))
        {
            return false;
        }

        Magic.cast(SpellBook.Lunar.HUMIDIFY);
        return true;
    }
}
