package app.me;

import app.account.settings.GoodCaseActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import StringDecoder.StringDecoder;

/**
 * 点击后打开页面
 */
public final class HelpClickListener implements View.OnClickListener {

    public final View view;
    public final ProfileFragment fragment;

    public HelpClickListener(TextView view, ProfileFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Opens GoodCaseActivity from the root view's context. With no root view or context nothing
     * opens, but the click is still re-enabled after 600 ms.
     */
    @Override
    public void onClick(View it) {
        view.setClickable(false);
        ProfileFragment host = fragment;
        View rv = host.getRootView();
        if (rv == null) {
            rv = null;
        }
        if (rv != null) {
            Context ctx = rv.getContext();
            if (ctx != null) {
                int i = GoodCaseActivity.INITIAL_INDEX;
                GoodCaseActivity.Launcher.start(
                        ctx, StringDecoder.decode("VEDOI"));
            }
        }
        view.postDelayed(new ReenableHelpClickRunnable(view), 600L);
    }
}
