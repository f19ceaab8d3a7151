package chat

/** Names the RPC service that service.ServiceFactory creates (the name its MessageFactory gets first). */
interface AfterCallActionData {
    fun getServiceClass(): String
}
