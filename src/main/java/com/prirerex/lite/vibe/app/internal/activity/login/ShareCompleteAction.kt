/*
 * On each invocation it copies the text to the clipboard, shows a toast from a string resource,
 * and then sends a pair of values through RequestSender.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import app.core4.AppResources
import app.core4.SystemHelper
import app.core4.ToastHelper
import app.message2.RequestSender
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

internal class ShareCompleteAction(
	private val activity: AppCompatActivity,
	private val text: String,
) : () -> Unit {
	override fun invoke() {
		SystemHelper.copyToClipboard(activity, text)
		ToastHelper.showText(AppResources.getString5(R.string.jgw))
		RequestSender.sendPairNineteen(
			StringDecoder.decode("ccikl"),
			AppResources.getString5(R.string.j_e)
		)
	}
}
