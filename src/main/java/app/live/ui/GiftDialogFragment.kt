/*
 * Hosts a Compose gift screen in a dialog fragment, reading title and content strings from
 * delegated fragment arguments. The screen's close action dismisses the dialog. The overrides pass
 * fixed width, height, gravity and outside-touch values to the base dialog class.
 */
package app.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.compose.noop.ThemeHost.AppTheme
import app.fragment2.FragmentArgumentNullable
import app.ui14.BaseDialogFragment

class GiftDialogFragment : BaseDialogFragment() {
    /**
     * Delegated to a fragment argument under a decoded key, and null when that argument was never
     * set.
     */
    private var titleState by FragmentArgumentNullable<String>(StringDecoder.StringDecoder.decode("tltei"))
    private var contentState by FragmentArgumentNullable<String>(StringDecoder.StringDecoder.decode("content"))
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setContent {
                AppTheme {
                    val onClose = fun() {
                        // Allowing state loss keeps closing from failing once the host has saved
                        // its state.
                        dismissAllowingStateLoss()
                    }
                    // Null arguments fall back to a decoded default, so GiftScreen always gets
                    // non-null strings.
                    val title = titleState ?: StringDecoder.StringDecoder.decode("")
                    val content = contentState ?: StringDecoder.StringDecoder.decode("")

                    GiftScreen(onClose, title, content)
                }
            }
        }
        return composeView
    }

    override fun getWidth(): Int
        = -2
    override fun getHeight(): Int
        = -2
    override fun getGravity(): Int
        = 17
    override fun isCancelOnTouchOutside(): Boolean
        = false

    companion object

}
