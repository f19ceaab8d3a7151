/*
 * Gson-mapped response model for a transaction parameter submission. Each JSON key named in
 * @SerializedName fills the matching public field, and plain getters and setters expose those
 * fields. isSuc checks only the top-level status code, and toString renders the fields through
 * decoded string fragments.
 */
package com.renvero.yapsdk.yap.network.response;

import FieldFormatter.BuilderAppender;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class SendTranParamResponse {

    /**
     * Only a status equal to 1 counts as success in isSuc; tranStatus, mapped from pay_status, is
     * a separate value and is not consulted there.
     */
    public static final int STATUS_SUC = 1;

    @SerializedName("tid")
    public String tid;

    @SerializedName("m_order_id")
    public String mOdrId;

    @SerializedName("pay_status")
    public int tranStatus;

    @SerializedName("res_msg")
    public String resMsg;

    @SerializedName("msg")
    public String msg;

    @SerializedName("status")
    public int status;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOdrId() {
        return mOdrId;
    }

    public void setOdrId(String odrId) {
        this.mOdrId = odrId;
    }

    public int getTranStatus() {
        return tranStatus;
    }

    public void setTranStatus(int status) {
        this.tranStatus = status;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns true only when status is exactly STATUS_SUC. Any other value, including the int
     * default 0 that Gson leaves when the key is absent from the JSON, yields false.
     */
    public boolean isSuc() {
        return this.status == STATUS_SUC;
    }

    @Override
    public String toString() {
        // Builds the text piece by piece: a decoded prefix, then each field appended together with
        // its label fragment, and finally status followed by a closing brace character through
        // TextBuilders.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("SPprersIaorne'Readm=nrnOmdTsed{a"));
        BuilderAppender.appendField(sb, mOdrId, '\'', ",aa su=rtSttn");
        BuilderAppender.appendInt(sb, tranStatus, ",= esMrgs");
        BuilderAppender.appendField(sb, resMsg, '\'', ", tid='");
        BuilderAppender.appendField(sb, tid, '\'', ", msg='");
        BuilderAppender.appendField(sb, msg, '\'', ",= tutssa");
        return TextBuilders.appendIntChar(sb, status, '}');
    }
}
