/*
 * Reacts to the three actions of the popup menu that HomeFragment shows, and each action first
 * logs an analytics action. Two of the actions post a chat-screen event for the default screen
 * type on the EventBus, one closing and one opening. The third opens CreateChatGroupActivity when
 * a global flag allows it and shows a toast otherwise.
 */
package app.chat.list;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.message.CreateChatGroupActivity;
import com.prirerex.lite.vibe.app.internal.dialog.CallbackHolder;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;
import app.message2.AnalyticsTracker;
import app.event2.EventBus;
import model.pair.ChatScreenClose;
import model.pair.ChatScreenOpen;
import app.settings4.AppFlags;
import app.core4.ToastHelper;
import kotlin.Lazy;

public final class GroupChatMenuCallback implements CallbackHolder.DismissCallback {
    public final HomeFragment this$0;

    public GroupChatMenuCallback(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    /**
     * Logs its action, then posts ChatScreenClose for the default type; what closing means is up
     * to the EventBus subscribers.
     */
    @Override // com.prirerex.lite.vibe.app.internal.dialog.CallbackHolder.DismissCallback
    public final void onDone() {
        AnalyticsTracker.trackAction(StringDecoder.decode("mdakerra_"));
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new ChatScreenClose(ChatScreenType.Default.INSTANCE));
    }

    @Override // com.prirerex.lite.vibe.app.internal.dialog.CallbackHolder.DismissCallback
    public final void onClose() {
        AnalyticsTracker.trackAction(StringDecoder.decode("fog_rpnuudo"));
        // CreateChatGroupActivity is started only when AppFlags.loadingState holds true. Otherwise
        // the user sees the toast built from a string resource instead.
        if (AppFlags.loadingState.getValue().booleanValue()) {
            Context context = this.this$0.getActivity();
            // getActivity returns null once the fragment is detached, and then neither the
            // activity nor the toast appears.
            if (context != null) {
                int activityMarker = CreateChatGroupActivity.STABILITY;
                context.startActivity(new Intent(context, CreateChatGroupActivity.class));
                return;
            }
            return;
        }
        Lazy lazyValue = ToastHelper.INSTANCE;
        ToastHelper.showMessageRes(R.string.q15);
    }

    /**
     * Same pattern as onDone with the same default type, but it posts ChatScreenOpen.
     */
    @Override // com.prirerex.lite.vibe.app.internal.dialog.CallbackHolder.DismissCallback
    public final void onCancel() {
        AnalyticsTracker.trackAction(StringDecoder.decode("cglam_esr"));
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new ChatScreenOpen(ChatScreenType.Default.INSTANCE));
    }
}
