package two;

import android.content.Intent;

import androidx.appcompat.app.p1_2;

import kotlin.coroutines.Continuation;

public interface ActivityIntentHandler {
    /**
     * The final parameter is a continuation, so results may arrive through it.
     */
    Object handleIntent(p1_2 activity, Intent intent, boolean launchedFromHistory, Continuation continuation);
}
