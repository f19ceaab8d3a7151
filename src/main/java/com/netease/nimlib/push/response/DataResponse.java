/*
 * Reads the service 1, command 1 response body as an int version, a byte array and a long
 * timestamp, in that fixed order. It keeps these values for the getters and logs them when a
 * packet header is attached, then returns null.
 */
package com.netease.nimlib.push.response;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.pack.PacketBody;

/**
 * 数据响应
 */
@HandlerAnnotation(serviceId = 1, commandIds = "1")
public class DataResponse extends BaseResponse {

    private int version;
    
    private byte[] data;
    
    private long timestamp;
    
    public int getVersion() {
        return version;
    }
    
    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // The order int, bytes, long must match how the sender wrote the body; reading out of
        // order shifts every later field.
        this.version = body.readInt();
        this.data = body.readBytes();
        this.timestamp = body.readLong();

        PacketHeader packet = getPacket();
        if (packet != null) {
            Logger.logLine(
                    LogHelper
                            .logAndGetByte(
                                    "**dse***HRb***hs***kg**s **e**a *p* n*i**e**en**na*o*",
                                    packet), packet.getCommandId(), StringDecoder.decode("code = ") + (int) getHttpStatus());

            Logger.logLine(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("v=  roiens") + version);
            // Concatenating a byte array to a string logs its type and identity hash, not its
            // contents.
            Logger.logLine(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("pyclbie =Ku ") + data);
            Logger.logLine(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("cc=r  ") + timestamp);

            Logger.logBanner(StringDecoder.decode("**dsn***np ** Rd**ss**ae**e**k**n*a*h*o** H*e***e**"));
        }
        
        return null;
    }
    
    public byte[] getData() {
        return data;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
}
