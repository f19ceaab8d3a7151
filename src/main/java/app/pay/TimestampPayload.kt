/*
 * Adds a fixed decoded key/value pair to a JSON payload, plus the milliseconds elapsed since the
 * cached order time.
 */
package app.pay

import app.account.phonebind.CoinPayActivity
import StringDecoder.StringDecoder as StringDecoder2
import com.google.gson.JsonObject

class TimestampPayload(private val host: CoinPayActivity) : (JsonObject) -> Unit {

    override fun invoke(payload: JsonObject) {
        payload.addProperty(StringDecoder2.decode("eorrr"), StringDecoder2.decode("nwo_lltoa"))
        // Requires the view model's cached order pair to be present. For example, now 5000 and
        // cached 2000 gives "3000".
        payload.addProperty(
            StringDecoder2.decode("ts"),
            (System.currentTimeMillis() - host.viewModel?.lastOrderCache?.second!!).toString())
    }
}
