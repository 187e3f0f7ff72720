/* Stand-in of the host client's API (see README): the base of a plug-in, installed as a Guice module. */
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
    protected Injector injector;

    @Override
    public void configure(Binder binder)
    {
    }

    protected void startUp() throws Exception
    {
    }

    protected void shutDown() throws Exception
    {
    }

    public final Injector getInjector()
    {
        return injector;
    }
}
