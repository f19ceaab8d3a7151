/*
 * Hosts RoomInfoContent in a centered, wrap-content dialog built on a ComposeView. The PopupInfo
 * is read lazily from the arguments, on its first use by the composable.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.compose.noop.ThemeHost.AppTheme
import app.popup.PopupInfo
import app.ui14.BaseDialogFragment

class RoomInfoDialogFragment : BaseDialogFragment() {

    /**
     * Null when there are no arguments or the stored value isn't a PopupInfo. RoomInfoContent then
     * returns without drawing anything.
     */
    val argsProvider: PopupInfo? by lazy {
        val key = StringDecoder.StringDecoder.decode("kp_t_pouayedpa")
        arguments?.getSerializable(key) as? PopupInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Fills the available width with wrap-content height, and draws its content inside
        // AppTheme.
        return ComposeView(requireContext()).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                AppTheme {
                    RoomInfoContent(this@RoomInfoDialogFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Touches outside the dialog don't dismiss it.
     */
    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }
}
