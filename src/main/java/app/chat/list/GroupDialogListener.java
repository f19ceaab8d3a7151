/*
 * Handles the outcomes of a LiveChatFragment dialog. Cancel and confirm each post a ChatEvents
 * event wrapping a LiveDialog screen type built from the owner's live dialog id. Dismiss opens
 * CreateChatGroupActivity or shows a toast, depending on AppFlags.loadingState. Each callback ends
 * by dismissing the dialog it received.
 */
package app.chat.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.core4.ToastHelper;
import app.event2.EventBus;
import app.settings4.AppFlags;
import model.pair.ChatEvents;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.message.CreateChatGroupActivity;
import com.prirerex.lite.vibe.app.internal.dialog.DialogCallbackHolder;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;

public final class GroupDialogListener implements DialogCallbackHolder.Listener {
    public final LiveChatFragment owner;

    public GroupDialogListener(LiveChatFragment liveChatFragment) {
        this.owner = liveChatFragment;
    }

    @Override
    public final void onCancel(Dialog dialog) {
        EventBus eventBus = EventBus.INSTANCE;
        int initFlag = LiveChatFragment.INIT_FLAG;
        // The id is read when the callback fires, so it reflects the owner's value at that moment.
        EventBus.post(new ChatEvents.LiveDialogCancelled(new ChatScreenType.LiveDialog(this.owner.getLiveDialogId())));
        dialog.dismiss();
    }

    @Override
    public final void onDismiss(Dialog dialog) {
        // loadingState holds a Boolean; true opens group creation, false shows the string-resource
        // toast instead.
        if (((Boolean) AppFlags.loadingState.getValue()).booleanValue()) {
            Context activity = this.owner.getActivity();
            // With no activity attached nothing is started, but the dialog is still dismissed
            // below.
            if (activity != null) {
                int i10 = CreateChatGroupActivity.STABILITY;
                activity.startActivity(new Intent(activity, CreateChatGroupActivity.class));
            }
        } else {
            kotlin.Lazy holder = ToastHelper.holder;
            ToastHelper.show(R.string.q15);
        }
        dialog.dismiss();
    }

    @Override
    public final void onPositive(Dialog dialog) {
        EventBus eventBus = EventBus.INSTANCE;
        int initFlag = LiveChatFragment.INIT_FLAG;
        EventBus.post(new ChatEvents.LiveDialogConfirmed(new ChatScreenType.LiveDialog(this.owner.getLiveDialogId())));
        dialog.dismiss();
    }
}
