/*
 * Hooks into application-wide activity lifecycle events to manage fragment tracking and view
 * cleanup for each activity. When a FragmentActivity is created, a new FragmentWatcher is
 * registered on its support fragment manager and stored in the shared
 * MemoryCallbacks.fragmentCache map under that activity. On destruction, that same watcher is
 * looked up, unregistered and removed. Destruction also hands the window's decor view to
 * ViewCleaner.cleanView when settings are present with a positive timeoutMs. The remaining
 * callbacks either log when debugging is enabled or do nothing.
 */
package app.memory;

import StringDecoder.StringDecoder;

import app.image.config.ImageConfig;
import app.image.recycle.ViewCleaner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (MemoryCallbacks.instance.isDebugEnabled()) {
            Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("o:nrtaCee") + activity);
        }
        // Other activities get no watcher. The true argument makes the registration recursive, so
        // fragments in nested child fragment managers are reported to the same watcher.
        if (activity instanceof FragmentActivity) {
            FragmentWatcher fragmentWatcher = new FragmentWatcher();
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentWatcher, true);
            ((HashMap) MemoryCallbacks.fragmentCache).put(activity, fragmentWatcher);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        MemoryCallbacks memoryCallbacks = MemoryCallbacks.instance;
        // Cleanup failures are caught and logged here so that the fragment unregistration below
        // still runs.
        try {
            ImageConfig settings = MemoryCallbacks.settings;
            // Cleanup is skipped when settings are absent or timeoutMs is zero or negative; for
            // example, a timeoutMs of 0 leaves the decor view untouched.
            if (settings != null && settings.timeoutMs > 0) {
                View decorView = activity.getWindow().getDecorView();
                if (MemoryCallbacks.isDebugEnabled()) {
                    Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("oyo:Dtsnre") + activity + StringDecoder.decode("\uff0c") + decorView);
                }
                if (decorView != null) {
                    ViewCleaner.cleanView(StringDecoder.decode("Acitityv"), decorView);
                }
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("oyo:Dtsnre") + activity + StringDecoder.decode("\uff0c:e") + e.getMessage(), e);
        }
        if (activity instanceof FragmentActivity) {
            HashMap<FragmentActivity, FragmentManager.FragmentLifecycleCallbacks> fragmentCache = MemoryCallbacks.fragmentCache;
            FragmentManager.FragmentLifecycleCallbacks callbacks = fragmentCache.get(activity);
            // With no stored watcher there is nothing to unregister. The remove call after this is
            // still made and has no effect for an absent key.
            if (callbacks != null) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
            }
            fragmentCache.remove(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        if (MemoryCallbacks.instance.isDebugEnabled()) {
            Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("o:nemuRes") + activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        if (MemoryCallbacks.instance.isDebugEnabled()) {
            Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("onStop:") + activity);
        }
    }
}
