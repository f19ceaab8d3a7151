/*
 * Builds a service 0x06, command 0x01 request whose Packet holds the int magic followed by a
 * LoginPacket with the session id and, when positive, a timestamp. The session id stays readable
 * through getSessionId after construction.
 */
package com.netease.nimlib.biz.request2;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class SessionSyncRequest extends BaseRequest {
    private int magic;
    private String sessionId;
    private long timestamp;

    public SessionSyncRequest(int magic, String sessionId, long timestamp) {
        this.magic = magic;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        LoginPacket loginPacket = new LoginPacket();
        // A timestamp of zero or below leaves key 7 out entirely. For example, timestamp 0 with
        // session id s gives a body of just key 8 set to s.
        if (timestamp > 0) {
            loginPacket.put(7, timestamp);
        }
        loginPacket.put(8, sessionId);

        packet.put(magic);
        packet.put(loginPacket);

        Logger.logBanner(StringDecoder.decode("**NRb*** kt***tqn**oe***e**e **u**e*o*s*T*s** i**ne*gG"));
        Logger.logPacket(getPacket());
        Logger.logRequest(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket);
        Logger.logBanner(StringDecoder.decode("**NRe***enn***ot** e***e**ts**e*o *u*q*dG**kT ****s*"));

        return packet;
    }

    @Override
    public byte getServiceId() {
        return 0x06;
    }

    @Override
    public byte getCommandId() {
        return 0x01;
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
