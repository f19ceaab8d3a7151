package com.prirerex.lite.vibe.app.internal.dialog

import android.animation.ObjectAnimator
import android.view.View

/** The alpha part of the greeting dialog's pulse. */
object FadeAnimator {

    /** An animator taking [view]'s alpha from [from] to [to] over [durationMs] ms (not started). */
    @JvmStatic
    fun create(view: View, from: Float, to: Float, durationMs: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply { duration = durationMs }
}
