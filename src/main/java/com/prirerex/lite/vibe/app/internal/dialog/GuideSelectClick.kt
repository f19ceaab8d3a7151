/*
 * Click handler that hands the dialog, guide data and token holder to dismissAndTrackStart. Unlike
 * the numbered guide clicks, it takes no host activity.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

class GuideSelectClick(private val guideDialog: RtlDialog, private val guide: GuideData, private val token: Ref.ObjectRef<String>) : (View) -> Unit {
    override fun invoke(v: View) {
        dismissAndTrackStart(guideDialog, guide, token)
    }
}
