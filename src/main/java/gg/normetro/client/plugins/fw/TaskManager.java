package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Runs its tasks on each game tick by priority, highest first and equal priorities in the order they
 * were added, unless a task has paused it.
 */
public class TaskManager
{
    private final List<Task> tasks = new ArrayList<>();
    private int pausedTicks;
    private String currentTask;

    public void add(Task task)
    {
        task.setManager(this);
        tasks.add(task);
        tasks.sort(Comparator.comparingInt((Task t) -> t.getDesc().priority()).reversed());
    }

    public List<Task> getTasks()
    {
        return tasks;
    }

    public void clear()
    {
        tasks.forEach(task -> task.setManager(null));
        tasks.clear();
        pausedTicks = 0;
        currentTask = null;
    }

    /** One game tick: a task that acts becomes the current one; a blocking one, or a pause, ends the tick. */
    public void onTick()
    {
        if (pausedTicks > 0)
        {
            pausedTicks--;
            return;
        }
        for (Task task : tasks)
        {
            boolean acted = task.run();
            if (acted)
            {
                currentTask = task.getDesc().name();
            }
            if (pausedTicks > 0 || acted && task.getDesc().blocking())
            {
                return;
            }
        }
    }

    void pause(int ticks)
    {
        pausedTicks = ticks;
    }

    /** The name of the task that acted last, or null. */
    public String getCurrentTask()
    {
        return currentTask;
    }
}
