/*
 * Sends a team SessionRef through toPacket, a Packet and PacketBody.unpack, rebuilds it with
 * fromPacket, and checks that it comes out the same.
 */
package com.netease.nimlib.session;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionRefTest {

    @Test
    public void teamSessionSurvivesTheTripThroughAPacketBody() throws Exception {
        SessionRef sent = new SessionRef(SessionTypeEnum.Team, "team-7", 1700000000123L);

        Packet packet = new Packet().put(sent.toPacket());
        LoginPacket read = new LoginPacket();
        new PacketBody(packet).unpack(read);
        SessionRef received = SessionRef.fromPacket(read);

        // The JSON texts are compared, so every field that toJson writes must survive the trip.
        assertEquals(sent.toJson().toString(), received.toJson().toString());
    }
}
