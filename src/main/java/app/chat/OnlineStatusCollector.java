/*
 * Passes each emitted online status to the chat page's title view. When the page has no title
 * view, the value is dropped. emit never suspends and returns Unit straight away.
 */
package app.chat;

import app.settings4.UserStatus2;

import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OnlineStatusCollector<T> implements FlowCollector {
    public final ChatFragment2 chatPage;

    public OnlineStatusCollector(ChatFragment2 chatPage) {
        this.chatPage = chatPage;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        UserStatus2 status = (UserStatus2) value;
        ChatTitleView titleView = chatPage.titleView;
        if (titleView != null) {
            titleView.setOnlineStatus(status);
        }
        return Unit.INSTANCE;
    }
}
