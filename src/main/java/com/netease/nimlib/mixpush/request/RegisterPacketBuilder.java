/*
 * Serializes a push-token registration request for service 3, command 1. The fields are the token
 * name, the token, a zero int, and then a property map that carries the record's extra value under
 * key 1.
 */
package com.netease.nimlib.mixpush.request;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.push.packet.login.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * 推送Token注册请求
 */
public class RegisterPacketBuilder extends BaseRequest {

    private PushTokenRecord record;

    public RegisterPacketBuilder(PushTokenRecord record) {
        this.record = record;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        // Without a record, the first three fields are written from fixed strings and a zero, and
        // a string takes the map's place, so nothing reads the null record.
        if (record == null) {
            packet.putString(StringDecoder.decode(""));
            packet.putString(StringDecoder.decode(""));
            packet.putInt(0);
            packet.putString(StringDecoder.decode(""));
            return packet;
        }
        packet.putString(record.getTokenName());
        packet.putString(record.getToken());
        packet.putInt(0);
        final LoginPacket extra = new LoginPacket();
        // Field order matters here: the map is appended only after name, token and the zero int.
        extra.put(1, record.getExtra());
        packet.putProperties(extra);
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 3;
    }

    @Override
    public byte getCommandId() {
        return 1;
    }
}
