/*
 * Gson-mapped order record whose fields bind to the snake_case keys in their annotations. Only
 * toString reads them, chaining decoded labels and values through the appender helpers and ending
 * with payStatus and '}'.
 */
package app.pay4;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.livecall.TextBuilders;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    /**
     * orderId and mOrderId bind to the separate keys order_id and m_order_id.
     */
    @SerializedName("order_id") private String orderId;
    @SerializedName("m_order_id") private String mOrderId;
    @SerializedName("status") private int status;
    @SerializedName("pay_status") private int payStatus;
    @SerializedName("mid") private String mid;
    @SerializedName("pay_type") private String payType;

    /**
     * Only status changes; payStatus keeps its parsed value.
     */
    public final void markSucceeded() {
        this.status = 1;
    }

    @Override public final String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("CyeIlnrP{'seRde=searOdcopnma"));
        BuilderAppender.appendQuoted(builder, mOrderId, '\'', ",dreI'ro=d ");
        BuilderAppender.appendQuoted(builder, orderId, '\'', ", mid='");
        BuilderAppender.appendQuoted(builder, mid, '\'', ",= tutssa");
        BuilderAppender.appendNumber(builder, status, ",eyTp'ap=y ");
        BuilderAppender.appendQuoted(builder, payType, '\'', ",tSapya=st u");
        // closeWithInt appends payStatus and then '}' and returns the finished string.
        return TextBuilders.closeWithInt(builder, payStatus, '}');
    }
}
