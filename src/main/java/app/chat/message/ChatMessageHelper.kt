/*
 * Provides the chat view holder factory for the default chat screen, which delegates holder
 * selection to the library, and a set of static helpers for chat screens. The helpers cover
 * bitmask encoding of index lists, avatar loading by sender kind, stats reporting through a
 * registry service, boolean flag lookups, a click debounce and an action sheet dialog. The
 * debounce keeps its state in the shared lastClickTime field, so every caller of isRapidRepeat
 * shares one 400 ms window. The other helpers keep no state between calls.
 */
package app.chat.message

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.callback.ActionCallback
import app.callback.ResultCallback
import app.common.ExecutorMarker
import StringDecoder.StringDecoder as StringDecoder2
import app.common.WrappedExecutor
import app.core4.AppResources
import app.core4.DialogFactory
import app.device.util.ProcessUtil
import dialogs.DialogViews as CallStatus
import im.message.ChatMessage
import im.message.MessageSender
import app.image5.ImageLoader
import app.platform.Registry2
import app.settings5.NoOpSetting
import app.stats4.StatsParams
import app.ui12.ActivityHelper
import com.prirerex.lib.images.ImageSupport
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.CallbackClickListener
import com.prirerex.lite.vibe.app.internal.dialog.PrimaryInvokeClickListener
import com.prirerex.lite.vibe.app.internal.dialog.SecondaryInvokeClickListener
import com.bumptech.glide.Glide
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.Executor

class ChatMessageHelper : IMsgViewHolderFactory {

    companion object {
        /**
         * Holds the time of the last accepted call to isRapidRepeat. It starts at 0, so the first
         * call is always accepted.
         */
        @JvmField
        var lastClickTime: Long = 0

        // Places the index in the upper 32 bits; the lower 32 bits stay zero.
        @JvmStatic
        fun toBitmask(index: Int): Long {
            // For example, index 3 gives 3 shl 32, which is 12884901888.
            return (index.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        // Encodes the indices as comma-separated 32-bit bitmask words.
        @JvmStatic
        fun bitsetToString(indices: List<Int>): String {
            // Each list entry holds one 32-bit word: entry n covers indices 32n to 32n+31, and
            // only its low 32 bits are ever set.
            val words = mutableListOf<Long>()
            for (index in indices) {
                val wordIndex = index / 32
                val bitOffset = index % 32
                val mask = 1L shl bitOffset

                // The list grows with zero words until wordIndex exists, so sparse indices leave
                // zero words in between.
                while (wordIndex >= words.size) {
                    words.add(0L)
                }
                // OR-ing makes duplicate indices harmless. For example, [1, 33, 33] gives words
                // [2, 2].
                words[wordIndex] = words[wordIndex] or mask
            }

            // An empty input list returns the decoded fallback instead of an empty string.
            if (words.isEmpty()) {
                return StringDecoder2.decode("0")
            }

            val sb = StringBuilder()
            // Words are written as decimal Long values, separated by the decoded separator, with
            // none after the last word.
            for (i in words.indices) {
                sb.append(words[i])
                if (i < words.size - 1) {
                    sb.append(StringDecoder2.decode(","))
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun asWrappedExecutor(executor: Executor): WrappedExecutor {
            if (executor is ExecutorMarker) {
                val marker: ExecutorMarker = executor
            }
            return WrappedExecutor(executor)
        }

        @JvmStatic
        fun loadAvatar(imageView: ImageView, info: ChatMessage) {
            // Stops when the view has no context or its activity is already destroyed, so Glide
            // never starts a load for a dead screen.
            val context = imageView.context ?: return
            if (ActivityHelper.isDestroyed(context)) return

            val requestManager = Glide.with(imageView)
            // Clears any earlier request on this view so a recycled view cannot show a previous
            // sender's avatar.
            requestManager.clear(imageView)

            // Branch order matters: a deleted message wins over everything else. Next come four
            // fixed user ids, each with its own bundled image, then guests, then users.
            when {
                info.isDeleted -> {
                    ImageSupport.load(requestManager, R.mipmap.st8).into(imageView)
                }
                info.userId == "99999999" -> {
                    ImageSupport.load(requestManager, R.mipmap.swy).into(imageView)
                }
                info.userId == "99999998" -> {
                    ImageSupport.load(requestManager, R.mipmap.sw0).into(imageView)
                }
                info.userId == "99999997" -> {
                    ImageSupport.load(requestManager, R.mipmap.ljb).into(imageView)
                }
                info.userId == "99999996" -> {
                    ImageSupport.load(requestManager, R.mipmap.lj7).into(imageView)
                }
                info.sender is MessageSender.GuestSender -> {
                    ImageSupport.load(requestManager, R.mipmap.lj6).into(imageView)
                }
                (info.sender as? MessageSender.UserSender)?.avatarUrl.isNullOrEmpty() -> {
                    ImageSupport.load(requestManager, R.mipmap.st_).into(imageView)
                }
                else -> {
                    // Loads the remote URL with the same default image as the placeholder.
                    ImageLoader.loadWithPlaceholder(
                        context, imageView, (info.sender as? MessageSender.UserSender)?.avatarUrl,
                        0f, R.mipmap.st_, 0, false, false
                    )
                }
            }
        }

        @JvmStatic
        fun logStatus(status: String) {
            // The cast throws ClassCastException if the registered service is not a StatsParams.
            val event = Registry2.getService(StringDecoder2.decode("ustptaea_rdte")) as StatsParams
            event.put(StringDecoder2.decode("staet"), status)
            event.put(StringDecoder2.decode("pk_orgmf"), StringDecoder2.decode("vdi"))
            event.send()
        }

        @JvmStatic
        fun logEvent(category: String) {
            val event = Registry2.getService(StringDecoder2.decode("uctpcika_rdle")) as StatsParams
            event.put(StringDecoder2.decode("atc"), category)
            event.put(StringDecoder2.decode("pk_orgmf"), StringDecoder2.decode("vdi"))
            event.send()
        }

        @JvmStatic
        fun isPrimaryFlagEnabled(): Boolean {
            // Each of the three flag lookups reads the shared store and returns false when the key
            // is absent.
            return NoOpSetting.store.getBoolean(StringDecoder2.decode("esltrn_otosmiitx_nacag"), false)
        }

        @JvmStatic
        fun isTertiaryFlagEnabled(): Boolean {
            return NoOpSetting.store.getBoolean(StringDecoder2.decode("ti_a_ttwainrlclsolhcans"), false)
        }

        @JvmStatic
        fun isSecondaryFlagEnabled(): Boolean {
            return NoOpSetting.store.getBoolean(StringDecoder2.decode("tiwsmainsthi_n_caltor"), false)
        }

        @JvmStatic
        fun setLeftIconAndBackground(button: TextView, iconResId: Int, backgroundResId: Int) {
            val drawable = AppResources.getDrawable(iconResId)
            drawable?.let {
                // Passing null for the other three slots clears any top, end or bottom drawables.
                // A missing icon leaves the existing drawables as they are.
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
            // The background is applied even when the icon could not be loaded.
            button.setBackgroundResource(backgroundResId)
        }

        // True when called again within 400 ms of the last accepted call.
        @JvmStatic
        fun isRapidRepeat(): Boolean {
            val now = System.currentTimeMillis()
            // A rejected call does not update lastClickTime. For example, calls at 1000, 1300 and
            // 1450 ms give false, true, false, because 1450 is measured against 1000.
            if (now - lastClickTime < 400) {
                return true
            }
            lastClickTime = now
            return false
        }

        @JvmStatic
        fun showActionSheet(context: Context, onPrimaryAction: ResultCallback, onSecondaryAction: ActionCallback) {
            val view = LayoutInflaterProvider.from(context).inflate(R.layout.mfb, null)
            val dialog = DialogFactory.create(context, view, true, 24)
            // The primary button is obtained through the dialog setup helper, while the other two
            // are looked up directly.
            val primaryButton = CallStatus.setupAndFind(dialog, true, true, view, R.id.hkf) as TextView

            val cancelButton = view.findViewById<TextView>(R.id.hqw)
            val closeButton = view.findViewById<TextView>(R.id.hf5)

            primaryButton.setOnClickListener(PrimaryInvokeClickListener(primaryButton, onPrimaryAction))
            // The cancel button also receives onPrimaryAction, but through a different listener
            // class. Only the close button calls onSecondaryAction.
            cancelButton.setOnClickListener(SecondaryInvokeClickListener(cancelButton, onPrimaryAction))
            closeButton.setOnClickListener(CallbackClickListener(closeButton, onSecondaryAction))

            // Shown only after all three listeners are attached.
            dialog.show()
        }
    }

    override fun getViewHolderClass(message: IMMessage): Class<*> {
        // Holder selection is left entirely to the library's type mapping.
        return MsgViewHolderFactory.getViewHolderByType(message)
    }

    @Synchronized
    fun getSessionId(): String? {
        // Always returns null.
        return null
    }

    @Synchronized
    fun hasNetworkAccess(context: Context): Boolean {
        // Returns whatever ProcessUtil.isInstantApp2 reports for the context.
        return ProcessUtil.isInstantApp2(context)
    }
}
