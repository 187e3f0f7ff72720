/* Stand-in of the host client's API (see README): random numbers. */
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public final class Rand
{
    private Rand()
    {
    }

    /** From min, inclusive, to max, exclusive. */
    public static int nextInt(int min, int max)
    {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
