/*
 * Builds an outgoing packet for service 1, command 1 made of an int version followed by a byte
 * payload, and logs the version; DataResponse is annotated for the same ids and reads a version
 * and then bytes in the same order.
 */
package com.netease.nimlib.push.request;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBuilder;

/**
 * 数据请求
 */
public class RawDataRequest extends BaseRequest {
    
    private int version;
    private byte[] payload;
    
    public RawDataRequest(int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
    }
    
    @Override
    public PacketBuilder buildPacket() {
        PacketBuilder packet = new PacketBuilder();
        // Version goes first and payload second; swapping them would misalign the reader on the
        // receiving side.
        packet.putInt(version);
        packet.putBytes(payload);

        Logger.logBanner(StringDecoder.decode("**dqg***aei***kb** u***R**n **t*s *s*e*nH**eae****h*"));
        Logger.logLine(getServiceId(), getCommandId(), StringDecoder.decode("v=  roiens") + version);
        Logger.logBanner(StringDecoder.decode("**dqd***se***au***kn**e**H * e*a*****h*tR**ns**e* "));

        return packet;
    }
    
    @Override
    public byte getServiceId() {
        return 1;
    }
    
    @Override
    public byte getCommandId() {
        return 1;
    }
}
