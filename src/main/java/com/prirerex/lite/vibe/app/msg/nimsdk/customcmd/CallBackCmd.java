package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import StringDecoder.StringDecoder;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The call-back notice: a user asks the anchor to call back. Gson fills the caller's fields from
 * the same keys as ServerCallCmd's; the call-back screen gets it as an intent extra (Serializable)
 * and shows the caller built by toUserInfo.
 */
public final class CallBackCmd extends NotificationCmd implements Serializable {

    private String uid;

    @SerializedName("utype")
    private String uType;

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("avatar_url")
    private String avatarUrl;

    private String gender;

    private String country;

    /** Boxed so a missing age stays null; toUserInfo turns null into 0. */
    private Integer age;

    public final String getUid() {
        return uid;
    }

    public final String getNickName() {
        return nickName;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(uid != null ? uid : StringDecoder.decode(""));
        userInfo.setUtype(uType);
        userInfo.setNickName(nickName);
        userInfo.setAvatarUrl(avatarUrl);
        userInfo.setGender(gender);
        userInfo.setAge((age != null ? age : 0));
        userInfo.setCountry(country);
        return userInfo;
    }
}
