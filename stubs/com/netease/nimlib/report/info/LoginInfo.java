/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.info;

import com.netease.nimlib.report.type.ClientType;

/**
 * Who a login is, as UserInfoRequest sends it: the client type, app key, device id, and the app's uid, creation
 * time and process id. Any of them may be absent (null).
 */
public class LoginInfo {
    protected ClientType type;
    protected String appKey;
    protected String deviceId;
    protected Long appUid;
    protected Long createTime;
    protected Long appPid;

    public ClientType getType() {
        return type;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getAppUid() {
        return appUid;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getAppPid() {
        return appPid;
    }
}
