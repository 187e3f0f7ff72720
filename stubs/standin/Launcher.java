/*
 * The start (see README): does the host client's part for the plug-in, and no more. It builds the
 * injector with the stand-in's bindings, starts SquireMiner through the stand-in plug-in manager,
 * loads a world file, posts a GameTick for each tick with the events the file lists at that tick,
 * prints each tick's current task and actions, renders the overlay to a PNG and stops the plug-in.
 */
package standin;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.mining.SquireMiner;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

public final class Launcher
{
    private final EventBus eventBus = new EventBus();
    private final ConfigManager configManager = new ConfigManager();
    private final OverlayManager overlayManager = new OverlayManager();
    private final PluginManager pluginManager;
    private final WorldFile world;
    private Plugin plugin;

    /** Empties the game, then loads the world file's text into it. */
    public Launcher(String worldText)
    {
        Game.reset();
        Injector injector = Guice.createInjector(binder ->
        {
            binder.bind(Client.class).toInstance(new Client());
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        pluginManager = injector.getInstance(PluginManager.class);
        world = new WorldFile(worldText, configManager, eventBus);
    }

    public <T extends Plugin> T start(Class<T> type) throws Exception
    {
        T started = pluginManager.startPlugin(type);
        plugin = started;
        return started;
    }

    public void stop() throws Exception
    {
        pluginManager.stopPlugin(plugin);
    }

    /** The next game tick: the world file's events at that tick, then a GameTick. */
    public void tick()
    {
        Game.tick++;
        world.applyEvents(Game.tick);
        eventBus.post(new GameTick());
    }

    public List<OverlayPanel> getOverlays()
    {
        return overlayManager.getOverlays();
    }

    /** Renders every overlay into an image written to `png`, and answers the lines drawn. */
    public List<String> render(File png) throws IOException
    {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(30, 30, 30));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        List<String> lines = new ArrayList<>();
        for (OverlayPanel overlay : overlayManager.getOverlays())
        {
            try
            {
                if (overlay.render(graphics) != null)
                {
                    lines.addAll(overlay.getPanelComponent().getDrawnLines());
                }
            }
            catch (RuntimeException e)
            {
                System.out.println("Error during overlay rendering");
                e.printStackTrace(System.out);
            }
        }
        graphics.dispose();
        png.getAbsoluteFile().getParentFile().mkdirs();
        ImageIO.write(image, "png", png);
        return lines;
    }

    public static void main(String[] args) throws Exception
    {
        Launcher launcher = new Launcher(Files.readString(Path.of(args[0])));
        SquirePlugin plugin = launcher.start(SquireMiner.class);
        for (int i = 0; i < launcher.world.getTicks(); i++)
        {
            launcher.tick();
            System.out.println("tick " + Game.tick + ": task " + plugin.getManager().getCurrentTask());
        }
        File png = new File(args.length > 1 ? args[1] : "target/overlay.png");
        for (String line : launcher.render(png))
        {
            System.out.println("overlay: " + line);
        }
        System.out.println("overlay written to " + png);
        launcher.stop();
    }
}
