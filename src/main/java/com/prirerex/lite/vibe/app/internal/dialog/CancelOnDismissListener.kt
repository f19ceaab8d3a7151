package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import logging.ErrorLogger
import StringDecoder.StringDecoder as AppStrings

/**
 * Calls [callback]'s onCanceled when the dialog is dismissed without any option
 * having been clicked before.
 */
class CancelOnDismissListener(
    private val cancelledFlag: Ref.BooleanRef,
    private val callback: DialogCallback2,
) : DialogInterface.OnDismissListener {
    /**
     * The click listeners share this flag and set it before dismissing, so a chosen option never
     * also reports a cancel.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        if (!cancelledFlag.element) {
            callback.onCanceled()

            ErrorLogger.d(
                AppStrings.decode("ddquol-ap"),
                AppStrings.decode("oeldCcnnea")
            )
        }
    }
}
