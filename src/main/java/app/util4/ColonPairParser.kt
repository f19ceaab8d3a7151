package app.util4

import app.common.ComposeTypes.Pair2
import app.common.FollowHolder
import app.common.ParseFallback
import StringDecoder.StringDecoder as StringDecoder2
import app.common.StringSplitter
import app.core4.Logger
import com.prirerex.lib.goldeneye.memorycanary.model.StatusInfo

/** Parses a "key:value" string into a holder of one pair; other input is logged and mapped to a fallback value. */
class ColonPairParser : (String) -> Any {

    fun decodeType(param: String): Any {
        val delimiter = StringDecoder2.decode(":")
        val parts = StringSplitter.split(param, arrayOf(delimiter))
        // Only a split into exactly two parts becomes a pair; any other count is logged and gives
        // ParseFallback.VALUE.
        if (parts.size == 2) {
            // The holder wraps a one-element array.
            val length = arrayOf(Pair2(parts[0], parts[1]))
            return FollowHolder(length)
        }
        Logger.getInstance().e(StatusInfo.tag(), "64c0c0f1d9$param")
        return ParseFallback.VALUE
    }

    override fun invoke(p1: String): Any {
        return decodeType(p1)
    }
}
