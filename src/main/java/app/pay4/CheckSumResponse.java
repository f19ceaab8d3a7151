/*
 * Gson-mapped response holding a status and a checksum. toString builds readable text from a
 * decoded prefix, the quoted checksum and the status.
 */
package app.pay4;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.dispatch3.CameraErrorLogger;

import com.google.gson.annotations.SerializedName;

public class CheckSumResponse {
    /**
     * Gson fills these private fields by reflection from the named keys; a missing key leaves 0 or
     * null.
     */
    @SerializedName("status") private int status;
    @SerializedName("check_sum") private String checkSum;

    public final String checkSum(){return checkSum;}

    @Override public final String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("CymeulssmaeecuhessecC{hkRn=nocakc'pP"));
        BuilderAppender.appendQuoted(builder, checkSum, '\'', ",=s'sta ut");
        return CameraErrorLogger.appendIntAndBuild(builder, status, "'}");
    }

    /**
     * Sets status to 1 in place; within this class only toString reads it.
     */
    public final void markPaid() {
        this.status = 1;
    }
}
