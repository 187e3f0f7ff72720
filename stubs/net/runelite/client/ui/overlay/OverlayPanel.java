/* Stand-in of the host client's API (see README): an overlay drawn as a panel of lines; its children are cleared after each render. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
    protected final PanelComponent panelComponent = new PanelComponent();
    private OverlayPosition position = OverlayPosition.TOP_LEFT;

    public Dimension render(Graphics2D graphics)
    {
        Dimension size = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return size;
    }

    public PanelComponent getPanelComponent()
    {
        return panelComponent;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }
}
