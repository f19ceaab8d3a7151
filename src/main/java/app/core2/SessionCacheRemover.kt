/*
 * Removes the given GameLoadListener from SharedProxy.listenerCache while holding that cache's
 * lock; a null listener makes it a no-op that returns null.
 */
package app.core2

import app.chatroom2.GameLoadListener

internal class SessionCacheRemover(private val remover: GameLoadListener?) : () -> Unit? {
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
