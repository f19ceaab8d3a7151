/*
 * Builds a chat room member profile update request, service 13 command 15. The body fields are
 * written in a fixed order. First comes a property packet with the nick at key 5, the avatar at
 * key 6 and the extension as JSON at key 7. Then come the ack flag, the channel string and the
 * needSave flag, and finally an anti-spam packet with the business id, but only when a config was
 * supplied. The two constructors differ only in that last packet.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.antispam.model.AntiSpamConfig;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.session.SessionKeys;

public class ChatRoomMemberUpdateRequest extends BaseRequest {
    private LoginPacket packet;
    /**
     * Sent as the second body field; this class does not call setAckRequired on the request
     * itself.
     */
    private boolean ackRequired;
    private String channel;
    private boolean needSave;
    private LoginPacket antiSpamPacket;

    public ChatRoomMemberUpdateRequest(ChatRoomMemberUpdate member, boolean ackRequired, String channel) {
        this.packet = this.buildAttributes(member);
        this.ackRequired = ackRequired;
        this.channel = channel;
        this.needSave = member.isNeedSave();
    }

    private LoginPacket buildAttributes(ChatRoomMemberUpdate member) {
        LoginPacket attributes = new LoginPacket();
        // All three keys are put without any null or empty check, unlike ChatRoomTagsRequest,
        // which leaves unset values out.
        attributes.put(5, member.getNick());
        attributes.put(6, member.getAvatar());
        attributes.put(7, SessionKeys.toJson(member.getExtension()));
        return attributes;
    }

    public ChatRoomMemberUpdateRequest(ChatRoomMemberUpdate member, boolean ackRequired, String channel, AntiSpamConfig antiSpamConfig) {
        this.packet = this.buildAttributes(member);
        this.ackRequired = ackRequired;
        this.channel = channel;
        this.needSave = member.isNeedSave();
        // Any non-null config adds the anti-spam packet, even when the business id is empty; the
        // packet is then empty but still appended.
        if (antiSpamConfig != null) {
            this.antiSpamPacket = new LoginPacket();
            String businessId = antiSpamConfig.getAntiSpamBusinessId();
            if (!TextUtils.isEmpty(businessId)) {
                this.antiSpamPacket.put(1, businessId);
            }
        }
    }

    @Override
    public Packet buildPacket() {
        Packet requestPacket = new Packet();
        requestPacket.put(this.packet);
        requestPacket.put(this.ackRequired);
        requestPacket.put(this.channel);
        requestPacket.put(this.needSave);
        // The optional packet goes last, so the first four body fields keep their positions
        // whether or not it is present.
        if (this.antiSpamPacket != null) {
            requestPacket.put(this.antiSpamPacket);
        }
        Logger.logBanner(StringDecoder.decode("**ao qg***prie **  nt***me **dru**efi*uln*ye*tr*oe* *o*b **o s****m*"));
        Logger.logRequest(this.getServiceId(), this.getCommandId(), StringDecoder.decode("prptroye"), this.packet);
        Logger.logRequest(this.getServiceId(), this.getCommandId(), StringDecoder.decode("nfNe=  diteyo") + this.ackRequired);
        Logger.logRequest(this.getServiceId(), this.getCommandId(), StringDecoder.decode("ntyitfx =Eo ") + this.channel);
        Logger.logRequest(this.getServiceId(), this.getCommandId(), StringDecoder.decode("n vae de=Se") + this.needSave);
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("aTapmgitasn"), this.antiSpamPacket, "**ao qd***tmft***err **dou** oe** in*pn**r * e*e*y*m*l*sou* e** **");
        return requestPacket;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 15;
    }
}
