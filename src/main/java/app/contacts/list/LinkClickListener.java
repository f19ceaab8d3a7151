/*
 * Handles a tap on a text link. It disables clicks on the text view and opens the URL through
 * SplashNavigator when the CallState's context is an Activity. It then posts a
 * LinkClickReenableTask that makes the view clickable again 600 ms later, so taps within that
 * window are dropped.
 */
package app.contacts.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util7.SplashNavigator;

public final class LinkClickListener implements View.OnClickListener {

    public final View textView;
    public final String linkUrl;
    public final CallState hostState;

    public LinkClickListener(TextView textView, String linkUrl, 
                             CallState hostState) {
        super();
        this.textView = textView;
        this.linkUrl = linkUrl;
        this.hostState = hostState;
    }

    @Override
    public final void onClick(View view) {
        textView.setClickable(false);
        String url = linkUrl;
        // An empty URL, or a context that is not an Activity, skips navigation, but the view is
        // still re-enabled below.
        if (url.length() != 0) {
            Context context = hostState.context;
            Activity activity = context instanceof Activity 
                    ? (Activity) context : null;
            if (activity != null) {
                SplashNavigator.INSTANCE.open(activity, url);
            }
        }
        Runnable runnable = new LinkClickReenableTask(textView);
        textView.postDelayed(runnable, 600L);
    }
}
