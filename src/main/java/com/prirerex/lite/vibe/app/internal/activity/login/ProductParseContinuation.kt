package com.prirerex.lite.vibe.app.internal.activity.login

import KoV.aoG
import androidx.appcompat.app.AppCompatActivity as p1_2
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import app.core4.Logger
import app.json2.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.call5.LogHelper
import org.json.JSONObject

suspend fun ProductParseContinuation(json: String, activity: p1_2) {
    try {
        val jsonObject = JSONObject(json)
        val paykey = jsonObject.optString(aoG.WF("pdrdtcoIu"))
        val list = jsonObject.optString(aoG.WF("patcDadotur"))
        val payOrder = jsonObject.optString(aoG.WF("paSneyec"))
        val priceCurrency = jsonObject.optString(aoG.WF("paTIgyda"))
        val priceAmount = jsonObject.optString(aoG.WF("pytcTedopur"))
        val coinTag = jsonObject.optString(aoG.WF("wpyeT"))
        val productsData = JsonHelper.fromJsonString(
            CoinProductsData::class.java,
            list
        )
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
        LogHelper.logError(
            "cevrrtr onore ",
            StringBuilder(),
            e,
            Logger.ErrorLogger,
            aoG.WF("CsfImnJpmooI")
        )
    }
}
