/* Stand-in of the host client's ConfigManager (see README): settings kept in memory as text. */
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
    private final Map<String, String> values = new HashMap<>();

    public String getConfiguration(String group, String key)
    {
        return values.get(group + "." + key);
    }

    public void setConfiguration(String group, String key, String value)
    {
        values.put(group + "." + key, value);
    }

    /** A proxy answering each setting from the value set for its group and key, else from its default body. */
    @SuppressWarnings("unchecked")
    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : getConfiguration(group, item.keyName());
            if (value == null)
            {
                return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
            }
            return parse(method.getReturnType(), value);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Class<?> type, String value) throws ReflectiveOperationException
    {
        if (type == boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class)
        {
            return Integer.parseInt(value);
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class<Enum>) type, value);
        }
        return type == String.class ? value : type.getConstructor(String.class).newInstance(value);
    }
}
