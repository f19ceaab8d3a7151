/*
 * Logs player callbacks under a fixed tag and writes a code into VideoCompressor.sessionCount for
 * each: 0 on construction, 4 on onStart, 7 on onStop and -1 on onEvent. Subclasses may override
 * onStart and onEvent but not onStop.
 */
package media

import app.audio4.ErrorNode.ErrorCode2
import StringDecoder.StringDecoder as StringDecoder2
import app.listener.Listener
import app.core4.Logger

open class PlayerEventLogger : Listener {

    @JvmField
    val tag = StringDecoder2.decode("VnanrtesLeSiedeaeidottToscr")

    init {
        VideoCompressor.sessionCount = 0
    }

    final override fun onStop() {
        VideoCompressor.sessionCount = 7
        Logger.log(tag, StringDecoder2.decode("oeneaeRsl"))
    }

    override fun onStart(value: Any?) {
        VideoCompressor.sessionCount = 4
        Logger.log(tag, StringDecoder2.decode("onStart"))
    }

    /**
     * Only type and key are logged; value is not used.
     */
    override fun onEvent(type: ErrorCode2, key: String, value: Any?) {
        VideoCompressor.sessionCount = -1
        Logger.log(
            tag,
            StringDecoder2.decode("oee =rroororCEnrrd") + type + StringDecoder2.decode("  nig tS=r,") + key
        )
    }
}
