/*
 * Suspend-style hook that handles an Intent for an activity, flagged when the launch came from
 * history.
 */
package two;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;

public interface ActivityIntentHandler {
    Object handleIntent(AppCompatActivity activity, Intent intent, boolean launchedFromHistory, Continuation continuation);
}
