/*
 * Turns incoming commands about an anchor into ANCHOR_ONLINE chat messages posted on the event
 * bus. Messages are limited per anchor and deferred while a shared notifier flag is set.
 * onPelraTro applies a one-minute limit per anchor uid and calls dispatchCommand, which either
 * posts at once or adds the command to pending. The handler registers itself as a ListenerNotifier
 * listener on construction, and onVisibilityChanged starts FlushPendingCommands on the main
 * dispatcher to replay pending.
 */
package app.pelratro;

import kotlinx.coroutines.GlobalScope;
import app.core.CoroutineLauncher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.core4.ActivityTracker;
import app.event2.EventBus;
import app.message.model.ChatMessage;
import app.msgmodel.MessagePair;
import app.msgmodel.MessageType;
import app.recent.ListenerNotifier;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PelraTroCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class PelraTroHandler implements ListenerNotifier.ChangeListener {
    /**
     * Time in milliseconds at which each anchor uid last passed the rate limit.
     */
    public final HashMap<String, Long> lastSent = new HashMap<>();
    /**
     * Held commands in arrival order. Being a set, it drops a command already present, as judged
     * by PelraTroCmd's equals.
     */
    public final LinkedHashSet pending = new LinkedHashSet<>();

    public PelraTroHandler() {
        ArrayList listeners = ListenerNotifier.listeners;
        // The contains check keeps one instance from being added twice to the shared listener
        // list.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    public final void dispatchCommand(PelraTroCmd command) {
        String anchorUid = command.getAnchorUid();
        if (anchorUid == null) {
            return;
        }
        String msg = command.getMsg();
        if (msg == null) {
            return;
        }
        // With no resumed activity the flag is ignored and the message is posted at once.
        if (ActivityTracker.resumedCount > 0) {
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> notifier = ListenerNotifier.notifier;
            // Held back while the flag is set, flushed once it is cleared
            if (notifier.getValue()) {
                pending.add(command);
            } else {
                EventBus.post(new ChatMessage(null, new MessagePair(anchorUid, msg), null, MessageType.ANCHOR_ONLINE));
            }
        } else {
            EventBus.post(new ChatMessage(null, new MessagePair(anchorUid, msg), null, MessageType.ANCHOR_ONLINE));
        }
    }

    public final void onPelraTro(PelraTroCmd command) {
        String anchorUid = command.getAnchorUid();
        if (anchorUid == null) {
            return;
        }
        long now = System.currentTimeMillis();
        HashMap<String, Long> lastSent = this.lastSent;
        Long previousTime = lastSent.get(anchorUid);
        // At most one notice per anchor per minute
        if (previousTime != null && now - previousTime < 60000L) {
            return;
        }
        // The time is recorded before dispatch, so a command held in pending still counts toward
        // the limit. Example: after one sent at 10000 ms, one at 69999 ms is dropped (59999 <
        // 60000), and one at 70000 ms goes through.
        lastSent.put(anchorUid, now);
        dispatchCommand(command);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, new FlushPendingCommands(visible, this, null), 2);
    }
}
