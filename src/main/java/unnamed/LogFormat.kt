package unnamed

import StringDecoder.StringDecoder
import app.core4.Logger

/** Labelled log lines. */
object LogFormat {
    /** decode(encodedPrefix) then [value] appended to [builder], logged under [tag]. */
    @JvmStatic
    fun appendLog(encodedPrefix: String, builder: StringBuilder, value: Any?, tag: String?) {
        Logger.d(tag, builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString())
    }
}
