package app.params

import StringDecoder.StringDecoder

/**
 * [app.analytics4.EventChain]'s chained setter for a plain map of params (the game bridge's
 * callback data): puts decode([encodedValue]) under [key] and hands back the decoded key of the
 * next param, so calls nest the same way.
 */
object MapParamHelper {

    @JvmStatic
    fun putAndDecode(encodedValue: String, params: MutableMap<String, Any>, key: String, encodedNextKey: String): String {
        params[key] = StringDecoder.decode(encodedValue)
        return StringDecoder.decode(encodedNextKey)
    }
}
