/*
 * Sends a spatial location update as service 13 command 33. The constructor converts the location
 * into a property packet straight away, copying primitive values, so later changes to the location
 * object do not reach the request. buildPacket sends that packet as the only body field.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomSpatialLocation;

public class ChatRoomLocationRequest extends BaseRequest {
    private LoginPacket packet;

    public ChatRoomLocationRequest(ChatRoomSpatialLocation location) {
        this.packet = this.buildAttributes(location);
    }

    private LoginPacket buildAttributes(ChatRoomSpatialLocation location) {
        LoginPacket attributes = new LoginPacket();

        // With enableChatRoomLocation off, the location is never read, and buildPacket sends an
        // empty property packet. With it on, location must not be null.
        if(SdkContext.getOptions().enableChatRoomLocation) {
            Double x = location.getX();
            // Keys 1 to 4 hold x, y, z and distance; a null value leaves its key out rather than
            // sending zero. For example x=1.5 with y, z and distance null yields a packet holding
            // only key 1.
            if (x != null) {
                attributes.put(1, x.doubleValue());
            }

            Double y = location.getY();
            if (y != null) {
                attributes.put(2, y.doubleValue());
            }

            Double z = location.getZ();
            if (z != null) {
                attributes.put(3, z.doubleValue());
            }

            Double distance = location.getDistance();
            if (distance != null) {
                attributes.put(4, distance.doubleValue());
            }
        }

        return attributes;
    }

    @Override
    public Packet buildPacket() {
        Packet p = new Packet();
        p.put(this.packet);
        Logger.logBanner(StringDecoder.decode("**araqg***ptte ** ait***cc **d u**eoi*uon*he*tr*oe* *n*b **lms****o*"));
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("c lhpao tercunttaoomoida"), this.packet, "**araqd***toot***e r **dlu** oe** tn*pi**t *ae*c*h*c*o*snu*me** **");
        return p;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 33;
    }
}
