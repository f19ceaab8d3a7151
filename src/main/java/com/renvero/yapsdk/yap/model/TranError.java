package com.renvero.yapsdk.yap.model;

/**
 * Why a gateway transaction failed: an error code (4 = the gateway answered with an error, 6 = the app side
 * failed) and its message.
 */
public class TranError {
    /** The fields under the gateway model's own names (the pay processor reads them directly). */
    public final int mCode;
    public final String mMsg;

    public TranError(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return "TranError(code=" + mCode + ", msg=" + mMsg + ")";
    }
}
