package com.prirerex.lite.vibe.app.game

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The view a chat-room social game is shown in: a full-size background (its colour is the game's
 * background colour), the content layer the game's own view goes into, and over it a loading layer
 * with a progress bar and its label. The host fills the progress while the game loads and hides
 * the loading layer (directly or through [hideLoadingTask]) once the game is ready.
 */
class SocialGameViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Behind everything; the host sets the game's background colour on it. */
    val backgroundView: View = View(context)

    /** The layer the game's view is placed in; the loading tasks are posted on it. */
    val contentView: FrameLayout = FrameLayout(context)

    /** The loading progress, 0 to 100. */
    val progressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    /** The loading label ("loading" and the percent). */
    val progressText: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    private val loadingLayer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(progressBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressText, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The game this view shows (set by [bindGame] / [showLoading]). */
    var gameId: String? = null
        private set

    /** Hides the loading layer; the host posts it and removes it again when it is detached. */
    val hideLoadingTask: Runnable = Runnable { showLoading(gameId, false) }

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingLayer.visibility = View.GONE
    }

    /** Shows or hides the loading layer for [gameId]; showing it starts the progress at 0. */
    fun showLoading(gameId: String?, show: Boolean) {
        this.gameId = gameId
        if (show) {
            progressBar.progress = 0
            loadingLayer.visibility = View.VISIBLE
            currentState = STATE_LOADING
        } else {
            loadingLayer.visibility = View.GONE
            currentState = STATE_IDLE
        }
    }

    /** Puts the game's own view into the content layer, in place of any view shown before. */
    fun attachView(view: View?) {
        contentView.removeAllViews()
        if (view == null) return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        contentView.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Binds the view to [gameId], with the loading layer shown or not. */
    fun bindGame(gameId: String?, loading: Boolean) {
        showLoading(gameId, loading)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1

        /** The state of the game view last shown: [STATE_IDLE] or [STATE_LOADING]. */
        @JvmField
        var currentState: Int = STATE_IDLE
    }
}
