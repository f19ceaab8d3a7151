package app.live.rpc

/**
 * The application's entry point to the live RPC service (looked up by [MediaServiceHolder]
 * through ResourceCache.createWithApplication: the application itself, or the instance registered
 * for this type).
 */
interface ServiceFactory {
    fun getMediaService(): LiveRpcService
}
