/*
 * Carries the outcome of a domain-map request as a LogRecord. getTag and getExtras expose it under
 * fixed decoded keys, and toString formats the same four fields as text.
 */
package app.dns2

import StringDecoder.StringDecoder
import app.log.LogRecord

/**
 * The callers in ProviderConfigLoader pass the HTTP code as status and the JSON status value, or a
 * decoded constant, as responseCode.
 */
data class LookupEvent(
    val hostname: String,
    val status: String,
    val responseCode: String,
    val message: String,
) : LogRecord() {
    override fun getTag() = StringDecoder.decode("fe_qssieuritdpsnsetemuorl_lr__l_ett_")

    /**
     * Built anew on each call, with one entry per field.
     */
    override fun getExtras(): Map<String, String> {
        return mapOf(
            Pair(StringDecoder.decode("ojcbte"), hostname),
            Pair(StringDecoder.decode("rsletu"), status),
            Pair(StringDecoder.decode("edoer_rrco"), responseCode),
            Pair(StringDecoder.decode("esrrgaeoemrs_"), message),
        )
    }

    override fun toString(): String {
        return StringDecoder.decode("Iqdpeat(itsmR=iluoseRnsL") + hostname +
            StringDecoder.decode(",dCpo=thet ") + status +
            StringDecoder.decode(",oorerC=er d") + responseCode +
            StringDecoder.decode(",sroM=regr ") + message + ')'
    }
}
