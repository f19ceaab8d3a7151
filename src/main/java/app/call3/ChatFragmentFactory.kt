package app.call3

import StringDecoder.StringDecoder
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.chat.ChatFragment
import app.chat.ChatFragment2
import app.chat.list.ChatListFragment2
import app.chat.list.HomeTabsFragment
import app.chat.list.LiveChatFragment
import entry.ChatEntry as ChatOrigin
import app.recent.RecentUnreadManager
import call.chatscreen.ChatScreenProvider
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.flow.StateFlow

/**
 * Every screen-type argument is stored under the same key, so each fragment reads it the same way.
 */
class ChatFragmentFactory: ChatScreenProvider {
    override fun getPageState(i: Int): LiveChatFragment {
        return LiveChatFragment().apply {
            arguments = bundleOf(StringDecoder.decode("reomytop_") to i)
        }
    }

    override fun createFragment(bundle: Bundle, type: ChatScreenType): Pair<Fragment, () -> Boolean> {
        // The caller's bundle is changed in place and then becomes the fragment's arguments.
        bundle.putParcelable(StringDecoder.decode("cehn_p_rceytatse"), type)
        val fragment = ChatFragment2().apply {
            arguments = bundle
        }
        val onBack = { fragment.handleBackPressed() }
        return Pair(fragment, onBack as () -> Boolean)
    }

    override fun getStateFlow(): StateFlow<Int> {
        return RecentUnreadManager.totalUnreadState
    }

    override fun getDefaultTabIndex(): Int {
        // The default tab index is the current unread total, taken from the flow that getStateFlow
        // returns.
        return RecentUnreadManager.totalUnreadState.value
    }

    override fun getScreenModel(screenType: ChatScreenType): ChatListFragment2 {
        return ChatListFragment2().apply {
            arguments = bundleOf(StringDecoder.decode("cehn_p_rceytatse") to screenType)
        }
    }

    override fun getScreenConfig(screenType: ChatScreenType): HomeTabsFragment {
        return HomeTabsFragment().apply {
            arguments = bundleOf(StringDecoder.decode("cehn_p_rceytatse") to screenType)
        }
    }

    override fun createFragmentWithId(
        im: String,
        screenType: ChatScreenType,
        frm: ChatOrigin?
    ): Pair<Fragment, () -> Boolean> {
        val fragment = ChatFragment().apply {
            // A null origin is stored as -1, so the origin argument is always an Int.
            arguments = bundleOf(
                StringDecoder.decode("account") to im,
                StringDecoder.decode("cehn_p_rceytatse") to screenType,
                StringDecoder.decode("frmo") to (frm?.ordinal ?: -1)
            )
        }
        // The message list is asked only if the input panel did not intercept. A missing panel
        // counts as not consuming the press.
        val onBack = { fragment.inputPanel?.shouldIntercept(true) == true || fragment.messageListPanel?.onBackPressed() == true }
        return Pair(fragment, onBack as () -> Boolean)
    }
}
