/*
 * Handles the service-6, command-1 reply by reading a counted run of packed records into
 * loginPackets. When a header is attached, it then logs the header, the status code and the list.
 * Reading each record is left to CallMediaHelper.appendEncodedPacket, and the loop is driven by
 * the index that helper returns.
 */
package com.netease.nimlib.biz.response.misc;

import app.call.ui.CallMediaHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.model.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(serviceId = 6, commandId = "1")
public class PacketListResponse extends BaseResponse {
    private List<LoginPacket> loginPackets;

    public List<LoginPacket> getPackets() {
        return loginPackets;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // A fresh list is made on every call, so once process has run getPackets returns an empty
        // list rather than null for a zero count.
        loginPackets = new ArrayList<LoginPacket>();
        // The loop ends once the returned index reaches cnt. If each call returns i + 1, a count
        // of 3 steps through 0, 1, 2 and stops at 3 with three records appended. A zero or
        // negative count skips the loop entirely.
        int cnt = body.getCount();
        // the helper reads one entry into the list and returns the next index
        for (int i = 0; i < cnt; i = CallMediaHelper.appendEncodedPacket(body, loginPackets, i, 1)) {
        }

        Packet packet = getPacket();
        if (packet != null) {
            Logger.info(StringDecoder.decode("**NR ****on **Gne** ei**Tb**e**og*s**o*s*p*nt****ees**k"));
            Logger.log(packet);
            Logger.log(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.log(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("tknose"),
                    loginPackets);
            Logger.info(StringDecoder.decode("**NR ***Gee***so***oe**os**n**T *e* d*n**k**np**te*s*"));
        }
        return null;
    }
}
