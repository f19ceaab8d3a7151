package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the gateways' order replies. The request reads the reply's status first: when it is not 1 the whole
 * reply (status and message) is parsed into the response; when it is 1 only the data part is, and the request
 * copies status 1 onto it. So 1 means the order was created; 0 means the reply carried no status.
 */
public class OdrResponse {
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The order was created (status 1). */
    public boolean isSuc() {
        return status == 1;
    }

    /** The server answered with a failure status for the order (any status other than 1, when there is one). */
    public boolean isOdrError() {
        return status != 1 && status != 0;
    }
}
