/*
 * Holds one payment channel as parsed from JSON by Gson, plus an icon Drawable that Gson skips
 * because the field is transient. Channels sort by ascending priority through compareTo. Builder
 * offers a second way to construct one, copying each of its fields onto a new instance.
 */
package com.base.paysdk.pay.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

public class PayChannel implements Comparable {
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("code")
    public String code;
    @SerializedName("p_mid_group")
    public String pMidGroup;
    @SerializedName("sdk_pay_type")
    public String sdkPayType;
    @SerializedName("priority")
    public int priority;
    @SerializedName("enable")
    public int enable;
    public transient Drawable iconDrawable;

    public int state;

    /**
     * Gson uses a no-argument constructor when one exists, so parsed channels start with state 2.
     */
    public PayChannel() {
        state = 2;
    }

    // Leaves state unset; the builder fills in every field.
    public PayChannel(int unused) {}

    @Override
    public final int compareTo(Object o) {
        // Sorts by ascending priority: priority 3 against 5 gives -2, so the first channel sorts
        // before the second.
        int sub = priority - ((PayChannel) o).priority;
        return sub;
    }

    public static final class Builder {
        public final int type;
        public final String name;
        public String icon;
        /**
         * Defaults to 2, matching the no-argument constructor.
         */
        public int state = 2;
        public String code;
        public transient Drawable iconDrawable;
        public int priority;
        public int enable;
        public String sdkPayType;
        public String pMidGroup;

        public Builder(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public final PayChannel build() {
            PayChannel payChannel = new PayChannel(0);
            payChannel.type = type;
            payChannel.name = name;
            payChannel.icon = icon;
            payChannel.state = state;
            payChannel.code = code;
            payChannel.iconDrawable = iconDrawable;
            payChannel.priority = priority;
            payChannel.enable = enable;
            payChannel.sdkPayType = sdkPayType;
            payChannel.pMidGroup = pMidGroup;

            return payChannel;
        }
    }
}
