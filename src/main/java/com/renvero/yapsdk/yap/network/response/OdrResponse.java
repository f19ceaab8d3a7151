package com.renvero.yapsdk.yap.network.response;

/**
 * Base of the gateways' order replies (parsed by Gson from the order request). {@code status} is not part of
 * the reply: the request that parsed it copies its own status onto it (1 marks the order as handled).
 */
public class OdrResponse {
    private transient int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
