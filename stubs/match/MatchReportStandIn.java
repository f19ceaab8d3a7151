/*
 * Stand-in for the app server's match report endpoint, which is not in the tree: a report is
 * logged and goes no further.
 */
package match;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MatchReportStandIn implements MatchReporter {
    @Override
    public Object report(String matchId, String reason, Continuation<? super Unit> continuation) {
        Log.i("MatchReportStandIn", "not sent (no match service in this build): " + matchId + " " + reason);
        return Unit.INSTANCE;
    }
}
