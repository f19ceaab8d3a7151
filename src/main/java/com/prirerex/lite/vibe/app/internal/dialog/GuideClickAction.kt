/*
 * View click handler that ignores the clicked view and passes its dialog, guide data and string
 * reference to dismissAndTrackStart.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

internal class GuideClickAction(
    private val dialog: RtlDialog,
    private val guide: GuideData,
    private val ref: Ref.ObjectRef<String>
) : (View) -> Unit {
    override fun invoke(it: View) {
        dismissAndTrackStart(dialog, guide, ref)
    }
}
