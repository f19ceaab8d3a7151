package com.prirerex.lite.vibe.app.internal.dialog

import android.animation.AnimatorSet
import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.greeting.TokenSource
import app.util7.GreetingHelper
import com.prirerex.lite.vibe.app.lib_commons.model.GreetingData

/**
 * The greeting guide's send button: greets each suggested user with the greeting's phrase (as the tree's other
 * greetings are sent, GreetingHelper.sendGreeting, from the greeting source), stops the pulse, swaps the button
 * for the sent mark and closes the dialog a second later.
 */
class GreetingSendClick(
    private val sentView: View?,
    private val greetingData: GreetingData,
    private val sendButton: TextView,
    private val layout: View,
    private val animationSet: AnimatorSet,
    private val pulseView: View?,
    private val dialog: Dialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        sendButton.isEnabled = false
        val phrase = greetingData.phrase.orEmpty()
        greetingData.users.orEmpty().forEach { user ->
            GreetingHelper.sendGreeting(user.uid, phrase, TokenSource.FromGreeting)
        }
        animationSet.cancel()
        pulseView?.visibility = View.INVISIBLE
        sendButton.visibility = View.GONE
        sentView?.visibility = View.VISIBLE
        layout.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 1000L)
    }
}
