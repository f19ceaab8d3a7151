package com.prirerex.lite.vibe.app.lib_commons.model.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Scene codes go to the server and come back from pages; each names one scene. */
public class EventSceneTest {
    @Test
    public void sceneCodesRoundTripAndUnknownOnesAreNull() {
        for (EventScene scene : EventScene.values()) {
            assertEquals(scene, EventScene.keyToScene(scene.getSceneCode()));
            assertEquals(scene, EventScene.Companion.fromValue(scene.getSceneCode()));
        }
        assertNull(EventScene.keyToScene("no_such_scene"));
        assertNull(EventScene.keyToScene(null));
    }
}
