/*
 * Handles service 1, command 5 responses that carry server key material. The generic process hook
 * reads nothing and returns null; the caller must instead invoke parseAsymmetric with the key
 * algorithm. That method reads one login property packet and fills the version, the two key
 * strings and the timestamp for the getters. The values are logged only when a packet header is
 * attached.
 */
package com.netease.nimlib.push.response;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.pack.LoginPacketReader;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * 非对称密钥响应
 */
@HandlerAnnotation(serviceId = 1, commandIds = "5")
public class AsymmetricKeyResponse extends BaseResponse {
    
    private int version;
    private String key1;
    private String key2;
    private long timestamp;
    
    public int getVersion() {
        return version;
    }
    
    /**
     * Returns null without consuming the body, because parsing depends on the algorithm and this
     * hook does not receive it.
     */
    @Override
    public PacketBody process(PacketBody body) throws Exception {
        return null;
    }

    /**
     * For every type, tag 2 is the version and tag 100 the timestamp; RSA keys come from tags 101
     * and 102, and SM2 keys from tags 103 and 104. For any other type the key fields keep their
     * earlier values, which are null on a fresh instance.
     */
    public PacketBody parseAsymmetric(PacketBody body, AsymmetricType asymmetricType) throws Exception {
        LoginPacket packet = LoginPacketReader.read(body);

        this.version = packet.getInteger(2);
        if (asymmetricType == AsymmetricType.RSA) {
            this.key1 = packet.getString(101);
            this.key2 = packet.getString(102);
        } else if (asymmetricType == AsymmetricType.SM2) {
            this.key1 = packet.getString(103);
            this.key2 = packet.getString(104);
        }
        this.timestamp = packet.getLong(100);

        PacketHeader responsePacket = getPacket();
        if (responsePacket != null) {
            Logger.logLine(
                    LogHelper.logAndGetByte(
                            "**oaeb*** et ***tps***tsn**To**gR**ae*Np*ee*s*r*n*n** i**ro*gi",
                            responsePacket), responsePacket.getCommandId(), StringDecoder.decode("code = ") + (int) getHttpStatus());

            Logger.logLine(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("v=  roiens") + version);
            Logger.logLine(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("key1 = ") + key1);
            Logger.logLine(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("key2 = ") + key2);
            Logger.logLine(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("cc=r  ") + timestamp);

            Logger.logBanner(StringDecoder.decode("**oaee***ersd***eR **to **ap**gt**Te*is*n**n*o**t**rpn*N *s*"));
        }
        
        // Returns null; callers read the results through the getters rather than through a
        // follow-on body.
        return null;
    }
    
    public String getKey1() {
        return key1;
    }
    
    public String getKey2() {
        return key2;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
}
