package app.bridge

import StringDecoder.StringDecoder
import app.core2.Logger
import app.session6.UserRepository
import app.slide.RequestResult2
import app.text.BuildString
import config.ConfigStore

/**
 * The game page's nav-bar command, under the same command name as the web page's SetNavBarCommand
 * (the one web command the game bridge had no counterpart for besides the user info, which JsBridge
 * registers itself). Reads the four params the web dispatcher reads for it, hands them to
 * UserRepository.getRecord (which forwards to setNavBar) and answers in the map form of the other
 * game commands.
 */
class HttpRequestCommand(private val userRepository: UserRepository) : BridgeCommand {
    private val TAG = HttpRequestCommand::class.java.simpleName

    override suspend fun execute(params: Map<*, *>?): Map<*, *>? {
        Logger.d(TAG, BuildString.concat("bf987", params))
        return try {
            val extra = params?.get(StringDecoder.decode("etx")) as Map<*, *>?
            // As in the web dispatcher, only a Long is taken; anything else is rejected below.
            val state = (params?.get(StringDecoder.decode("visible")) as? Long ?: -1L).toInt()
            val url = params?.get(StringDecoder.decode("bncookroarCdglu")) as String? ?: StringDecoder.decode("")
            val title = params?.get(StringDecoder.decode("tltei")) as String? ?: StringDecoder.decode("")
            val cover = params?.get(StringDecoder.decode("tolrtCeiol")) as String? ?: StringDecoder.decode("")
            if (state == -1) {
                return mapOf(
                    StringDecoder.decode("coed") to 20001,
                    StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                    StringDecoder.decode("mgs") to ConfigStore.invalidParamMessage(StringDecoder.decode("visible")),
                    StringDecoder.decode("daat") to emptyMap<Any?, Any?>()
                )
            }
            val response = userRepository.getRecord(RequestResult2(url, extra, state, title, cover))
            mapOf(
                StringDecoder.decode("coed") to if (response.status == 200) 1 else response.status,
                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder.decode("mgs") to response.message,
                StringDecoder.decode("daat") to response.data,
            )
        } catch (e: Exception) {
            mapOf(
                StringDecoder.decode("coed") to 20001,
                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder.decode("mgs") to e.message,
                StringDecoder.decode("daat") to emptyMap<Any?, Any?>()
            )
        }
    }

    override fun name(): String = StringDecoder.decode("sreNBvtaa")
}
