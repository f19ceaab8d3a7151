package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Outbound calls of the anchor config: whether the app may place them (HomeActivity starts its
 * timer only then) and how many seconds pass between two triggers (SystemCallTrigger uses 120 when
 * there is no config).
 */
public final class OutboundCallConfig implements Serializable {
    @SerializedName("enable_outbound_call")
    private boolean enableOutboundCall;

    @SerializedName("trigger_interval_second")
    private int triggerIntervalSecond;

    public final boolean getEnableOutboundCall() {
        return this.enableOutboundCall;
    }

    public final int getTriggerIntervalSecond() {
        return this.triggerIntervalSecond;
    }
}
