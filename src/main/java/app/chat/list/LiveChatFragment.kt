/*
 * Hosts a live dialog screen: it inflates its layout, shows two optional views only to users who
 * are not interviewees, and embeds a child screen for the dialog id read from its arguments. The
 * service that supplies the child screen comes from Koin. A debounced click on one of the optional
 * views builds a four-option dialog at click time, and all three option listeners report back
 * through one GroupDialogListener.
 */
package app.chat.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core4.DialogFactory
import app.core4.setDebouncedClick
import app.dialogs.DialogDismissListener
import app.dispatch2.AppUtils
import app.util.setVisibleOrGone as setVisibilityOrGone
import call.chatscreen.ChatScreenProvider
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.CancelOrRankClickListener
import com.prirerex.lite.vibe.app.internal.dialog.DialogClickListener2
import com.prirerex.lite.vibe.app.internal.dialog.DismissOrRankClickListener
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import org.koin.java.KoinJavaComponent

class LiveChatFragment : Fragment() {

    /**
     * Resolved from Koin when the fragment object is constructed, so Koin must already be started
     * by then.
     */
    val liveChatService: ChatScreenProvider = KoinJavaComponent.get(ChatScreenProvider::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mhs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener still makes the root view clickable, so touches are consumed here and
        // do not reach views behind the fragment.
        view.setOnClickListener {  }

        val tvSupporter = view.findViewById<View>(R.id.o33) ?: null
        tvSupporter?.let {
            // Shown for non-interviewees and gone for interviewees; the banner below uses the same
            // rule.
            it.setVisibilityOrGone(!AppUtils.isCurrentUserInterviewee())
            it.setDebouncedClick {
                val context = requireContext()
                // One shared callback instance is handed to all three option listeners.
                val callback = GroupDialogListener(this@LiveChatFragment)
                val dialogView = LayoutInflaterProvider.from(context).inflate(R.layout.mhw, null, false)
                val tvFirst = dialogView.findViewById<TextView>(R.id.hf7)
                val tvSecond = dialogView.findViewById<TextView>(R.id.hgo)
                val tvThird = dialogView.findViewById<TextView>(R.id.ha3)
                val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
                val dialog = DialogFactory.create(context, dialogView, true, 24)
                // The three option listeners receive the same callback and dialog, so each one can
                // act on the same dialog instance.
                tvFirst.setOnClickListener(CancelOrRankClickListener(0, callback, dialog))
                tvThird.setOnClickListener(DialogClickListener2(dialog, 0, context, callback))
                tvSecond.setOnClickListener(DismissOrRankClickListener(0, callback, dialog))
                tvCancel.setOnClickListener(DialogDismissListener(dialog, 4))
                // Shown only after every listener is attached, so no tap can land on an unwired
                // option.
                dialog.show()
            }
        }

        val banner = view.findViewById<View>(R.id.dmm) ?: null
        banner?.let {
            it.setVisibilityOrGone(!AppUtils.isCurrentUserInterviewee())
        }

        childFragmentManager.beginTransaction().apply {

// Role decides the factory method: interviewees get getScreenConfig and everyone else gets
// getScreenModel, both for the same LiveDialog id.
val dialogFragment = if (AppUtils.isCurrentUserInterviewee()) {
                        liveChatService.getScreenConfig(ChatScreenType.LiveDialog(liveDialogId))
                    } else {
                        liveChatService.getScreenModel(ChatScreenType.LiveDialog(liveDialogId))

                    }

            // Using replace rather than add means a recreated view swaps out any child already in
            // the container instead of stacking a second one.
            replace(R.id.dsq, dialogFragment, StringDecoder.StringDecoder.decode("cthtilas_"))
        }.commit()
    }
    /**
     * Re-read from arguments on every access; this is -1 when there are no arguments or the key is
     * missing.
     */
    val liveDialogId: Int
        get() = arguments?.getInt(StringDecoder.StringDecoder.decode("reomytop_"), -1) ?: -1

    companion object {
        /** Read by the Java listeners before they touch the fragment; nothing depends on its value. */
        const val INIT_FLAG = 0
    }
}
