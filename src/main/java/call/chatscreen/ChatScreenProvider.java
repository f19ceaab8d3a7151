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
import app.liveroom.BaseLiveRoomPresenter;

/**
 * Supplies the fragments for chat screens and the screen objects looked up by ChatScreenType.
 */
public interface ChatScreenProvider {

    LiveChatFragment getPageState(int tabIndex);

    /**
     * Both create overloads return a fragment paired with a no-argument callback that returns
     * Boolean.
     */
    Pair<Fragment, Function0<Boolean>> create(String itemId, ChatScreenType screenType, BaseLiveRoomPresenter listener);

    Pair<Fragment, Function0<Boolean>> create(Bundle bundle, ChatScreenType screenType);

    int getDefaultTabIndex();

    /** The unread total (the live menu's message dot): the same count as {@link #getDefaultTabIndex}. */
    default int getUnreadCount() {
        return getDefaultTabIndex();
    }

    ChatListFragment2 getScreenModel(ChatScreenType screenType);

    HomeTabsFragment getScreenConfig(ChatScreenType screenType);

    StateFlow getStateFlow();
}
