/*
 * Callback for the message list's first load that walks the loaded messages from the last list
 * element to the first and calls EventRecorder.recordEvent for messages whose sender is not the
 * current user. onLoadPre does nothing. onLoad reads three string fields from each such message's
 * remote extension, substituting a decoded constant when a field is missing or not a String, and
 * records the message time and sender account.
 */
package app.chat;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.util.LinkedHashMap;
import java.util.List;

import app.analytics2.CallEventParams;
import app.analytics3.EventRecorder;
import app.chat.extra.MessageExtraKey;
import app.user.UserChecks;
import StringDecoder.StringDecoder;
import app.user3.UserManager;

public final class FirstLoadListener implements MessageListPanelEx.FirstLoadCallback {
    public final ChatFragment3 chatViewModel;

    public FirstLoadListener(ChatFragment3 chatViewModel) {
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final void onLoadPre(List<IMMessage> list) {
    }

    @Override
    public final void onLoad(List<IMMessage> list) {
        int i = ChatFragment3.DEFAULT_FLAG;
        this.chatViewModel.getClass();
        // A null list records nothing.
        if (list != null) {
            // Iterates backward by index: for a list of size 3 the indices visited are 2, 1 and 0.
            for (int size = list.size() - 1; -1 < size; size--) {
                NIMMessage delegate = list.get(size);
                // Messages from the current account are skipped and the loop continues.
                if (!UserChecks.isSelf(UserManager.instance, delegate.getFromAccount())) {
                    // The first foreign message without an extension map ends the whole method, so
                    // lower indices are never examined; with [a, b, c] where c is foreign and has
                    // no map, neither a nor b is looked at.
                    if (delegate.getRemoteExtension() == null) {
                        return;
                    }
                    Object obj = delegate.getRemoteExtension().get(MessageExtraKey.KeyWay.getValue());
                    Object obj2 = delegate.getRemoteExtension().get(MessageExtraKey.KeyTag.getValue());
                    Object obj3 = delegate.getRemoteExtension().get(MessageExtraKey.KeyEvent.getValue());
                    // A missing key yields null, which is not a String and so also takes the
                    // fallback branch.
                    if (obj instanceof String) {
                        obj = (String) obj;
                    }
                    else {
                        obj = StringDecoder.decode("");
                    }
                    if (obj2 instanceof String) {
                        obj2 = (String) obj2;
                    }
                    else {
                        obj2 = StringDecoder.decode("");
                    }
                    if (obj3 instanceof String) {
                        obj3 = (String) obj3;
                    }
                    else {
                        obj3 = StringDecoder.decode("");
                    }
                    LinkedHashMap linkedHashMap = CallEventParams.params;
                    // Each message reaching this line produces one recordEvent call carrying its
                    // own timestamp and sender account.
                    EventRecorder.recordEvent(delegate.getTime(), delegate.getFromAccount(), StringDecoder.decode("tca_th"), 0L, StringDecoder.decode("passive"));
                }
            }
        }
    }
}
