/*
 * Copies client details from a LoginInfo into a LoginPacket and sends it, wrapped in a Packet, as
 * a service 0x06, command 0x20 request. The body is built once in the constructor. As a result,
 * the time under key 103 is the construction time, not the moment buildPacket runs, and every
 * buildPacket call reuses that same body.
 */
package com.netease.nimlib.biz.request2;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.report.info.LoginInfo;
import com.netease.nimlib.report.type.ClientType;

public class UserInfoRequest extends BaseRequest {

    private LoginPacket packet2;

    public UserInfoRequest(LoginInfo loginInfo) {
        packet2 = new LoginPacket();
        ClientType type = loginInfo.getType();
        // Each optional field is added only when present. A null type or boxed Long, or a string
        // that TextUtils.isEmpty reports as null or zero-length, leaves its key out.
        if (type != null) {
            packet2.put(1, type.getValue());
        }
        String appKey = loginInfo.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            packet2.put(2, appKey);
        }
        String deviceId = loginInfo.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            packet2.put(3, deviceId);
        }
        Long appUid = loginInfo.getAppUid();
        if (appUid != null) {
            packet2.put(100, appUid.longValue());
        }
        Long createTime = loginInfo.getCreateTime();
        if (createTime != null) {
            packet2.put(101, createTime.longValue());
        }
        Long appPid = loginInfo.getAppPid();
        if (appPid != null) {
            packet2.put(102, appPid.longValue());
        }
        // Key 103 is always written, holding the wall-clock time in milliseconds at construction.
        packet2.put(103, System.currentTimeMillis());
    }

    @Override
    public Packet buildPacket() {
        Packet packetUserInfo = new Packet();
        packetUserInfo.put(packet2);

        Logger.logBanner(StringDecoder.decode("**oes ***dRe***Iqn**le***eb**ti*pt*U *D* ***M*ec**au**t*g"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), packet2,
            "**oes****Mq **Ut ** cn**It**e**ae*d**e*t*R*dl****peu**D");
        return packetUserInfo;
    }

    @Override
    public byte getServiceId() {
        return 0x06;
    }

    @Override
    public byte getCommandId() {
        return 0x20;
    }
}
