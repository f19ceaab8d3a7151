/*
 * Builds a JSON payload for one call index and hands it to the web view by loading a script URL.
 * On the background dispatcher it adds a theme entry and the PaymentHandler info to the caller's
 * params, serializes them, logs them and wraps them with the index. The wrapped result then
 * becomes the argument of the URL loaded on imp.web.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import common.ThemeManager
import app.core4.Logger
import app.json2.JsonHelper
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import payment.PaymentHandler
import app.core.AppDispatchers
import runtime.CoroutineLauncher
import StringDecoder.StringDecoder
import app.service.ServiceLocator

private suspend fun loadPageCoroutine(
	imp: ComInfoJsImp,
	params: HashMap<String, String>,
	index: Int,
) {
	CoroutineLauncher.runOn(AppDispatchers.background) {
		// Use ServiceLocator to access PaymentHandler.fetchInfo()
		val info = ServiceLocator.get(PaymentHandler::class.java).fetchInfo()
		// This changes the caller's map; the theme entry is written before putAll, so an info
		// entry with the same key replaces it.
		params.apply {
			put(
				StringDecoder.decode("tmeeh"),
				if (ThemeManager.isDarkMode()) StringDecoder.decode("dakr") else StringDecoder.decode(
					"lhgti"
				)
			)
			putAll(info as Map<String, String>)
		}
		val json = JsonHelper.toJson2(params)
		Logger.d(
			StringDecoder.decode("CsfImnJpmooI"),
			StringDecoder.decode("gn  m:=PeCsemtvodnareImota ") + index + StringDecoder.decode(",Ma=amas p pr ") + json
		)
		JsHelper.buildJsonPayload(index, StringDecoder.decode("gntrmCsmemaPoao"), json)
	}.also {
		// Runs after the background block returns; its result is placed between the decoded script
		// prefix and a closing parenthesis.
		imp.web
			.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + it + ')')
	}
}
