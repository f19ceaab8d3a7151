/*
 * Gson-mapped payment result with an overall status, a separate pay status, a transaction id and
 * two messages. Getters expose status, payStatus, tid and resMsg, while msg and mOrderId appear
 * only in toString.
 */
package app.pay4;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.livecall.TextBuilders;

import com.google.gson.annotations.SerializedName;

public class PayResult {
    /**
     * A missing key leaves the ints at 0 and the strings at null, because Gson assigns only the
     * keys that are present.
     */
    @SerializedName("status")
    private int status;
    
    @SerializedName("msg")
    private String msg;
    
    @SerializedName("m_order_id")
    private String mOrderId;
    
    @SerializedName("tid")
    private String tid;
    
    /**
     * Separate from status, and markSucceeded leaves it untouched.
     */
    @SerializedName("pay_status")
    private int payStatus;

    @SerializedName("res_msg")
    private String resMsg;
    
    public final int getStatus() {
        return status;
    }
    
    public final int getPayStatus() {
        return payStatus;
    }

    public final String getTid() {
        return tid;
    }

    public final String getResMsg() {
        return resMsg;
    }

    /**
     * Sets status to 1, so getStatus returns 1 afterwards whatever was parsed.
     */
    public final void markSucceeded() {
        this.status = 1;
    }

    @Override public final String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("SPprersIaorne'Readm=nrnOmdTsed{a"));
        BuilderAppender.appendQuoted(builder, mOrderId, '\'', ",tSapya=st u");
        BuilderAppender.appendNumber(builder, payStatus, ", tid='");
        BuilderAppender.appendQuoted(builder, tid, '\'', ", msg='");
        BuilderAppender.appendQuoted(builder, msg, '\'', ",= tutssa");
        // status is appended directly with a quote mark, then a label, resMsg and '}' complete the
        // string.
        return TextBuilders.closeWithString(builder.append(status).append('\'').append(StringDecoder.decode(",gs=r_s me")), resMsg, '}');
    }
}
