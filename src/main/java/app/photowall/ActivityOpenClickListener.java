/*
 * Click handler that opens the SearchFragment class as an activity from the home fragment's
 * activity and logs an analytics event. It also blocks repeat clicks on its own view: clicks are
 * turned off at once, and a ClickableResetRunnable posted 600 ms later turns them back on.
 */
package app.photowall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.home.refresh.SearchFragment;
import StringDecoder.StringDecoder;
import app.device.util.AppUtils;
import app.message2.AnalyticsTracker;

public final class ActivityOpenClickListener implements View.OnClickListener {

    public final View view;

    public final HomeFragment fragment;

    public ActivityOpenClickListener(View view, HomeFragment accountManager) {
        this.view = view;
        this.fragment = accountManager;
    }

    @Override
    public final void onClick(View view) {

        // Disable click to prevent double tap
        View view2 = this.view;
        // Clickability is cleared before the null check, so the view stays locked even when the
        // fragment has no activity, and the delayed reset at the end runs in both cases.
        view2.setClickable(false);
        Context activity = this.fragment.getActivity();
        if (activity != null) {
            int defaultIndex = SearchFragment.DEFAULT_INDEX;
            Intent intent = new Intent(activity, SearchFragment.class);
            activity.startActivity(intent);
            AnalyticsTracker.RequestSender.sendDefaultEvent(StringDecoder.decode("ccikl"), AppUtils.getEnvTag());
        }
        view2.postDelayed((Runnable) new ClickableResetRunnable(view2), 600L);
    }

}
