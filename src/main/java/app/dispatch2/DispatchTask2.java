/*
 * A Runnable that holds a selector and two objects and, when run, casts the objects to the types
 * the selected case needs. Case 4 adds a room notice and a spacer to a live room chat fragment.
 * Case 6 restarts a pending job task and schedules its next run. Any other kind does nothing.
 */
package app.dispatch2;

import chatitem.NoticeMessage;
import chatitem.SpacerMessage;

import app.device.util.AppUtils;

import app.live.room5.LiveRoomChatFragment;

import app.tasks.JobContext;
import app.tasks.JobParameters;

import app.ui12.ActivityHelper;

import audio.sync.Timestamp;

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

import java.util.ArrayList;

/**
 * Runnable that performs one of several small actions, selected by {@code kind},
 * on its two captured objects.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Only 4 and 6 act; for those, input and callback must have the types their case casts to, or
     * run throws ClassCastException.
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
            case 4: {
                LiveRoomChatFragment fragment = (LiveRoomChatFragment) input;
                LiveRoomInfo roomInfo = (LiveRoomInfo) callback;
                int counter = LiveRoomChatFragment.initialIndex;
                Handler mainHandler = ActivityHelper.mainHandler;
                // Every chat change is skipped once the fragment's activity is destroyed.
                if (!ActivityHelper.isActivityDestroyed(fragment.getActivity())) {
                    // A notice is added only when isRoomType2 holds and both the party profile and
                    // its notice are non-null.
                    if (roomInfo.isRoomType2()) {
                        PartyProfileInfo profile = roomInfo.getPartyProfile();
                        if (profile != null) {
                            String notice = profile.getNotice();
                            if (notice != null) {
                                fragment.addMessage(new NoticeMessage(notice, null));
                            }
                        }
                    }
                    if (roomInfo.needsSpacer()) {
                        SpacerMessage spacer = new SpacerMessage();
                        fragment.getAdapter().add(spacer);
                        RecyclerView chatList = fragment.messageList;
                        if (chatList != null) {
                            // Scrolls to the position equal to the item count taken after the
                            // spacer was added.
                            chatList.smoothScrollToPosition(fragment.getAdapter().getItemCount());
                        }
                    }
                }
                return;
            }
            case 6: {
                JobTask jobTask = (JobTask) input;
                JobContext context = (JobContext) callback;
                Object lock = JobTask.LOCK;
                // Only a pending task is reset and restarted; for any other task, run returns
                // without effect.
                if (jobTask.isPending()) {
                    jobTask.reset();
                    Object startLock = JobTask.LOCK;
                    // The execution time and the Running state are set together under
                    // JobTask.LOCK, so code holding the same lock sees them as one change.
                    synchronized (startLock) {
                        jobTask.executionTime = System.currentTimeMillis();
                        jobTask.state = WorkerState.Running;
                    }
                    // Logs the decoded texts placed around the job seconds and the seconds elapsed
                    // since createdAt.
                    jobTask.logger.debug(StringDecoder.StringDecoder.decode("Sade  rattt") + jobTask.getJobSeconds() + StringDecoder.StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(jobTask.createdAt) + StringDecoder.StringDecoder.decode("  rccdienecsotasd enes"));
                    // onCancel receives the context's params cast to JobParameters, and this
                    // happens before the retry is scheduled.
                    jobTask.onCancel((JobParameters) context.params);
                    // The handle returned by scheduleRetry with WorkerMode.Start is stored while
                    // the lock is held.
                    synchronized (startLock) {
                        jobTask.retryTask = jobTask.scheduleRetry(context, WorkerMode.Start);
                    }
                }
                return;
            }
        }
    }
}
