/*
 * Shares the text and link, joined by a newline, according to the callback value, and then sends a
 * pair through RequestSender. Only "telegram" and "whatsapp" do anything; every other value is
 * ignored.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import app.callback.ResultCallback
import app.message2.RequestSender
import app.util7.ShareHelper
import StringDecoder.StringDecoder

internal class ShareToAppAction(
	private val text: String,
	private val link: String,
) : ResultCallback {
	override fun invoke(value: String) {
		when {
			value == "telegram" -> {
				ShareHelper.shareTextToApps(text + "\n" + link)
				RequestSender.sendPairNineteen(
					StringDecoder.decode("ccikl"),
					StringDecoder.decode("teearlmg")
				)
			}

			value == "whatsapp" -> {
				// Unlike the first branch, this one uses shareTextDefault.
				ShareHelper.shareTextDefault(text + "\n" + link)
				RequestSender.sendPairNineteen(
					StringDecoder.decode("ccikl"),
					StringDecoder.decode("whtpaaps")
				)
			}

			else -> Unit
		}
	}
}
