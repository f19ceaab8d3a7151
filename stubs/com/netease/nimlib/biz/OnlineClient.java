/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * Another device the account is logged in on, as the login response lists it. The tree names one
 * field, the device id (LoginSyncHandler drops this device by it); it gives no tag for it, so it is
 * numbered 1 (no server here sends the list, the number only has to be consistent).
 */
public class OnlineClient {

    private String deviceId;

    /** The client the login response's property describes. */
    public static OnlineClient fromPacket(LoginPacket packet) {
        OnlineClient client = new OnlineClient();
        client.deviceId = packet.getString(1);
        return client;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
