/*
 * Immutable Gson model carrying one feedback id under the feedback_id key; the constructor stores
 * whatever string it is given, null included.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

public final class FeedbackModel {
    public static final int $stable = 0;

    @SerializedName("feedback_id")
    private final String feedbackId;

    public FeedbackModel(String str) {
        this.feedbackId = str;
    }

    public final String getFeedbackId() {
        return this.feedbackId;
    }
}
