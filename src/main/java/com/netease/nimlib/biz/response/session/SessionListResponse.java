/*
 * Handles the service-7, command-29 reply by turning a counted list of records into SessionRef
 * objects and keeping the raw records for a log entry. It uses the marshal LoginPacket type: each
 * record is filled in place by body.readInto instead of being returned by PacketDecoder.
 */
package com.netease.nimlib.biz.response.session;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.session.SessionRef;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(serviceId = 7, commandId = "29")
public class SessionListResponse extends BaseResponse {
    /**
     * Package-private, so code in the same package can read or replace it directly, not only
     * through getSessions.
     */
    List<SessionRef> sessions;

    public List<SessionRef> getSessions() {
        return sessions;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int count = body.getCount();
        // Sized to count up front: a zero count yields an empty list, and a negative count makes
        // the ArrayList constructor throw before anything is read.
        sessions = new ArrayList<>(count);
        List<LoginPacket> logList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LoginPacket loginPacket = new LoginPacket();
            // Each readInto moves on through the body, so records are taken in order and logList
            // and sessions line up index for index.
            body.readInto(loginPacket);
            logList.add(loginPacket);
            SessionRef ref = SessionRef.fromPacket(loginPacket);
            sessions.add(ref);
        }
        com.netease.nimlib.push.packet.Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logAndGetByte("**Saeooi***ktah ***ehTp **soub**cuRn**cg**sse*Asg*Bn*ns*P*o*i*t*sh *Re**r*e", packet),
                    packet.getCommandId(),
                    StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.log(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("pLrpoeytstri"),
                    logList);
            Logger.info(StringDecoder.decode("**Saeoo ***shsen***otg **AtTn**cRud**ch**sse*ir**P**a*ep*R*sk*un** oesB*h"));
        }
        return null;
    }
}
