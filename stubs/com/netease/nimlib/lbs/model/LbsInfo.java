/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.lbs.model;

import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.report.info.LoginInfo;
import com.netease.nimlib.report.type.ClientType;

/**
 * The login details the server hands over in its LBS-info answer (LbsInfoResponse), read from the tags that
 * UserInfoRequest writes back (1 type, 2 app key, 3 device id, 100 app uid, 101 creation time, 102 pid), and the
 * time it was received.
 */
public class LbsInfo extends LoginInfo {
    private long time;

    public static LbsInfo fromPacket(LoginPacket packet) {
        LbsInfo info = new LbsInfo();
        if (packet == null) {
            return info;
        }
        if (packet.has(1)) {
            info.type = ClientType.of(packet.getInteger(1));
        }
        info.appKey = packet.getString(2);
        info.deviceId = packet.getString(3);
        if (packet.has(100)) {
            info.appUid = packet.getLong(100);
        }
        if (packet.has(101)) {
            info.createTime = packet.getLong(101);
        }
        if (packet.has(102)) {
            info.appPid = packet.getLong(102);
        }
        return info;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
