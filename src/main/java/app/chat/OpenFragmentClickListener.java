/*
 * Click handler that shows a RankTabDialog fragment from the gift panel's activity, logs a click
 * event and blocks repeat clicks for 600 ms. The view is made unclickable first, and an
 * OpenFragmentReenabler posted on the same view makes it clickable again.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.message2.AnalyticsTracker;
import app.promote.gift.RankTabDialog;
import StringDecoder.StringDecoder;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final View view;
    public final GiftPanelFragment fragment;

    public OpenFragmentClickListener(ImageView view, GiftPanelFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Disabling comes first, so a second tap before the re-enable runs is ignored.
        this.view.setClickable(false);
        int i = RankTabDialog.DEFAULT_TAB_INDEX;
        FragmentActivity activity = this.fragment.getActivity();
        // With no activity, or with one that is finishing or destroyed, the transaction is
        // skipped, but the event is still logged and re-enabling is still scheduled.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction l = supportFragmentManager.beginTransaction();
            Fragment existingFragment = supportFragmentManager.findFragmentByTag(StringDecoder.decode("LtliafgnyuiDokaRckG"));
            // Looking the fragment up by tag first means an instance already in the manager is
            // shown rather than a second one being added.
            if (existingFragment != null) {
                l.show(existingFragment);
            } else {
                l.add(new RankTabDialog(), StringDecoder.decode("LtliafgnyuiDokaRckG"));
            }
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, where commit would throw.
            l.commitAllowingStateLoss();
        }
        AnalyticsTracker.sendStatusTwenty(StringDecoder.decode("ccikl"));
        OpenFragmentReenabler reenabler = new OpenFragmentReenabler(this.view);
        this.view.postDelayed(reenabler, 600L);
    }
}
