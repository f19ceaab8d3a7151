/*
 * Builds the outgoing request for service 3, command 10. One or two LoginPacket properties go into
 * a PacketWriter, primary first, and then the packets are logged. The one-argument constructor
 * leaves the second packet null, so only the primary property is written.
 */
package com.netease.nimlib.biz.command;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketWriter;

public class DualRequest extends BaseRequest {

	private LoginPacket primary;
	private LoginPacket secondary;
	
	public DualRequest(LoginPacket packet) {
		this.primary = packet;
	}

	public DualRequest(LoginPacket first, LoginPacket second) {
		this.primary = first;
		this.secondary = second;
	}

	@Override
	public byte getCommandId() {
		return 10;
	}

    public LoginPacket getPrimary() {
        return primary;
    }

    @Override
	public byte getServiceId() {
		return 3;
	}

	@Override
	public PacketWriter buildPacket() {
		PacketWriter packet  = new PacketWriter();
		packet.putProperty(primary);
		// Only a non-null second packet is written, so a request made with the one-argument
		// constructor produces a body holding just one property.
		if (secondary!=null) {
			packet.putProperty(secondary);
		}
        Logger.logTitle(StringDecoder.decode("**a qg***prun***se **toe** e**dr**eb*e *i**t*s**u** fi*u *n*"));
        // Logging runs after the writer is filled and only reads the fields; the second packet is
        // handed to the log even when it is null.
        Logger.logField(getServiceId(), getCommandId(), StringDecoder.decode("usrfneoI"), primary);
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("aTapmgitasn"), secondary, "**a qd***tns***df ** rt**er**pe**e *s** *u* *o*nuu*ie**e**");
		return packet;
	}
}
