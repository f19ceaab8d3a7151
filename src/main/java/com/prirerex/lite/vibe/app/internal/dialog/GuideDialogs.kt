package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.ui14.RtlDialog
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData

/** The newbie (live room) guide dialog as the guide queue opens it. */
object GuideDialogs {

    /** Builds and shows the guide for [data] over [activity] ([createGuideDialog]); [onClose] runs when it closes. Null when nothing was built. */
    @JvmStatic
    fun show(activity: FragmentActivity?, data: GuideData, onClose: () -> Unit): RtlDialog? =
        createGuideDialog(activity, data, onClose)
}
