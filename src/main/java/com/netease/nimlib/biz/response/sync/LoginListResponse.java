/*
 * Handles service-12 replies for both commands 5 and 6 with the same logic. It reads a counted run
 * of packed records through CallMediaHelper.appendEncodedPacket, then stores the body's timestamp
 * for getTimestamp.
 */
package com.netease.nimlib.biz.response.sync;

import app.call.ui.CallMediaHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.model.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(serviceId = 12, commandId = {"5", "6"})
public class LoginListResponse extends BaseResponse {
    private List<LoginPacket> loginPackets;

    public List<LoginPacket> getPackets() {
        return loginPackets;
    }

    private long timestamp;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int cnt = body.getCount();
        // Sized to cnt, so a negative count makes the ArrayList constructor throw before any
        // record is read.
        loginPackets = new ArrayList<LoginPacket>(cnt);
        // the helper reads one entry into the list and returns the next index
        for (int i = 0; i < cnt; i = CallMediaHelper.appendEncodedPacket(body, loginPackets, i, 1)) {
        }
        // Read only after the loop has taken every record, so it stays 0 if reading fails partway.
        timestamp = body.getTimestamp();
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
