package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.R
import app.ui14.RtlDialog
import app.message2.RequestSender
import StringDecoder.StringDecoder
import app.core4.ToastHelper

/**
 * Close click handler: reports the event through the other event sink, shows a toast and dismisses the dialog.
 */
class DialogCloseClickLogged(
    private val eventName: String,
    private val fragment: FragmentActivity,
    private val dialog: RtlDialog
) : (View) -> Unit {
    /**
     * Same tag, toast and dismiss as DialogCloseClick. Only the sink differs: sendPairOne here,
     * sendPairTen there.
     */
    override fun invoke(view: View) {
        RequestSender.sendPairOne(StringDecoder.decode("csoel"), eventName)
        ToastHelper.showToast(fragment.getString(R.string.j3j))
        dialog.dismiss()
    }
}
