/*
 * View click handler that ignores the clicked view and passes its dialog, guide, activity and
 * string reference unchanged to reportAndDismiss.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

internal class GuideHideAction(
    private val dialog: RtlDialog,
    private val guide: GuideData,
    private val fragmentManager: androidx.fragment.app.FragmentActivity,
    private val ref: Ref.ObjectRef<String>
) : (View) -> Unit {
    override fun invoke(it: View) {
        reportAndDismiss(dialog, guide, fragmentManager, ref)
    }
}
