/*
 * Callback that launches two activities from the given FragmentActivity in order. It first starts
 * GameWebActivity with its default layout, then GameWebActivity2 with the title, request code,
 * message, source, a fixed string and the cancelable flag.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.game.web.SuperWinActivity as GameWebActivity
import app.game.web.GameWebActivity2
import StringDecoder.StringDecoder

class ShowRecordDialogAction(
    private val fragmentActivity: FragmentActivity,
    private val title: String,
    private val requestCode: Int,
    private val message: String,
    private val source: String,
    private val cancelable: Boolean
) : () -> Unit {
    override fun invoke() {
        GameWebActivity.Launcher.start(fragmentActivity, GameWebActivity.defaultLayout)
        GameWebActivity2.start(fragmentActivity, title, requestCode, message, source, StringDecoder.decode("healaglm_"), cancelable)
    }
}
