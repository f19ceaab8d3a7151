package com.base.paysdk.pay.model;

/**
 * Why a payment failed, as the pay callback hears it: an error code (6 = the billing step failed) and its
 * message.
 */
public final class PayError {
    public final int code;
    public final String message;

    public PayError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
