/* Stand-in of the host client's API (see README): where an overlay is drawn. */
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
    TOP_LEFT,
    BOTTOM_LEFT
}
