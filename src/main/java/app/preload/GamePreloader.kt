package app.preload

import app.core4.Logger

/**
 * What the game tab loads ahead each time it is shown. The games are web pages loaded in the game's
 * own web view, and the tree keeps no game package to fetch ahead (as WebGameLoader notes), so
 * there is nothing to load here yet.
 */
object GamePreloader {
    suspend fun preload() {
        Logger.d("GamePreloader", "no game package to load ahead")
    }
}
