package com.prirerex.lite.vibe.app.lib_commons.model.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Scene codes go to the server and come back from pages; each names one scene. */
public class EventSceneTest {
    @Test
    public void sceneCodesRoundTripAndUnknownOnesFallBack() {
        assertEquals("live_room_pay", EventScene.LiveRoomPay.getSceneCode());
        assertEquals("system_call", EventScene.SYSTEM_CALL.getSceneCode());
        for (EventScene scene : EventScene.values()) {
            assertEquals(scene, EventScene.keyToScene(scene.getSceneCode()));
        }
        assertNull(EventScene.Companion.fromValue("no_such_scene"));
        assertEquals(EventScene.UNKNOWN, EventScene.keyToScene(null));
    }
}
