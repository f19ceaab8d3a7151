/*
 * Adds one analytics parameter to an event builder. Its value is one of two strings, chosen by
 * AppUtils.isCurrentUserInterviewee.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import app.dispatch2.AppUtils;
import app.analytics4.EventBuilder;
import StringDecoder.StringDecoder;

public final class ReportParamsHelper {

    public long lastReportTime;

    public static void addUserTypeParams(EventBuilder builder) {
        // The user check runs on every call, so each event records the role in effect when it is
        // built.
        builder.putParam(StringDecoder.decode("uesrytep_"), AppUtils.isCurrentUserInterviewee() ? StringDecoder.decode(
                "aconrh") : StringDecoder.decode("usre"));
    }
}
