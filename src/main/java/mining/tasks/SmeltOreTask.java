package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.mining.SquireMinerConfig;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

/**
 * Superheat mining: casts Superheat Item on the iron ore in the inventory, else mines the nearest
 * iron rock. BankForSuperheatTask banks when the inventory is full.
 */
@TaskDesc(name = "Superheating ore")
public class SmeltOreTask extends GenericMiningTask
{
    private static final int IRON_ORE = 440;

    @Inject
    public SmeltOreTask(SquireMinerConfig config)
    {
        super(config, MiningActivity.SUPERHEAT_MINE, MiningActivity.IRON.getRockIds());
    }

    @Override
    protected boolean mine()
    {
        Item ore = Inventory.getFirst(IRON_ORE);
        if (ore == null)
        {
            return super.mine();
        }

        Magic.cast(SpellBook.Standard.SUPERHEAT_ITEM, ore);
        return true;
    }
}
