/* Stand-in of the host client's API (see README): an event posted on the EventBus. */
package net.runelite.api.events;

import net.runelite.api.GameState;

public class GameStateChanged
{
    private final GameState gameState;

    public GameStateChanged(GameState gameState)
    {
        this.gameState = gameState;
    }

    public GameState getGameState()
    {
        return gameState;
    }
}
