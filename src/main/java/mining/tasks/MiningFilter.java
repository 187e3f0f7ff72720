/*
 * Answers a fixed flag: accepts ignores both arguments and returns whether constants[0] is
 * nonzero, a value the static initializer sets once when the class loads; the injected config is
 * only stored.
 */
package mining.tasks;

import com.google.inject.Inject;

import gg.normetro.mining.SquireMinerConfig;

public class MiningFilter
{
    private static int[] constants;
    private final SquireMinerConfig config;
    
    public boolean accepts(final Object o, final int n) {
        return MiningFilter.constants[0] != 0;
    }
    
    @Inject
    public MiningFilter(final SquireMinerConfig config) {
        this.config = config;
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (MiningFilter.constants = new int[1])[0] = ((0x41 & 143 ^ (0xE4 ^ 0xAD)) & (0xDB & 249 ^ (69 & 178) ^ -" ".length()));
    }
}
