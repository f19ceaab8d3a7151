/*
 * Adds two properties to a JSON payload: a fixed decoded pair, then the account string, read from
 * the shared reference on each call.
 */
package app.pay

import StringDecoder.StringDecoder as StringDecoder2
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class AccountPayload(private val accountRef: Ref.ObjectRef<String>) : (JsonObject) -> Unit {

    override fun invoke(payload: JsonObject) {
        payload.addProperty(StringDecoder2.decode("eorrr"), StringDecoder2.decode("iturpdetern"))
        payload.addProperty(StringDecoder2.decode("account"), accountRef.element)
    }
}
