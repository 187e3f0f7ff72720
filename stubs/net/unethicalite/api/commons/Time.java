/* Stand-in of the host client's API (see README): time formatting. */
package net.unethicalite.api.commons;

import java.time.Duration;

public final class Time
{
    private Time()
    {
    }

    /** Hours, minutes and seconds, as 01:02:03. */
    public static String format(Duration duration)
    {
        long seconds = duration.getSeconds();
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
