/*
 * A wallet payment method whose icon, code and enable flag are read from JSON, with a copy
 * constructor.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class WalletMethod extends BaseModel implements Cloneable {

    @SerializedName("icon")
    private final String icon;

    @SerializedName("code")
    private final String code;

    @SerializedName("enable")
    private int enable;

    /**
     * Passes name to the base constructor and copies the three local fields from src.
     */
    public WalletMethod(WalletMethod src) {
        super(src.name);
        this.code = src.code;
        this.icon = src.icon;
        this.enable = src.enable;
    }


    public final String getCode() {
        return code;
    }

    public final boolean isEnabled() {
        // Only a flag of exactly 1 counts as enabled.
        return (enable == 1);
    }
}
