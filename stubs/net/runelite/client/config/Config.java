/* Stand-in of the host client's API (see README): the base of a plug-in's settings interface. */
package net.runelite.client.config;

public interface Config
{
}
