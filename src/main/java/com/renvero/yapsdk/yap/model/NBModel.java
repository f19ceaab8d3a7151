package com.renvero.yapsdk.yap.model;

import com.google.gson.annotations.SerializedName;

/** One bank of the gateway's net-banking list: its name, channel code, icon and whether it is enabled (1). */
public class NBModel extends HeaderListData {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("icon")
    private String icon;
    @SerializedName("enable")
    private int enable;

    public NBModel() {
    }

    /** A copy, so the shared cache never hands out its own entries. */
    public NBModel(NBModel other) {
        super(other.header);
        this.name = other.name;
        this.code = other.code;
        this.icon = other.icon;
        this.enable = other.enable;
    }

    public String getCode() {
        return code;
    }

    /** Only 1 counts as enabled (as Walts). */
    public boolean isEnable() {
        return enable == 1;
    }
}
