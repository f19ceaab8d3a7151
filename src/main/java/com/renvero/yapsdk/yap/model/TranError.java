package com.renvero.yapsdk.yap.model;

/**
 * Why a gateway transaction failed: an error code (4 = the gateway answered with an error, 6 = the app side
 * failed) and its message.
 */
public class TranError {
    private final int code;
    private final String msg;

    public TranError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "TranError(code=" + code + ", msg=" + msg + ")";
    }
}
