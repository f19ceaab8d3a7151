/*
 * Builds an outgoing packet for service 2, command 2 holding only a login property packet, while
 * keeping the address it was created with; the ids match the ones ClientListResponse is annotated
 * to handle.
 */
package com.netease.nimlib.push.request;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBuilder;
import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * Lbs请求
 */
public class LbsRequest extends BaseRequest {

    private final com.netease.nimlib.push.net.lbs.LbsAddress lbs;

    private LoginPacket loginPacket;
    
    public LbsRequest(com.netease.nimlib.push.net.lbs.LbsAddress lbs) {
        this.lbs = lbs;
    }
    
    /**
     * Must be called before buildPacket, which dereferences loginPacket when it logs tag 115, and
     * does so before anything is put into the builder.
     */
    public void setPacket(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }
    
    @Override
    public PacketBuilder buildPacket() {
        PacketBuilder packet = new PacketBuilder();
        Logger.logBanner(StringDecoder.decode("**it****eg***qn**ge**R**Li*o**s*u*e*  *****b **n"));
        Logger.logObject(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket);
        Logger.logLine(getServiceId(), getCommandId(), StringDecoder.decode("LuhospRtiunye ea T=qe tg") + loginPacket.getString(115));
        Logger.logBanner(StringDecoder.decode("**it*** u***o ***s**n *Ld*R**n*e**g**eq*****e*"));
        packet.putProperty(loginPacket);
        return packet;
    }
    
    @Override
    public byte getServiceId() {
        return 2;
    }
    
    @Override
    public byte getCommandId() {
        return 2;
    }
    
    /**
     * The address is only held for callers; buildPacket does not write it into the packet.
     */
    public com.netease.nimlib.push.net.lbs.LbsAddress getLbs() {
        return lbs;
    }
}
