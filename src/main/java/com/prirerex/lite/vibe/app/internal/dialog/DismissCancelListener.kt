/*
 * On dialog dismissal, cancels the animation set and whatever job the shared reference holds at
 * that moment; a null job is skipped.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.animation.AnimatorSet
import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class DismissCancelListener(
    private val animatorSet: AnimatorSet,
    private val jobRef: Ref.ObjectRef<Job?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {
        animatorSet.cancel()
        jobRef.element?.cancel(null)
    }
}
