/*
 * Builds the request for service 8, command 7 from two LoginPacket fields that are set through
 * setters rather than a constructor. A caller sets the primary packet, optionally the secondary,
 * and then calls buildPacket. That method writes the primary, then the secondary when present,
 * into a fresh PacketWriter and logs both.
 */
package com.netease.nimlib.biz.request3;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketWriter;

public class ChainRequest extends BaseRequest {

    private LoginPacket primary;
    private LoginPacket secondary;

    @Override
    public byte getServiceId() {
        return 8;
    }

    @Override
    public byte getCommandId() {
        return 7;
    }


    public LoginPacket getPrimary() {
        return primary;
    }

    public void setPrimary(LoginPacket primary) {
        this.primary = primary;
    }

    public void setSecondary(LoginPacket secondary) {
        this.secondary = secondary;
    }

    @Override
    public PacketWriter buildPacket() {
        PacketWriter packet = new PacketWriter();
        // Primary is written with no null check, so setPrimary should be called before
        // buildPacket; it always sits ahead of the secondary in the body.
        packet.putProperty(primary);
        // A null secondary is skipped, leaving a body of one property.
        if (secondary != null) {
            packet.putProperty(secondary);
        }
        Logger.logTitle(StringDecoder.decode("**a  ****te **ume** ri** b**a**tg*e**u*e*q*nd****pts**e"));
        Logger.logField(getServiceId(), getCommandId(), StringDecoder.decode("tfnoi"), primary);
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("aTapmgitasn"), secondary, "**a  ***uat***eu***te**ts**m**  *r* d*n**e**eq**dp*e*");
        return packet;
    }
}
