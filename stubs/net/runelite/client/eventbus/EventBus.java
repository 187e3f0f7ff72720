/*
 * Stand-in of the host client's EventBus (see README): posts an event to every @Subscribe method
 * of its type, superclass methods included; a subscriber's exception is printed, not thrown.
 */
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private record Subscriber(Object owner, Method method)
    {
    }

    private final List<Subscriber> subscribers = new ArrayList<>();

    public synchronized void register(Object owner)
    {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass())
        {
            for (Method method : type.getDeclaredMethods())
            {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
                {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(owner, method));
                }
            }
        }
    }

    public synchronized void unregister(Object owner)
    {
        subscribers.removeIf(subscriber -> subscriber.owner == owner);
    }

    public void post(Object event)
    {
        List<Subscriber> current;
        synchronized (this)
        {
            current = new ArrayList<>(subscribers);
        }
        for (Subscriber subscriber : current)
        {
            if (!subscriber.method.getParameterTypes()[0].isInstance(event))
            {
                continue;
            }
            try
            {
                subscriber.method.invoke(subscriber.owner, event);
            }
            catch (InvocationTargetException e)
            {
                System.out.println("Uncaught exception in event subscriber " + subscriber.method);
                e.getCause().printStackTrace(System.out);
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }
}
