/*
 * Checks which fields a ChatRoomTagsRequest writes when it is built from tags info with an empty
 * first value and a null last one.
 */
package com.netease.nimlib.chatroom.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTagsRequestTest {

    @Test
    public void emptyTagsAndUnsetNotifyAreLeftOut() {
        ChatRoomTagsRequest request = new ChatRoomTagsRequest(new ChatRoomTagsInfo("", "vip", true, null));

        LoginPacket sent = new LoginPacket();
        new PacketBody(request.buildPacket()).unpack(sent);

        assertFalse(sent.has(1));
        assertEquals("vip", sent.getString(2));
        // The true flag is written as the integer 1.
        assertEquals(1, sent.getInteger(3));
        // The null fourth argument leaves key 4 out, just as the empty string leaves out key 1.
        assertFalse(sent.has(4));
    }
}
