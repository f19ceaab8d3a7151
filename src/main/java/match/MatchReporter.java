package match;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Reports to the app server why a matched system call was not taken (MatchReportSender). */
public interface MatchReporter {
    /** Suspending: reports the match [matchId] with the [reason] the call was dropped. */
    Object report(String matchId, String reason, Continuation<? super Unit> continuation);
}
