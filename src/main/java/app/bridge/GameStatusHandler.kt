/*
 * Passes game status updates from the bridge to an optional ResultCallback and always returns
 * null. For the init status, the data map is round-tripped through JSON into GameStatusParams, and
 * its game id, code and message are logged as an analytics event before the callback runs.
 */
package app.bridge

import StringDecoder.StringDecoder
import app.chatroom2.ResultCallback
import app.core2.Logger
import app.device2.JsonUtils
import app.target.AppUtils
import app.text.BuildString
import com.prirerex.lib.game.model.status.GameStatusParams

class GameStatusHandler(private val callback: ResultCallback?) : BridgeCommand {
    private val TAG = GameStatusHandler::class.java.simpleName

    override suspend fun execute(params: Map<*, *>?): Map<*, *>? {
        Logger.d(TAG, BuildString.concat("bf987", params))
        val status = params?.get(StringDecoder.decode("sautst")) as String?
        val data = params?.get(StringDecoder.decode("parma")) as? Map<*, *>
        // Without a data map nothing is forwarded, not even the status.
        data ?: return null

        if (status == "status_game_init") {
            val dataJson = JsonUtils.toJson(data)
            val rsp = JsonUtils.gson.fromJson(dataJson, GameStatusParams::class.java)
            AppUtils.logEvent(
                StringDecoder.decode("fsnei_ttal_sigat_um"),
                StringDecoder.decode("cocso"),
                rsp.gameId,
                Pair(StringDecoder.decode("edoer_rrco"), rsp.code.toString()),
                Pair(StringDecoder.decode("esrrgaeoemrs_"), rsp.msg)
            )
        }

        // The callback gets the raw map rather than the parsed object, and a null callback is
        // skipped.
        callback?.onResult(status, data)
        return null
    }

    override fun name(): String = StringDecoder.decode("oagteuaasSethGnCmn")
}
