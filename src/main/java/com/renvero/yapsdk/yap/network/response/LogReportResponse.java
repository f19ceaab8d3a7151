package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply to a log upload (LogReportRequest): its status (1 = stored) and the server's message.
 */
public class LogReportResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("msg")
    public String msg;

    @Override
    public String toString() {
        return "LogReportResponse{status=" + status + ", msg=" + msg + "}";
    }
}
