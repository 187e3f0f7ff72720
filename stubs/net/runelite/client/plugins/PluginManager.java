/*
 * Stand-in of the host client's plug-in manager (see README): creates a plug-in with its child
 * injector (the instance bound and installed as a module), starts it and registers it on the
 * EventBus; stops it the other way round.
 */
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import net.runelite.client.eventbus.EventBus;

public class PluginManager
{
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    @SuppressWarnings("unchecked")
    public <T extends Plugin> T startPlugin(Class<T> type) throws Exception
    {
        T plugin = type.getDeclaredConstructor().newInstance();
        plugin.injector = injector.createChildInjector(binder ->
        {
            binder.bind((Class<Plugin>) type).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        eventBus.register(plugin);
        return plugin;
    }

    public void stopPlugin(Plugin plugin) throws Exception
    {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
