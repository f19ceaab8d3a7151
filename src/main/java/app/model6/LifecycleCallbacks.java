/*
 * Callbacks for an activity result, pause and resume, plus a readiness query.
 */
package app.model6;

import android.app.Activity;

public interface LifecycleCallbacks {
    void onActivityResult(Activity activity);
    boolean isReady();
    void onPause();
    void onResume();
}
