/* Stand-in of the host client's API (see README): posted once each game tick. */
package net.runelite.api.events;

public class GameTick
{
}
