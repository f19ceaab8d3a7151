/*
 * Wraps a caller-built property packet as the chat room enter request, service 13 command 6. The
 * constructor marks the request as needing an ack. buildPacket writes the packet as the only body
 * field and logs it, and getPacket2 returns the same packet object that was passed in.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class ChatRoomEnterRequest extends BaseRequest {
    private LoginPacket packet;

    public ChatRoomEnterRequest(LoginPacket packet) {
        this.packet = packet;
        // This is the only request here that sets the BaseRequest ack flag in its constructor.
        this.setAckRequired(true);
    }

    @Override
    public Packet buildPacket() {
        Packet requestPacket = new Packet();
        requestPacket.put(this.packet);
        Logger.logBanner(StringDecoder.decode("**togs ***cmeg***ast***tee** ai**me** b*nq*eu*o*sn *r*re**h **s* "));
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("c sr adtemesnemgooash"), this.packet, "**togs****asu***emrd** et**nse**oe**m *t *r** *a*e*nh ***cqes* ");
        return requestPacket;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 6;
    }

    public LoginPacket getPacket2() {
        return this.packet;
    }
}
