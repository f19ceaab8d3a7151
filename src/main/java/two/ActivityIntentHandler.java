package two;

import android.content.Intent;

import androidx.appcompat.app.p1_2;

import continuations.Continuation2;

public interface ActivityIntentHandler {
    /**
     * The final parameter is a continuation, so results may arrive through it.
     */
    Object handleIntent(p1_2 activity, Intent intent, boolean launchedFromHistory, Continuation2 continuation);
}
