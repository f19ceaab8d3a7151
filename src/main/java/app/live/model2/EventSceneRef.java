/*
 * Immutable pairing of an EventScene with a string key, both set once at construction.
 */
package app.live.model2;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class EventSceneRef {
    public final EventScene scene;
    public final String sceneKey;

    public EventSceneRef(EventScene eventScene, String str) {
        this.scene = eventScene;
        this.sceneKey = str;
    }
}
