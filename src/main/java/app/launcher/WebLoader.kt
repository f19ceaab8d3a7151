package app.launcher

import android.view.ViewGroup
import android.webkit.WebView
import unnamed.GameEntry

/**
 * Holds the one game WebView in use (the game page, its bridge and its web client reach it here)
 * and the game package it was opened for.
 */
object WebLoader {
    @JvmField
    @Volatile
    var webView: WebView? = null

    /** Set once a game view has been set up; the bridge only talks to the page after that. */
    @JvmField
    @Volatile
    var initialized: Boolean = false

    /** The game package the current view was opened for. */
    @JvmField
    @Volatile
    var sessionInfo: GameEntry? = null

    /**
     * Starts the game session for [activity] under the given key and id and reports how it ended
     * to [callback]. The game engine's SDK is not in the tree; this stand-in has nothing to set up,
     * so it reports success at once (the game page itself is then loaded by GameWebFragment).
     */
    @JvmStatic
    fun startLoading(activity: android.app.Activity, key: String, id: String, callback: ResultCallback) {
        callback.onSuccess()
    }

    /** Detaches and destroys the held WebView, if any, and lets go of it. */
    @JvmStatic
    fun destroyWebView() {
        val view = webView ?: return
        webView = null
        (view.parent as? ViewGroup)?.removeView(view)
        view.stopLoading()
        view.destroy()
    }
}
