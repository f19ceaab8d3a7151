/*
 * A pay method parsed by Gson with name, icon, code and enable flag; the copy constructor clones
 * all four.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class PayMethod2 extends BaseModel {

    @SerializedName("icon")
    private final String icon;
    @SerializedName("code")
    private final String code;
    @SerializedName("enable")
    private int enabled;

    public PayMethod2(PayMethod2 payMethod) {
        super(payMethod.name);
        this.code = payMethod.code;
        this.icon = payMethod.icon;
        this.enabled = payMethod.enabled;
    }

    public final String getCode() {
        return code;
    }

    /**
     * Only the value 1 counts as enabled; 0 or any other number reads as disabled.
     */
    public final boolean isEnabled() {
        return enabled == 1;
    }
}
