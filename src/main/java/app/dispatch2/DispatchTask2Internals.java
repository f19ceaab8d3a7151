package app.dispatch2;

import app.chat.item.NoticeItem;
import app.chat.item.SpacerItem;

import app.device.util.AppUtils;

import app.dispatch3.EventChannel;
import app.dispatch3.Session;

import app.live.room5.LiveRoomChatFragment;

import app.tasks.JobContext;
import app.tasks.JobParameters;

import app.ui12.ActivityHelper;

import audio.sync.Timestamp;

import channel.ChannelListener;

import eventbus.EventBus;

import eventhandlers.EventHandler;

import job.task.JobTask;
import job.task.WorkerMode;
import job.task.WorkerState;

import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView;
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.netease.nimlib.biz.c.d.i;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.e.e.q;

import java.util.ArrayList;

/**
 * Branches of {@link DispatchTask2#run()} moved unchanged here: the tree
 * posts only kinds 4 (LiveRoomChatFragment) and 6 (job.task.JobTask). Kinds 0-3, 5, 7 and the default branch are
 * posted by nothing; they read classes declared nowhere (app.dispatch3.EventChannel/Session, channel.ChannelListener,
 * app.support.callback.Callback2, eventbus.EventBus, eventhandlers.EventHandler) or shrunk library internals
 * (ExoPlayer's AudioRendererEventListener.EventDispatcher.jf, nim's biz c.d.i / e.e.q / response.a_2). This file stays
 * out of the build.
 */
final class DispatchTask2Internals {
    static void run(int kind, Object input, Object callback) {
        switch (kind) {
            case 0:
                ((ActivityHost) input).addObserverForBackInvoker((BackInvokerObserver) callback);
                return;
            case 1: {
                Session dispatchSession = (Session) input;
                app.support.callback.Callback2 backCallback = (app.support.callback.Callback2) callback;
                backCallback.accept(dispatchSession);
                return;
            }
            case 2: {
                EventChannel.Listener listener = (EventChannel.Listener) input;
                EventChannel.Consumer consumer = (EventChannel.Consumer) callback;
                ((ChannelListener) listener).deliver(consumer);
                return;
            }
            case 3: {
                WinGameDanmakuView.DanmakuItem item = (WinGameDanmakuView.DanmakuItem) input;
                WinGameDanmakuView.DanmakuItem other = (WinGameDanmakuView.DanmakuItem) callback;
                TextView textView = item.textView;
                // Skips the update once the view's context is destroyed, so a torn-down screen is
                // not touched.
                if (!ActivityHelper.isContextDestroyed(textView.getContext())) {
                    textView.setText(app.text2.DanmakuText.Builder.build(item.template, other, item.highlight));
                }
                return;
            }
            case 5:
                AudioRendererEventListener.EventDispatcher.jf((AudioRendererEventListener.EventDispatcher) input, (Exception) callback);
                return;
            case 7:
                i.h1((q) input, (a_2) callback);
                return;
            default: {
                EventBus.Holder listener = (EventBus.Holder) input;
                Timestamp anchor = (Timestamp) callback;
                // Handlers run in list order on this thread. An exception from one stops the rest,
                // and changing the list during the loop throws ConcurrentModificationException.
                for (EventHandler handler : (ArrayList<EventHandler>) listener.handlers) {
                    handler.handle(anchor);
                }
                return;
            }
        }
    }
}
