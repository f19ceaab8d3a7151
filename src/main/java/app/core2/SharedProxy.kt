package app.core2

import app.chatroom2.GameLoadListener

/**
 * The game resource loads in progress, by the listener waiting on each; a load's remover
 * (SessionCacheRemover, TokenCacheRemover) drops its entry under the map's lock once it ends.
 */
internal object SharedProxy {
    val listenerCache = HashMap<GameLoadListener, Any?>()
}
