/*
 * The base class for a plug-in built from tasks. startUp creates each class listed by tasks()
 * through the plug-in's injector, adds it to one shared TaskManager and registers it on the
 * EventBus when its TaskDesc asks, then calls onStart. Each GameTick event drives the manager.
 * shutDown calls onStop, passes every managed task to unregister and clears the manager.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * The base of a plug-in made of tasks: on start it creates the classes of tasks() through the
 * plug-in's injector, and each game tick drives its task manager.
 */
public abstract class SquirePlugin extends Plugin
{
    public static final String CONFIG_GROUP = "squire";
    public static final String PAINT_DISABLED_KEY = "paintDisabled";

    private final TaskManager manager = new TaskManager();

    @Inject
    private EventBus eventBus;

    @Inject
    private ConfigManager configManager;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp()
    {
        for (Class<?> type : tasks())
        {
            // The cast throws ClassCastException for a listed class that is not a Task.
            Task task = (Task) injector.getInstance(type);
            manager.add(task);
            // Every listed class needs a TaskDesc; without one getAnnotation gives null and
            // startUp throws NullPointerException.
            if (type.getAnnotation(TaskDesc.class).register())
            {
                eventBus.register(task);
            }
        }
        onStart();
    }

    @Override
    protected void shutDown()
    {
        onStop();
        manager.getTasks().forEach(eventBus::unregister);
        manager.clear();
    }

    @Subscribe
    public void onGameTick(GameTick tick)
    {
        manager.onTick();
    }

    public TaskManager getManager()
    {
        return manager;
    }

    public boolean isPaintDisabled()
    {
        // parseBoolean gives false for null or any text other than "true" (case ignored), so paint
        // stays on unless the key holds true.
        return Boolean.parseBoolean(configManager.getConfiguration(CONFIG_GROUP, PAINT_DISABLED_KEY));
    }
}
