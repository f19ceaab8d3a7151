/*
 * Builds a service 0x07, command 0x19 request that lists sessions, each with its stored time tag
 * from SessionTimeTags. The constructor maps every id and type pair to a LoginPacket immediately,
 * so time tags are read at construction. buildPacket later writes the count followed by each
 * entry.
 */
package com.netease.nimlib.biz.session;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.SessionTimeTags;
import com.netease.nimlib.util.CollectionUtils;

import java.util.List;

public class SessionListRequest extends BaseRequest {

    private List<LoginPacket> sessions;

    public SessionListRequest(List<Pair<String, SessionTypeEnum>> imSessions) {
        sessions = CollectionUtils.map(imSessions, this::toSessionPacket);
    }

    private LoginPacket toSessionPacket(final Pair<String, SessionTypeEnum> imSession) {
        return buildSessionEntry(imSession, SessionTimeTags.getTimeTag(imSession.first, imSession.second));
    }

    @Override
    public Packet buildPacket() {
        final Packet packet = new Packet();
        // When CollectionUtils.isEmpty reports no sessions, the Packet is returned with no size
        // written.
        if (CollectionUtils.isEmpty(sessions)) {
            return packet;
        }

        packet.putSize(sessions.size());
        for (LoginPacket session : sessions) {
            packet.put(session);
        }
        return packet;
    }

    private LoginPacket buildSessionEntry(Pair<String, SessionTypeEnum> imSession, long ts) {
        LoginPacket looginItem = new LoginPacket();
        // A null pair, empty id or null type leaves the entry as an empty LoginPacket, which
        // buildPacket still counts and sends. Key 1 is 1 only for Team; every other type, P2P
        // included, gives 0.
        if (imSession != null && !TextUtils.isEmpty(imSession.first) && imSession.second != null) {
            looginItem.put(1, (SessionTypeEnum.Team == imSession.second) ? 1 : 0);
            looginItem.put(2, imSession.first);
            looginItem.put(3, ts);
        }

        return looginItem;
    }

    @Override
    public byte getServiceId() {
        return 0x07;
    }

    @Override
    public byte getCommandId() {
        return 0x19;
    }

    public List<LoginPacket> getSessions() {
        return sessions;
    }
}
