/*
 * Contract for a delegate driven by a host screen. The attach methods hand it the activity,
 * fragment and view. The remaining methods mirror the Android activity and fragment callbacks
 * (lifecycle, activity results, permission results, new intents), along with tracking start and
 * end, delegate ready and release, and setting a CallState result.
 */
package app.events8;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.call.state.CallState;

public interface FragmentCallbacks<T> {
    void attachActivity(FragmentActivity activity);
    void attachFragment(Fragment fragment);
    void attachView(View view);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onDelegateReady();
    void onDestroy();
    void onEndTracking();
    void onNewIntent(Intent intent);
    void onPause();
    void onReleaseDelegate();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onResume();
    void onSaveState();
    void onStart();
    void onStartTracking();
    void onStop();
    void setResult(CallState result);
    void setResultOrDefault(CallState result);

    /** Back pressed on the host screen; by default nothing happens (a call screen keeps back from closing it). */
    default void onBackPressed() {
    }
}
