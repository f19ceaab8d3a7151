/*
 * Lets a host expose its application object and be told through onReady; getContext needs no
 * override because it returns that application.
 */
package app.analytics;

import android.content.Context;

import com.prirerex.lite.vibe.app.DatingApplication;

public interface AppHost {
    DatingApplication getApplication();

    void onReady();

    /** The host's context: its application. */
    default Context getContext() {
        return getApplication();
    }
}
