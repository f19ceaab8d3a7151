/*
 * Starts a purchase from order details, or shows an error toast and logs the message when no
 * product data arrived. The scene key is resolved to an EventScene, and everything is packed into
 * a PaymentParamModel that goes to the PaymentHandler from ServiceLocator.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import logging.LogHelper
import payment.PaymentHandler
import StringDecoder.StringDecoder
import app.service.ServiceLocator

private fun paymentCoroutine(
	data: CoinProductsData?,
	message: String,
	sceneKey: String,
	orderId: String,
	productName: String,
	extra: String,
	payType: String,
	activity: AppCompatActivity,
) {
	// Null product data returns here, so launchPay is never called without info.
	if (data == null) {
		ToastHelper.showResource(R.string.qxy)
		val tag = StringDecoder.decode("CsfImnJpmooI")
		LogHelper.appendAndLog(StringBuilder().append(StringDecoder.decode("dorer:atr a")), message, tag)
		return
	}
	val scene = EventScene.keyToScene(sceneKey)
	// Arguments do not map by matching names: orderId fills passthrough, productName fills
	// orderId, and extra and payType fill the extra fields. The raw key is kept next to the
	// resolved scene.
	val model = PaymentParamModel(
		passthrough = orderId,
		orderId = productName,
		info = data,
		scene = scene,
		sr = UserConfigProvider.currentSr(),
		extraDiamondAmount = extra,
		extraProductId = payType,
		sceneRaw = sceneKey,
	)
	// Use ServiceLocator to access PaymentHandler.launchPay()
	ServiceLocator.get(PaymentHandler::class.java).launchPay(activity, model)
}
