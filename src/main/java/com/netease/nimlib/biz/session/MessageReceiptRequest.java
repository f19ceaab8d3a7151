/*
 * Builds a request, sent as service 0x07, command 0x18, that carries one tagged entry per message.
 * Each entry holds the session kind, sender, session account, server id, uuid, message time, build
 * time and the request-level session id. Null messages and session types other than P2P, Team and
 * SUPER_TEAM are skipped with a debug log. The count written ahead of the entries covers only the
 * entries kept.
 */
package com.netease.nimlib.biz.session;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiptRequest extends BaseRequest {

    private List<IMMessage> imMessages;
    private String sessionId;

    public MessageReceiptRequest(List<IMMessage> imMessages, String sessionId) {
        this.imMessages = imMessages;
        this.sessionId = sessionId;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();

        // A null or empty list yields an empty Packet with no count at all.
        if (imMessages != null && !imMessages.isEmpty()) {
            List<LoginPacket> messageEntries = new ArrayList<>();
            for (IMMessage imMessage : imMessages) {
                LoginPacket messageEntry = buildMessageEntry(imMessage);
                if (messageEntry != null) {
                    messageEntries.add(messageEntry);
                }
            }
            // The count is written after filtering, so three messages with one null give a count
            // of 2 followed by two entries.
            packet.putSize(messageEntries.size());
            for (LoginPacket messageEntry : messageEntries) {
                packet.put(messageEntry);
            }
        }

        return packet;
    }

    private LoginPacket buildMessageEntry(IMMessage imMessage) {
        if (imMessage == null) {
            TaggedLogger.d(StringDecoder.decode("DgctSReBsleflhstuqeMtaeee"), StringDecoder.decode("mu snl glis"));
            return null;
        }

        // accid starts as the message's session id and is kept for outgoing P2P messages and for
        // team sessions.
        String accid = imMessage.getSessionId();
        int sessionTag = 0;
        // P2P maps to tag 1, and Team and SUPER_TEAM map to tag 2. Any other type returns null, so
        // the caller drops it.
        switch (imMessage.getSessionType()) {
            case P2P:
                // 收到的点对点消息使用当前账号
                if (imMessage.getDirect() == MsgDirectionEnum.In) {
                    accid = SdkContext.getAccount();
                }
                sessionTag = 1;
                break;
            case Team:
            case SUPER_TEAM:
                sessionTag = 2;
                break;
            default:
                TaggedLogger.d(StringDecoder.decode("DgctSReBsleflhstuqeMtaeee"),
                        StringDecoder.decode("m rppoeud pspgeey,usttyt n=") + imMessage.getSessionType().name());
                return null;
        }
        LoginPacket packet2 = new LoginPacket();
        packet2.put(1, sessionTag);
        packet2.put(2, imMessage.getFromAccount());
        packet2.put(3, accid);
        packet2.put(4, imMessage.getServerId());
        packet2.put(5, imMessage.getUuid());
        packet2.put(6, imMessage.getTime());
        // Field 7 is the time this entry is built, not the message time in field 6, so rebuilding
        // the packet changes it.
        packet2.put(7, System.currentTimeMillis());
        // Every entry carries the same sessionId passed to the constructor.
        packet2.put(8, sessionId);

        return packet2;
    }

    @Override
    public byte getServiceId() {
        return 0x07;
    }

    @Override
    public byte getCommandId() {
        return 0x18;
    }
}
