/*
 * Continuation frame for RecentUnreadManager.classifyRecents. Its fields keep that function's
 * lists, map, counters and current contact across suspension points, and label records where to
 * continue.
 */
package app.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecentSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList<RecentContact> cachedSessions;
    public int count;
    public RecentContact contact;
    public int offset;
    public int page;
    public int index;
    public Object rawResult;
    public int total;
    public int label;
    public Object result;
    public List<RecentContact> sessions;
    public ArrayList<RecentContact> newSessions;
    public ArrayList<RecentContact> sessionsToSave;
    public Map<String, Integer> recentMap;
    public final RecentUnreadManager manager;

    public RecentSyncContinuation(RecentUnreadManager recentUnreadManager, kotlin.coroutines.Continuation<? super RecentSyncContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.manager = recentUnreadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // The sign bit lets classifyRecents tell a resume from a fresh call and reuse this frame.
        // It is re-entered with null as its middle argument.
        this.label |= Integer.MIN_VALUE;
        return RecentUnreadManager.classifyRecents(this.manager, null, this);
    }
}
