/* Stand-in of the host client's API (see README): draws its children as plain lines of text and keeps the lines it drew last. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
    private static final int LINE_HEIGHT = 16;

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private final List<String> drawnLines = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    public List<String> getDrawnLines()
    {
        return drawnLines;
    }

    public Dimension render(Graphics2D graphics)
    {
        drawnLines.clear();
        int y = 0;
        for (LayoutableRenderableEntity child : children)
        {
            y += LINE_HEIGHT;
            graphics.setColor(child instanceof TitleComponent ? ((TitleComponent) child).getColor() : Color.WHITE);
            graphics.drawString(child.getText(), 4, y - 4);
            drawnLines.add(child.getText());
        }
        return new Dimension(preferredSize.width, y);
    }
}
