/*
 * Guide dialog click handler that passes its dialog, guide, host activity and shared token holder
 * straight to reportAndDismiss, ignoring the clicked view.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

class GuideThirdClick(private val guideDialog: RtlDialog, private val guide: GuideData, private val host: FragmentActivity, private val token: Ref.ObjectRef<String>) : (View) -> Unit {
    override fun invoke(v: View) {
        reportAndDismiss(guideDialog, guide, host, token)
    }
}
