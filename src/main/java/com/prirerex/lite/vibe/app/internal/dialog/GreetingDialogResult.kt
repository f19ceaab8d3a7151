package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the greeting step with true (shown) when its dialog is dismissed; only the first dismiss resumes. */
class GreetingDialogResult(private val continuation: Continuation<Boolean>) : DialogInterface.OnDismissListener {

    private var resumed = false

    override fun onDismiss(dialog: DialogInterface?) {
        if (resumed) return
        resumed = true
        continuation.resume(true)
    }
}
