/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import java.io.Serializable;

/** Account and token an IM login uses, with the optional app key and auth settings. */
public class LoginInfo implements Serializable {
    private final String account;
    private final String token;
    private String appKey;
    private int authType;
    private String loginExt;
    private int customClientType;
    private String deviceId;
    private long createTime = System.currentTimeMillis();

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public LoginInfo(String account, String token, int authType, String loginExt) {
        this(account, token);
        this.authType = authType;
        this.loginExt = loginExt;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getAuthType() {
        return authType;
    }

    public String getLoginExt() {
        return loginExt;
    }

    public int getCustomClientType() {
        return customClientType;
    }

    public void setCustomClientType(int customClientType) {
        this.customClientType = customClientType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Both account and token are set. */
    public boolean valid() {
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    @Override
    public String toString() {
        return "LoginInfo{" + account + "}";
    }
}
