/*
 * Checks TaskManager's tick loop with tasks that record their TaskDesc name when run, report
 * whether they acted, and may call sleep. The tests expect several things: the highest priority
 * runs first, equal priorities run in the order they were added, a blocking task that acts ends
 * the tick and becomes current, the last task that acted is current otherwise, and a sleep ends
 * the tick and pauses the following ticks.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskManagerTest
{
    private final List<String> ran = new ArrayList<>();
    private final TaskManager manager = new TaskManager();

    private abstract class Recorded extends Task
    {
        boolean acts;
        int sleeps;

        @Override
        public boolean run()
        {
            // The name comes from the TaskDesc annotation on the concrete subclass, so a subclass
            // without one makes getAnnotation return null and this line throw a
            // NullPointerException.
            ran.add(getClass().getAnnotation(TaskDesc.class).name());
            if (sleeps > 0)
            {
                sleep(sleeps);
            }
            // acts defaults to false, so a task reports that it did nothing unless a test sets it.
            return acts;
        }
    }

    @TaskDesc(name = "low")
    private class Low extends Recorded
    {
    }

    @TaskDesc(name = "first", priority = 5)
    private class First extends Recorded
    {
    }

    @TaskDesc(name = "second", priority = 5)
    private class Second extends Recorded
    {
    }

    @TaskDesc(name = "blocking", priority = 9, blocking = true)
    private class Blocking extends Recorded
    {
    }

    @Test
    public void runsByPriorityThenInListedOrder()
    {
        manager.add(new Low());
        manager.add(new First());
        manager.add(new Second());
        manager.add(new Blocking());

        manager.onTick();

        // Priority 9 runs before the two 5s, which keep their add order, and low, which sets no
        // priority, runs last; blocking does not end the tick because it did not act.
        assertEquals(List.of("blocking", "first", "second", "low"), ran);
        // No task acted, so no current task is expected.
        assertNull(manager.getCurrentTask());
    }

    @Test
    public void blockingTaskThatActsEndsTheTickAndBecomesCurrent()
    {
        Blocking blocking = new Blocking();
        blocking.acts = true;
        manager.add(new Low());
        manager.add(blocking);

        manager.onTick();

        // Low is never run, because the blocking task acted and the tick stopped there.
        assertEquals(List.of("blocking"), ran);
        assertEquals("blocking", manager.getCurrentTask());
    }

    @Test
    public void lastTaskThatActsIsCurrentWhenNoneBlocks()
    {
        First first = new First();
        Low low = new Low();
        first.acts = true;
        low.acts = true;
        manager.add(first);
        manager.add(new Second());
        manager.add(low);

        manager.onTick();

        assertEquals(List.of("first", "second", "low"), ran);
        // Second still runs though it does not act, and the current task is the last one that
        // acted, low rather than first.
        assertEquals("low", manager.getCurrentTask());
    }

    @Test
    public void sleepEndsTheTickAndPausesTheNextTicks()
    {
        First first = new First();
        first.sleeps = 2;
        manager.add(first);
        manager.add(new Low());

        manager.onTick();
        first.sleeps = 0;
        manager.onTick();
        manager.onTick();
        manager.onTick();

        // Trace: tick 1 runs first, which sleeps 2 and ends the tick before low; the next two
        // onTick calls are paused; the fourth runs first, now not sleeping, then low.
        assertEquals(List.of("first", "first", "low"), ran);
    }
}
