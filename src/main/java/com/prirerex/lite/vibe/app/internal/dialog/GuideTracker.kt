package com.prirerex.lite.vibe.app.internal.dialog

import app.analytics4.EventBuilder

/** The start time of the guide chain's report (0 = no start reported, so no end is reported). */
class GuideTracker {

    var startTime: Long = 0L

    companion object {
        /** Adds the params every guide report carries (the user type, [ReportParamsHelper]). */
        @JvmStatic
        fun appendCommon(event: EventBuilder) {
            ReportParamsHelper.addUserTypeParams(event)
        }
    }
}
