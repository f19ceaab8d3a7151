/*
 * Writes two string properties into a JSON object: a fixed tag value, and the milliseconds elapsed
 * since the time held in the dialog view model's lastOrderCache.second.
 */
package app.payment.ui

import StringDecoder.StringDecoder as StringDecoder2
import com.google.gson.JsonObject

class ElapsedTimePayload(private val controller: PaymentDialog) : Function1<JsonObject, Unit> {
    override fun invoke(it: JsonObject) {
        it.addProperty(StringDecoder2.decode("eorrr"), StringDecoder2.decode("nwo_lltoa"))
        it.addProperty(StringDecoder2.decode("ts"), (System.currentTimeMillis() - controller.viewModel.lastOrderCache.second).toString())
    }
}
