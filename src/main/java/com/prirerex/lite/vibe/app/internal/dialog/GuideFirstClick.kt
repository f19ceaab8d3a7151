/*
 * Click handler for a guide dialog that passes the dialog, guide data, host activity and shared
 * token holder unchanged to reportAndDismiss. The clicked view is ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

class GuideFirstClick(private val guideDialog: RtlDialog, private val guide: GuideData, private val host: FragmentActivity, private val token: Ref.ObjectRef<String>) : (View) -> Unit {
    override fun invoke(v: View) {
        // This body is the same as in GuideSecondClick, GuideThirdClick and GuideFourthClick.
        reportAndDismiss(guideDialog, guide, host, token)
    }
}
