package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Where a task's "go" button leads, as the server answers it. */
public final class DeepLinkData implements Serializable {
    @SerializedName("deeplink")
    private String deeplink;

    public final String getDeeplink() {
        return this.deeplink;
    }
}
