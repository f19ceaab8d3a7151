/*
 * Click handler that sends an input field's text as a form body, running the send as a coroutine
 * job in the lifecycle scope found for the given activity.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.util8.AppUtils
import StringDecoder.StringDecoder
import app.ui14.RtlDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody

class FeedbackSubmitListener (
    private val input: EditText,
    activity: FragmentActivity,
    private val callback: RtlDialog,
):(View)-> Unit{
    private val context: Context = activity

    override fun invoke(view: View) {
        val msg = input.text.toString()
        val builder = FormBody.Builder()
        builder.add(StringDecoder.decode("irton"), msg)
        StringDecoder.decode("iton:r")
        // If no lifecycle owner is found for the context, the click does nothing and the typed
        // text is not sent.
        val owner = AppUtils.findLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch(block = FetchUserInfoJob(
                builder,
                callback,
                null,
            ) as suspend CoroutineScope.() -> Unit)
        }
    }
}
