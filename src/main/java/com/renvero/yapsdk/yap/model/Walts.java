package com.renvero.yapsdk.yap.model;

import com.google.gson.annotations.SerializedName;

/** One wallet of the gateway's wallet list: its name, channel code, icon and whether it is enabled (1). */
public class Walts extends HeaderListData {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("icon")
    private String icon;
    @SerializedName("enable")
    private int enable;

    public Walts() {
    }

    /** A copy, so the shared cache never hands out its own entries. */
    public Walts(Walts other) {
        super(other.header);
        this.name = other.name;
        this.code = other.code;
        this.icon = other.icon;
        this.enable = other.enable;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    /** Only 1 counts as enabled. */
    public boolean isEnable() {
        return enable == 1;
    }
}
