package com.renvero.yapsdk.yap.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the gateway's pay-method list (from the config reply, or built for an installed app). viewType
 * says what kind of row it is, data is its label and code the channel code or package name. Sorts by priority,
 * lowest first.
 */
public class NativeListData implements Comparable<NativeListData> {
    @SerializedName("type")
    public int viewType;
    @SerializedName("name")
    public String data;
    @SerializedName("icon")
    public String icon;
    @SerializedName("code")
    public String code;
    @SerializedName("priority")
    public int priority;
    @SerializedName("enable")
    public int enable;
    /** Loaded from the installed app; kept out of Gson output. */
    public transient Drawable iconDrawable;
    /**
     * The entry's own gateway type and merchant group (SdkConfigCallback records them per option); the reply's
     * defaults are default_sdk_pay_type / default_p_mid_group, the entry keys are their unprefixed form (not from the
     * tree). Null when the entry carries none.
     */
    @SerializedName("sdk_pay_type")
    public String sdkTranType;
    @SerializedName("p_mid_group")
    public String pMidGroup;

    public NativeListData() {
    }

    /** A new row with the same values (ConfigPresenter hands the adapter copies of the enabled rows). */
    public static NativeListData copy(NativeListData other) {
        NativeListData item = new NativeListData();
        item.viewType = other.viewType;
        item.data = other.data;
        item.icon = other.icon;
        item.code = other.code;
        item.priority = other.priority;
        item.enable = other.enable;
        item.iconDrawable = other.iconDrawable;
        item.sdkTranType = other.sdkTranType;
        item.pMidGroup = other.pMidGroup;
        return item;
    }

    /** 1 = enabled. */
    public boolean isEnable() {
        return enable == 1;
    }

    @Override
    public int compareTo(NativeListData other) {
        return Integer.compare(priority, other.priority);
    }

    public static final class Builder {
        private final int viewType;
        private final String data;
        private String code;
        private int priority;
        private int enable;
        private Drawable iconDrawable;
        private String icon;

        public Builder(int viewType, String data) {
            this.viewType = viewType;
            this.data = data;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder enable(int enable) {
            this.enable = enable;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.iconDrawable = icon;
            return this;
        }

        /** The icon's address (the row's {@code icon} field), for a saved wallet or bank row. */
        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        /** A new row with the builder's values; later builder changes do not reach it. */
        public NativeListData build() {
            NativeListData item = new NativeListData();
            item.viewType = viewType;
            item.data = data;
            item.code = code;
            item.priority = priority;
            item.enable = enable;
            item.iconDrawable = iconDrawable;
            item.icon = icon;
            return item;
        }
    }
}
