package gg.normetro.client.plugins.fw;

public abstract class Task
{
    private TaskManager manager;

    /** Acts on the game world; true when the task did something this tick. */
    public abstract boolean run();

    /** Pauses the task manager for this many game ticks; it never blocks the thread. */
    protected void sleep(int ticks)
    {
        if (manager != null)
        {
            manager.pause(ticks);
        }
    }

    void setManager(TaskManager manager)
    {
        this.manager = manager;
    }

    TaskDesc getDesc()
    {
        return getClass().getAnnotation(TaskDesc.class);
    }
}
