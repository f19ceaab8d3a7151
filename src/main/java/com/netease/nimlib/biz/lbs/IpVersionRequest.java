/*
 * Builds the request that tells the server which IP versions the client accepts; it is sent as
 * service 0x18, command 0x01. buildPacket reads ipProtocolVersion from SdkContext options, writes
 * a code under key 1 of a LoginPacket, wraps that body in a Packet and logs it between two banner
 * lines.
 */
package com.netease.nimlib.biz.lbs;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.IPVersion;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * IP版本协议
 */
public class IpVersionRequest extends BaseRequest {

    @Override
    public Packet buildPacket() {
        LoginPacket packetIPActionReq = new LoginPacket();

        // 如果接口要求支持ipv4和ipv6
        if (SdkContext.getOptions() != null &&
            SdkContext.getOptions().ipProtocolVersion == IPVersion.ANY) {
            packetIPActionReq.put(1, 2);
        }
        // 如果接口要求支持ipv6
        else if (SdkContext.getOptions() != null &&
            SdkContext.getOptions().ipProtocolVersion == IPVersion.IPV6) {
            packetIPActionReq.put(1, 1);
        }
        // 默认只支持ipv4
        else {
            packetIPActionReq.put(1, 0);
        }
        Packet packet = new Packet();
        packet.put(packetIPActionReq);

        Logger.logBanner(StringDecoder.decode("**aee***Qnb***Ts***kg**t **R**o *q* n*i**e**te**hC*u*"));
        Logger.logRequest(getServiceId(), getCommandId(),
                StringDecoder.decode("p try po=er") + packetIPActionReq);
        Logger.logBanner(StringDecoder.decode("**aen***hq ** nd**ts**Ct**e**k**e*o*T*u** Q*R***e**"));
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 0x18;
    }

    @Override
    public byte getCommandId() {
        return 0x01;
    }
}
