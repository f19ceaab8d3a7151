package com.renvero.fcweb.network;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

/**
 * The FC web gateway's order reply: the order ids, the amount, the page to open and the server message. The
 * merchant id may be replaced by the order's own before the session starts.
 */
public class FCWebOdrResponse extends OdrResponse {
    @SerializedName("m_order_id")
    private String mOdrId;
    @SerializedName("order_id")
    private String odrId;
    @SerializedName("mid")
    private String mMid;
    @SerializedName("uid")
    private String uid;
    @SerializedName("pay_amount")
    private String odrAmt;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("msg")
    private String msg;

    public String getmOdrId() {
        return mOdrId;
    }

    public String getOdrId() {
        return odrId;
    }

    public String getmMid() {
        return mMid;
    }

    public void setmMid(String mMid) {
        this.mMid = mMid;
    }

    public String getUid() {
        return uid;
    }

    public String getOdrAmt() {
        return odrAmt;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMsg() {
        return msg;
    }
}
