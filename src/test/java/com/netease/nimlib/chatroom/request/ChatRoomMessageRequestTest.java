/*
 * Builds a ChatRoomMessageRequest from a property set, parses the bytes from buildPacket back into
 * a new set, and checks the header ids and each field.
 */
package com.netease.nimlib.chatroom.request;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomMessageRequestTest {

    @Test
    public void roomMessageGoesOutUnderItsIdsWithEveryField() {
        LoginPacket message = new LoginPacket();
        message.put(1, "room-42");
        message.put(3, "hello");
        message.put(5, 100);
        ChatRoomMessageRequest request = new ChatRoomMessageRequest(message);

        // Reads the bytes from buildPacket back into a fresh property set so the fields can be
        // compared one by one.
        PacketBody body = new PacketBody(request.buildPacket());
        LoginPacket sent = new LoginPacket();
        body.unpack(sent);

        assertEquals(13, request.getPacket().getServiceId());
        assertEquals(35, request.getPacket().getCommandId());
        assertEquals("room-42", sent.getString(1));
        assertEquals("hello", sent.getString(3));
        assertEquals(100, sent.getInteger(5));
        // Nothing is left after the property set, so the request writes no extra bytes.
        assertEquals(0, body.available());
    }
}
