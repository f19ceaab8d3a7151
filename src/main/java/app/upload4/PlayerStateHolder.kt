package app.upload4

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Owner of a player whose start and ready callbacks (PlayerStartHandler, PlayerReadyHandler) mark
 * it ready; the flag is atomic because those callbacks arrive on the player's threads.
 */
interface PlayerStateHolder {
    val playerReady: AtomicBoolean
}
