/*
 * Follows one tile object by its id and world location through client events, so callers can learn
 * when it disappears. setTrackedObject records the object, id and location. A despawn of that
 * exact instance either clears the reference at once (game objects) or marks the tracker dirty
 * (wall objects). A wall object spawning with the same id and location re-attaches the reference.
 * A dirty flag from a wall despawn or any game state change is consumed on the next game tick,
 * which forgets everything and stamps lastDespawnTick.
 */
package mining.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.WallObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.WallObjectDespawned;
import net.runelite.api.events.WallObjectSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class ObjectTracker
{
    private static int[] constants;
    private final Client client;
    /**
     * Client tick count at the last despawn or dirty clear, so callers can measure how long ago
     * the object vanished.
     */
    private int lastDespawnTick;
    private TileObject trackedObject;
    private WorldPoint trackedLocation;
    private int trackedId;
    /**
     * Deferred clear request, acted on in onGameTick rather than inside the event that set it.
     */
    private boolean dirty;
    
    @Subscribe
    public void onGameObjectDespawned(final GameObjectDespawned gameObjectDespawned) {
        // Identity comparison, so only the exact tracked instance counts; id and location are kept
        // so a later wall spawn can still match.
        if (gameObjectDespawned.getGameObject() == this.trackedObject) {
            this.trackedObject = null;
            this.lastDespawnTick = this.client.getTickCount();
        }
    }
    
    @Subscribe
    public void onWallObjectSpawned(final WallObjectSpawned wallObjectSpawned) {
        final WallObject wallObject = wallObjectSpawned.getWallObject();
        if (this.matchesTracked(wallObject)) {
            this.trackedObject = wallObject;
            // Clearing dirty here means a wall that despawns and respawns at the same spot before
            // the next tick stays tracked as the new instance.
            this.dirty = (ObjectTracker.constants[0] != 0);
        }
    }
    
    @Subscribe
    public void onGameStateChanged(final GameStateChanged gameStateChanged) {
        this.dirty = (ObjectTracker.constants[1] != 0);
    }
    
    private boolean matchesTracked(final TileObject tileObject) {
        // With nothing tracked, trackedLocation is null, so equals returns false and nothing
        // matches.
        return tileObject.getId() == this.trackedId && tileObject.getWorldLocation().equals(this.trackedLocation);
    }
    
    static {
        initConstants();
    }
    
    public int getLastDespawnTick() {
        return this.lastDespawnTick;
    }
    
    @Inject
    public ObjectTracker(final Client client) {
        this.client = client;
    }
    
    public void setTrackedObject(final TileObject trackedObject) {
        this.trackedObject = trackedObject;
        if (trackedObject == null) {
            this.trackedLocation = null;
            // -1 marks that no id is tracked.
            this.trackedId = -" ".length();
        }
        else {
            this.trackedLocation = trackedObject.getWorldLocation();
            this.trackedId = trackedObject.getId();
        }
    }
    
    @Subscribe
    public void onGameTick(final GameTick gameTick) {
        // All three tracked fields are dropped together, so a later spawn cannot re-attach until
        // setTrackedObject is called again.
        if (this.dirty) {
            this.trackedObject = null;
            this.trackedLocation = null;
            this.trackedId = -" ".length();
            this.dirty = (ObjectTracker.constants[0] != 0);
            this.lastDespawnTick = this.client.getTickCount();
        }
    }
    
    /**
     * Fills 0, 1 and -1; index 0 reads as false and index 1 as true.
     */
    private static void initConstants() {
        (ObjectTracker.constants = new int[3])[0] = 0;
        ObjectTracker.constants[1] = " ".length();
        ObjectTracker.constants[2] = -" ".length();
    }
    
    public TileObject getTrackedObject() {
        return this.trackedObject;
    }
    
    @Subscribe
    public void onWallObjectDespawned(final WallObjectDespawned wallObjectDespawned) {
        if (wallObjectDespawned.getWallObject() == this.trackedObject) {
            this.dirty = (ObjectTracker.constants[1] != 0);
        }
    }
}
