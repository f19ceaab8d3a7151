package app.game.model

import app.api2.CallOptions
import app.api2.RequestOptions
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse
import rpc.wireCall

/**
 * The Wire client GameGuideService.Factory makes: [service] is the service name, [host] and [path]
 * the endpoints, [defaultOptions] the request options a call without its own uses. Each collection
 * sends one request over the registered Transport and emits the decoded reply (an empty body is the
 * reply's default message).
 */
class GameGuideServiceClient(
    val service: String,
    val host: String,
    val path: String,
    val defaultOptions: RequestOptions,
) : GameGuideService {

    override fun getGameLobby(request: GameLobbyEmpty, times: Int, options: RequestOptions?, timestamp: Long?,
                              callOptions: CallOptions?, url: String?): Flow<WireResponse<GameLobby>> =
        call("getGameLobby", request, GameLobby.ADAPTER, times, options, timestamp, callOptions, url)

    override fun getGameLobbyListPage(request: GroupPage, times: Int, options: RequestOptions?, timestamp: Long?,
                                      callOptions: CallOptions?, url: String?): Flow<WireResponse<GameLobbyListPage>> =
        call("getGameLobbyListPage", request, GameLobbyListPage.ADAPTER, times, options, timestamp, callOptions, url)

    override fun getCurrencyRateChange(request: SpecieGuide, times: Int, options: RequestOptions?, timestamp: Long?,
                                       callOptions: CallOptions?, url: String?): Flow<WireResponse<CurrencyRateChange>> =
        call("getCurrencyRateChange", request, CurrencyRateChange.ADAPTER, times, options, timestamp, callOptions, url)

    override fun getGameGuide(request: EmptyGameMessage, times: Int, options: RequestOptions?, timestamp: Long?,
                              callOptions: CallOptions?, url: String?): Flow<WireResponse<GameGuide>> =
        call("getGameGuide", request, GameGuide.ADAPTER, times, options, timestamp, callOptions, url)

    override fun submitMessage(request: EmptyMessage3, times: Int, options: RequestOptions?, timestamp: Long?,
                               callOptions: CallOptions?, url: String?): Flow<WireResponse<EmptyMessage2>> =
        call("submitMessage", request, EmptyMessage2.ADAPTER, times, options, timestamp, callOptions, url)

    override fun getDeeplinkConfig(request: EmptyMessage, times: Int, options: RequestOptions?, timestamp: Long?,
                                   callOptions: CallOptions?, url: String?): Flow<WireResponse<DeeplinkConfig>> =
        call("getDeeplinkConfig", request, DeeplinkConfig.ADAPTER, times, options, timestamp, callOptions, url)

    /** The tree names no methods for these calls: each is the interface's method name. */
    private fun <R : Any> call(method: String, request: Message<*, *>, reply: ProtoAdapter<R>, times: Int,
                               options: RequestOptions?, timestamp: Long?, callOptions: CallOptions?,
                               tag: String?): Flow<WireResponse<R>> =
        wireCall(host, path, options ?: defaultOptions, service, method, times, request, reply, timestamp, callOptions, tag)
}
