/* Stand-in of the host client's API (see README): the kinds of chat message. */
package net.runelite.api;

public enum ChatMessageType
{
    /**
     * Only these two types exist here; RuneLite defines many more.
     */
    GAMEMESSAGE,
    PUBLICCHAT
}
