package chat

import uri.UriRegistry

/**
 * The server endpoints that service.ServiceFactory creates RPC services for, read from the app's
 * UriSupplier at each call: the plain (first) address of its HTTP and websocket pairs.
 */
class ChatViewModel private constructor() {

    /** One endpoint; [value] is its address. */
    class Endpoint(@JvmField val value: Any?)

    fun getHttpEndpoint(): Endpoint = Endpoint(UriRegistry.instance().http().first)

    fun getWebSocketEndpoint(): Endpoint = Endpoint(UriRegistry.instance().websocket().first)

    companion object {
        private val INSTANCE = ChatViewModel()

        @JvmStatic
        fun getInstance(): ChatViewModel = INSTANCE
    }
}
