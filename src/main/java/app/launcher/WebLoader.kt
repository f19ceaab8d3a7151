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
