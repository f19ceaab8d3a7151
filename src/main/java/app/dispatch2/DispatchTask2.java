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
 * Runnable that performs one of several small actions, selected by {@code kind},
 * on its two captured objects.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Values 0 to 7 pick a branch; any other value runs the default branch. input and callback
     * must have the types that branch casts to, or run() throws ClassCastException.
     */
    public final int kind;
    public final Object input;
    public final Object callback;

    public DispatchTask2(int kind, Object input, Object callback) {
        this.kind = kind;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object input = this.input;
        Object callback = this.callback;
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
            case 4: {
                LiveRoomChatFragment fragment = (LiveRoomChatFragment) input;
                LiveRoomInfo roomInfo = (LiveRoomInfo) callback;
                int counter = LiveRoomChatFragment.counter;
                Handler mainHandler = ActivityHelper.mainHandler;
                // Nothing below runs if the fragment's activity is destroyed.
                if (!ActivityHelper.isActivityDestroyed(fragment.getActivity())) {
                    // A notice is shown only for a party room that has a profile with a non-null
                    // notice.
                    if (roomInfo.isPartyRoom()) {
                        PartyProfileInfo profile = roomInfo.getPartyProfile();
                        if (profile != null) {
                            String notice = profile.getNotice();
                            if (notice != null) {
                                fragment.showNotice(new NoticeItem(notice));
                            }
                        }
                    }
                    // The spacer is added even when chatList is null; only the scroll depends on
                    // the view.
                    if (roomInfo.needsSpacer()) {
                        SpacerItem spacer = new SpacerItem();
                        fragment.getChatAdapter().addItem(spacer);
                        RecyclerView chatList = fragment.chatList;
                        if (chatList != null) {
                            chatList.smoothScrollToPosition(fragment.getChatAdapter().getItemCount());
                        }
                    }
                }
                return;
            }
            case 5:
                AudioRendererEventListener.EventDispatcher.jf((AudioRendererEventListener.EventDispatcher) input, (Exception) callback);
                return;
            case 6: {
                JobTask jobTask = (JobTask) input;
                JobContext context = (JobContext) callback;
                Object lock = JobTask.LOCK;
                // Only a pending task is restarted; any other state is left untouched.
                if (jobTask.isPending()) {
                    jobTask.reset();
                    Object startLock = JobTask.LOCK;
                    // executionTime and state are written together under LOCK, so readers holding
                    // LOCK see both or neither.
                    synchronized (startLock) {
                        jobTask.executionTime = System.currentTimeMillis();
                        jobTask.state = WorkerState.Running;
                    }
                    jobTask.logger.info(StringDecoder.StringDecoder.decode("Sade  rattt") + jobTask.getJobSeconds() + StringDecoder.StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(jobTask.createdAt) + StringDecoder.StringDecoder.decode("  rccdienecsotasd enes"));
                    // onCancel runs outside the lock, between the two locked sections.
                    jobTask.onCancel((JobParameters) context.params);
                    synchronized (startLock) {
                        // The retry handle is stored under the same LOCK as the start fields.
                        jobTask.retryTask = jobTask.scheduleRetry(context, WorkerMode.Start);
                    }
                }
                return;
            }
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
