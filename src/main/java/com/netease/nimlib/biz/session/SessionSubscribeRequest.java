/*
 * Collects session keys through addSession and sends them as a list of strings in a service 0x07,
 * command 0x09 request. isEmpty lets callers check whether anything was added before sending.
 */
package com.netease.nimlib.biz.session;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.PackUtils;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class SessionSubscribeRequest extends BaseRequest {

    private List<String> sessions;

    public SessionSubscribeRequest() {
        this.sessions = new ArrayList<>(1);
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        PackUtils.putList(packet, sessions);

        return packet;
    }

    public boolean isEmpty() {
        return sessions.isEmpty();
    }

    public void addSession(String sessionId, SessionTypeEnum sessionType) {
        // Each entry is the type prefix joined with the session id by Helpers.joinBuilder. The
        // prefix is computed first, so an unsupported type throws before the list changes.
        String entry = Helpers.joinBuilder(new StringBuilder(), sessionTypePrefix(sessionType),
                sessionId);
        sessions.add(entry);
    }

    private String sessionTypePrefix(SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            return StringDecoder.decode("p2|p");
        } else if (sessionType == SessionTypeEnum.Team) {
            return StringDecoder.decode("tma|e");
        } else if (sessionType == SessionTypeEnum.Ysf) {
            return StringDecoder.decode("ys|f");
        }
        // Only P2P, Team and Ysf have prefixes. Any other type, or a null type, reaches this
        // throw.
        throw new IllegalArgumentException(StringDecoder.decode("op mpanttuds r.p  yo2aepln"));
    }

    @Override
    public byte getServiceId() {
        return 0x07;
    }

    @Override
    public byte getCommandId() {
        return 0x09;
    }
}
