/*
 * Completes the session-list query started by RecentSessionSyncCoroutine and reports the outcome
 * to analytics. On success it feeds each session's last message into the message service, clears
 * the stored flag that triggers the query, and sends a timing event. It then resumes the waiting
 * coroutine with the list. On failure or exception it logs, resumes the coroutine with null, and
 * sends an event with the error and the elapsed time. Each of the three callbacks resumes the
 * continuation.
 */
package app.recent;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import app.call5.LogHelper;
import app.core4.Logger;
import app.ui12.KvStore;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;

import java.util.ArrayList;
import java.util.List;

import log.api.Analytics;

public final class RecentSessionsCallback implements RequestCallback<RecentSessionList> {
    /**
     * Wall-clock milliseconds when the query was sent, used for the query duration.
     */
    public final long taskStartTime;
    public final kotlin.coroutines.Continuation<RecentSessionList> continuation;

    public RecentSessionsCallback(long j, kotlin.coroutines.SafeContinuation continuation) {
        this.taskStartTime = j;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(RecentSessionList recentSessionList) {
        // Query time in seconds as float text, e.g. (2500 ms) / 1000.0f gives 2.5.
        String loaderInterval = String.valueOf((System.currentTimeMillis() - this.taskStartTime) / 1000.0f);
        // Start of local processing, used for the second duration below.
        long currentTimeMillis = System.currentTimeMillis();
        List<RecentSession> loadedSessions;
        Integer loadedCount;
        // loadedCount stays null when the list or its sessions are missing, and is logged as null.
        if (recentSessionList != null && (loadedSessions = recentSessionList.getSessionList()) != null) {
            loadedCount = loadedSessions.size();
        } else {
            loadedCount = null;
        }
        Logger.ErrorLogger.d(StringDecoder.decode("RnhoeaeacCttCcetnc"), StringDecoder.decode("Mnseouyssits i:etseLrzi Sl") + loadedCount);
        if (recentSessionList != null) {
            List<RecentSession> sessionList = recentSessionList.getSessionList();
            // The flag is cleared and the event sent only for a non-empty list. An empty or
            // missing result leaves the next run querying again.
            if (!(sessionList == null || sessionList.isEmpty())) {
                ArrayList<RecentContact> arrayList = new ArrayList<>();
                for (RecentSession recentSession : sessionList) {
                    // Sessions without a last message are skipped. For the rest, the message is
                    // parsed from JSON and passed to updateRecentByMessage.
                    if (recentSession.getLastMsg() != null) {
                        arrayList.add(recentSession.toRecentContact());
                        Logger.log(StringDecoder.decode("RnhoeaeacCttCcetnc"), StringDecoder.decode("Mno:Sssyie") + recentSession.getSessionId() + StringDecoder.decode("  lssmagt") + recentSession.getLastMsg());
                        MsgService msgService = NimHelper.msgService();
                        if (msgService != null) {
                            msgService.updateRecentByMessage(MessageBuilder.createFromJson(recentSession.getLastMsg()), false);
                        }
                    }
                }
                KvStore.putValue(Boolean.FALSE, StringDecoder.decode("i_ifuglso_ntim_ss_drmc"));
                EventBuilder event = new EventBuilder(StringDecoder.decode("gcncla__uusdtt_n_temocico"));
                String countKey = StringDecoder.decode("ex0t");
                List<RecentSession> currentSessions = recentSessionList.getSessionList();
                event.putParam(countKey, String.valueOf(currentSessions != null ? Integer.valueOf(currentSessions.size()) : null));
                event.putParam(StringDecoder.decode("duaoirnt"), loaderInterval);
                // Local processing time in seconds, e.g. 300 ms gives 0.3.
                event.putParam(StringDecoder.decode("diartnd_oub"), String.valueOf((System.currentTimeMillis() - currentTimeMillis) / 1000.0f));
                Analytics.EventDispatcher.dispatchEvent(event, false, 3);
            }
        }
        // Resumed last, after the flag and message updates, so the coroutine's load step comes
        // after them.
        this.continuation.resumeWith(recentSessionList);
    }

    @Override
    public final void onFailed(int i) {
        Logger.ErrorLogger.e(StringDecoder.decode("RnhoeaeacCttCcetnc"), StringDecoder.decode("qesdStuiiyfMas:ioyrsLelne ") + i);
        // Resumed with null before the event is built. The coroutine still goes on to
        // loadRecentContacts, the same as on success.
        this.continuation.resumeWith(null);
        EventBuilder event = new EventBuilder(StringDecoder.decode("gcni_teu_mcitolodn_lcaf_ta"));
        // The duration is stored under the key that reportAndGet returns.
        event.putParam(ListHelper.reportAndGet(i, event, StringDecoder.decode("ex0t"), "duaoirnt"),
                String.valueOf((System.currentTimeMillis() - this.taskStartTime) / 1000.0f));
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    @Override
    public final void onException(Throwable th) {
        LogHelper.logError("qestynerLiSeetu ypos:nMicxsoi", new StringBuilder(), th, Logger.ErrorLogger, StringDecoder.decode("RnhoeaeacCttCcetnc"));
        this.continuation.resumeWith(null);
        EventBuilder event = new EventBuilder(StringDecoder.decode("gcnctutolcndxia_tneoieoc_t_mp_e"));
        // Holds the exception's string form where onFailed sends the error code.
        event.putParam(StringDecoder.decode("ex0t"), String.valueOf(th));
        event.putParam(StringDecoder.decode("duaoirnt"), String.valueOf((System.currentTimeMillis() - this.taskStartTime) / 1000.0f));
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }
}
