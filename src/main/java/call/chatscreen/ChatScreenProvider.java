package call.chatscreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import app.chat.list.ChatListFragment2;
import app.chat.list.HomeTabsFragment;
import app.chat.list.LiveChatFragment;
import entry.ChatEntry;

/**
 * Supplies the fragments for chat screens and the screen objects looked up by ChatScreenType.
 */
public interface ChatScreenProvider {

    LiveChatFragment getPageState(int tabIndex);

    /**
     * Both create methods return a fragment paired with a no-argument callback that returns
     * Boolean.
     */
    Pair<Fragment, Function0<Boolean>> createFragmentWithId(String itemId, ChatScreenType screenType, ChatEntry origin);

    Pair<Fragment, Function0<Boolean>> createFragment(Bundle bundle, ChatScreenType screenType);

    int getDefaultTabIndex();

    /** The unread total (the live menu's message dot): the same count as {@link #getDefaultTabIndex}. */
    default int getUnreadCount() {
        return getDefaultTabIndex();
    }

    ChatListFragment2 getScreenModel(ChatScreenType screenType);

    HomeTabsFragment getScreenConfig(ChatScreenType screenType);

    StateFlow getStateFlow();
}
