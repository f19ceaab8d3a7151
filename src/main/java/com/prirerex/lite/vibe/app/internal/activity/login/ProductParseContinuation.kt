/*
 * Reads payment fields from a JSON string, parses its product list into CoinProductsData, and
 * passes everything to PaymentCoroutine on the main dispatcher. Parsing runs in the caller's
 * context, and any Throwable is logged instead of rethrown.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import StringDecoder.StringDecoder
import androidx.appcompat.app.AppCompatActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import app.core4.Logger
import app.json2.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.call5.LogHelper
import org.json.JSONObject

suspend fun ProductParseContinuation(json: String, activity: AppCompatActivity) {
    try {
        val jsonObject = JSONObject(json)
        // optString returns an empty string, not null, for an absent key, so missing fields reach
        // PaymentCoroutine as "".
        val paykey = jsonObject.optString(StringDecoder.decode("pdrdtcoIu"))
        val list = jsonObject.optString(StringDecoder.decode("patcDadotur"))
        val payOrder = jsonObject.optString(StringDecoder.decode("paSneyec"))
        val priceCurrency = jsonObject.optString(StringDecoder.decode("paTIgyda"))
        val priceAmount = jsonObject.optString(StringDecoder.decode("pytcTedopur"))
        val coinTag = jsonObject.optString(StringDecoder.decode("wpyeT"))
        // The list string is both parsed here and passed on unparsed as list.
        val productsData = JsonHelper.fromJsonString(
            CoinProductsData::class.java,
            list
        )
        // Dispatchers.Main runs PaymentCoroutine on the Android main thread, and this function
        // suspends until it returns.
        withContext(Dispatchers.Main) {
            PaymentCoroutine(
                coinType = coinTag,
                priceAmount = priceAmount,
                paykey = paykey,
                currency = priceCurrency,
                payOrder = payOrder,
                productsData = productsData,
                list = list,
                activity = activity,
            )
        }
    } catch (e: Throwable) {
        // Exceptions thrown inside PaymentCoroutine also land here, because one try block covers
        // the whole body.
        LogHelper.logError(
            "cevrrtr onore ",
            StringBuilder(),
            e,
            Logger.ErrorLogger,
            StringDecoder.decode("CsfImnJpmooI")
        )
    }
}
