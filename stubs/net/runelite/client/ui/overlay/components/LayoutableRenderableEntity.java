/* Stand-in of the host client's API (see README): a child of a panel, drawn as one line of text. */
package net.runelite.client.ui.overlay.components;

public interface LayoutableRenderableEntity
{
    /** The line as text; a null text draws as empty. */
    String getText();
}
