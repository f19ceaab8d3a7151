/*
 * Reads a server prompt with Gson and checks that room_type 2 makes it report a party room, and
 * that the nested channel object gives its room ID, an int anchor UID and party-video mode.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;

/** A live-room prompt from the server, with the channel the dialog joins. */
public class GuideDataGsonTest {
    @Test
    public void readsThePartyRoomAndItsChannel() {
        // owner_uid arrives as the string "42" and anchor_uid as the number 42. One is read back
        // as a string, the other as an int.
        String json = "{\"title\":\"t\",\"template_id\":1,\"room_type\":2,\"owner_uid\":\"42\","
                + "\"live_channel_info\":{\"live_id\":\"L1\",\"room_id\":\"R1\",\"room_type\":2,\"mode_type\":2,\"anchor_uid\":42}}";
        GuideData data = new Gson().fromJson(json, GuideData.class);
        assertTrue(data.isPartyRoom());
        assertEquals("42", data.getOwnerUid());
        assertEquals("R1", data.getLiveChannelInfo().getRoomId());
        assertEquals(42, data.getLiveChannelInfo().getAnchorUidInt());
        assertTrue(data.getLiveChannelInfo().isPartyVideoRoom());
    }
}
