package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply to a saved-card delete request: its status (1 = deleted) and the server's message.
 */
public class DeleteCardResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("msg")
    public String msg;

    /** The card was deleted (status 1). */
    public boolean isSuc() {
        return status == 1;
    }

    public String getMsg() {
        return msg;
    }
}
