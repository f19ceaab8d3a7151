/*
 * Builds the service 8, command 1 request from a session property, a string list, a tag string and
 * an optional extra property, each set by its own setter. buildPacket writes them into a
 * PacketWriter in that fixed order, with the extra property last and only when it is non-null. It
 * then logs every part. getKeys and getMembers both return the same list reference that setKeys
 * stored.
 */
package com.netease.nimlib.biz.request3;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PackUtils;
import com.netease.nimlib.push.packet.pack.PacketWriter;

import java.util.List;

public class ListQueryRequest extends BaseRequest {

    private LoginPacket sessionPacket;

    private LoginPacket extraPacket;

    /**
     * Held by reference, so changes a caller makes to the list after setKeys but before
     * buildPacket show up in the written body.
     */
    private List<String> keys;

    private String tag;

    @Override
    public byte getServiceId() {
        return 8;
    }

    @Override
    public byte getCommandId() {
        return 1;
    }


    public void setSessionPacket(LoginPacket sessionPacket) {
        this.sessionPacket = sessionPacket;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtraPacket(LoginPacket extraPacket) {
        this.extraPacket = extraPacket;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public PacketWriter buildPacket() {
        PacketWriter packet = new PacketWriter();
        packet.putProperty(sessionPacket);
        // The key list is encoded by PackUtils.putStringList between the session property and the
        // tag, so the tag's position depends on that encoding.
        PackUtils.putStringList(packet, keys);
        packet.putString(tag);
        // The extra packet is the only optional part, and placing it last keeps every earlier
        // field at the same spot whether it is present or not.
        if (extraPacket != null)
            packet.putProperty(extraPacket);
        Logger.logTitle(StringDecoder.decode("**a  ****te **cme** ri** b**a**tg*e**u*e*q*ne****rts**e"));
        Logger.logField(getServiceId(), getCommandId(), StringDecoder.decode("tfnoi"), sessionPacket);
        // Logs the list and the tag after the body is complete; this does not change what was
        // written.
        Logger.log(getServiceId(), getCommandId(), StringDecoder.decode("m=  mreesb") + keys);
        Logger.log(getServiceId(), getCommandId(), StringDecoder.decode("ppso=  tirstc") + tag);
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("aTapmgitasn"), extraPacket, "**a  ****te***cmn** r ** e**a**td*e**u*e*q**e****rts**e");
        return packet;
    }

    public List<String> getKeys() {
        return keys;
    }

    /** The accounts of the team-create request (the key list, which the request logs as its members). */
    public List<String> getMembers() {
        return keys;
    }
}
