/*
 * Handles the id 6, version "39" response, whose body is an int count followed by that many
 * LoginPacket properties. process stores the packets in a fresh list and logs them, and toItems
 * later converts them to AIChatResponse objects. process must run before toItems, which returns
 * null until then.
 */
package com.netease.nimlib.biz.response.handler;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.ai.packet.AIChatResponse;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PackUtils;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(id = 6, version = "39")
public class ListResponse extends BaseResponse {

    private List<LoginPacket> packets;

    /**
     * Returns null before process has run, but an empty list after a count of 0. Packets that
     * AIChatResponse.parse turns into null are dropped, so the result can be shorter than the
     * packet list.
     */
    public List<AIChatResponse> toItems() {
        if (packets == null) {
            return null;
        }
        List<AIChatResponse> responseItems = new ArrayList<>();
        for (LoginPacket packet : packets) {
            AIChatResponse item = AIChatResponse.parse(packet);
            if (item != null) {
                responseItems.add(item);
            }
        }
        return responseItems;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // The count comes first; a count of 0 or less reads no items and leaves an empty list.
        int size = body.readInt();
        // A new list on each call replaces any earlier result, so calling process twice keeps only
        // the second body.
        packets = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LoginPacket item = PackUtils.readProperty(body);
            packets.add(item);
        }
        Packet p = getPacket();
        if (p != null) {
            Logger.log(LogHelper.logBanner("**ACse***Gaeg***tsb** hs**eni**m **R**u**p*S tnI*k**en**er*o*", p), p.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.logField(p.getServiceId(), p.getCommandId(), StringDecoder.decode("pLrpoeytstri"), packets);
            Logger.logTitle(StringDecoder.decode("**ACsn***tho***Gmn***re***u **ae*eR**s*Ie*k*n*s *detp*** S*"));
        }
        return null;
    }
}
