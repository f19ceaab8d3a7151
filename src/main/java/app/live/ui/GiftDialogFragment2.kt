/*
 * Shows a centered, content-sized dialog whose only view is a Compose view rendering
 * GiftDialogBody inside AppTheme, with the fragment itself passed in. The gift and name values are
 * read lazily from the fragment's arguments bundle.
 */
package app.live.ui

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.compose.ui.platform.ComposeView

import app.ui14.BaseDialogFragment
import app.compose.noop.ThemeHost.AppTheme
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.live.data.MicGift

class GiftDialogFragment2 : BaseDialogFragment() {
    /**
     * Resolved once, on first access; it is null when no arguments bundle is set or nothing is
     * stored under the key.
     */
    val _gift: MicGift? by lazy {
        arguments?.let { arguments ->
            val key = StringDecoder.decode("t__afitecikgm")
            // API 33 and above use the class-typed getParcelable overload, and older levels fall
            // back to the untyped one.
            if (Build.VERSION.SDK_INT >= 33) arguments.getParcelable(key, MicGift::class.java)
            else arguments.getParcelable<MicGift>(key)
        }
    }
    val _name: String? by lazy { arguments?.getString(StringDecoder.decode("aiudcron_h")) }

    override fun getWidth() = WRAP_CONTENT
    override fun getHeight() = WRAP_CONTENT
    override fun getGravity() = Gravity.CENTER
    override fun isCancelOnTouchOutside() = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The view fills the dialog's width, and its height follows the composed content.
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setContent { AppTheme { GiftDialogBody(this@GiftDialogFragment2) } }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
