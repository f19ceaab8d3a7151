/*
 * On click, reads the rule text from the fragment's RoomSummary, then either shows a fragment
 * already added under a fixed tag or adds a new InfoFragment with that text in its arguments. The
 * clicked view stays unclickable for 600 ms, and a posted ClickEnabler then restores it.
 */
package app.dialog5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.live.model2.RoomSummary;
import app.ui12.ActivityHelper;
import StringDecoder.StringDecoder;

/**
 * 点击监听器
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final MapTabsFragment fragment;
    public final View view;

    public FragmentClickListener(ImageView view, MapTabsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        FragmentActivity activity = fragment.requireActivity();
        RoomSummary summary = fragment.getSummary();
        // Falls back to a decoded default when the summary or its rule is null.
        final String ruleJson = summary != null ? summary.getRule() : null;
        final String ruleJson2 = ruleJson != null ? ruleJson : StringDecoder.decode("");
        // Skips the transaction when the host activity is finishing or destroyed, but the view is
        // still made clickable again below.
        if (!ActivityHelper.isFinishingOrDestroyed(activity) && activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment fragment = manager.findFragmentByTag(StringDecoder.decode("FRsnklbiuanaeRlCalgousD"));
                // Reusing the tagged fragment avoids adding a second InfoFragment; its existing
                // arguments are kept, so the rule text is not refreshed on this path.
                if (fragment != null) {
                    transaction.show(fragment);
                } else {
                    Fragment newFragment = new InfoFragment();
                    Bundle args = new Bundle();
                    // The key must match the one InfoFragment.initViews reads back.
                    args.putString(StringDecoder.decode("kst_ynl_neeuocrte"), ruleJson2);
                    newFragment.setArguments(args);
                    transaction.add(0, newFragment, StringDecoder.decode("FRsnklbiuanaeRlCalgousD"));
                }
                // commitAllowingStateLoss lets the commit go ahead even if the activity state was
                // already saved.
                transaction.commitAllowingStateLoss();
            }
        }
        view.postDelayed(new ClickEnabler(view), 600L);
    }
}
