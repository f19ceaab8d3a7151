/*
 * Maps OkHttp calls to a CallKey of host, path and label. The map holds its keys weakly, so an
 * entry can disappear once its Call is no longer strongly referenced elsewhere.
 */
package app.net.calls

import StringDecoder.StringDecoder
import okhttp3.Call
import java.util.WeakHashMap

internal object CallRegistry {

    @JvmField
    val activeCalls = WeakHashMap<Call, CallKey>()

    data class CallKey(
        val host: String,
        val path: String,
        val label: String,
    ) {
        // Concatenates a decoded prefix, host, path and label, with fixed separators between them
        // and a closing parenthesis.
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Cisoor=neaHlthigca("))
            builder.append(host).append(", exer=g")
            builder.append(path).append(",= atSmrp")
            return builder.append(label).append(')').toString()
        }
    }
}
