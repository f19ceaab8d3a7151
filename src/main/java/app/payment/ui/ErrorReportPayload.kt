/*
 * Writes two string properties into a JSON object: a fixed tag value, and the account string read
 * from the shared reference when invoke runs.
 */
package app.payment.ui

import StringDecoder.StringDecoder as StringDecoder2
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class ErrorReportPayload(private val account: Ref.ObjectRef<String>) : Function1<JsonObject, Unit> {
    override fun invoke(it: JsonObject) {
        it.addProperty(StringDecoder2.decode("eorrr"), StringDecoder2.decode("iturpdetern"))
        it.addProperty(StringDecoder2.decode("account"), account.element)
    }
}
