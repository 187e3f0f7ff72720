/* Stand-in of the host client's API (see README): the client's states. */
package net.runelite.api;

public enum GameState
{
    /**
     * Only four states here; RuneLite's enum has many more.
     */
    LOGIN_SCREEN,
    LOGGED_IN,
    LOADING,
    HOPPING
}
