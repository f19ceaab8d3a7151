package app.live.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.compose.noop.ThemeHost.AppTheme
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.live.data.MicGift
import StringDecoder.StringDecoder

/**
 * The gift a mic upgrade asks for (LiveMicPresenter shows it with the gift and the renewal switch in its arguments;
 * declared nowhere in the tree, written from GiftDialogContentLambda, its content): [titleState] holds the gift,
 * [contentState] the switch (which of the two "don't ask again" keys the content stores). The content posts party room
 * event 77848 with the gift and dismisses; the presenter sends it.
 */
class GiftDialog : BaseDialogFragment() {

    val titleState: MutableState<Any?> = mutableStateOf(null)
    val contentState: MutableState<Any?> = mutableStateOf(false)

    override fun getWidth() = WRAP_CONTENT
    override fun getHeight() = WRAP_CONTENT
    override fun getGravity() = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleState.value = arguments?.getParcelable<MicGift>(StringDecoder.decode("t__afitecikgm"))
        contentState.value = arguments?.getBoolean(StringDecoder.decode("lopapoy_")) ?: false
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setContent { AppTheme { GiftDialogContentLambda(this@GiftDialog)() } }
        }
    }
}
