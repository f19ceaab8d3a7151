/*
 * When invoked, drops the given GameLoadListener from SharedProxy.listenerCache under a lock on
 * that cache; with no listener, nothing happens and null is returned.
 */
package app.core2

import app.chatroom2.GameLoadListener

internal class TokenCacheRemover(private val remover: GameLoadListener?) : () -> Unit? {
    override fun invoke(): Unit? {
        return remover?.let { gameLoadListener ->
            synchronized(SharedProxy.listenerCache) {
                if (SharedProxy.listenerCache.containsKey(key = gameLoadListener)) {
                    SharedProxy.listenerCache.remove(key = gameLoadListener)
                }
            }
        }
    }
}
