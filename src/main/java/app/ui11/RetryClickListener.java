/*
 * On click, disables the button, shows the next case on the case screen and posts
 * RetryEnableClickTask to re-enable it after 600 ms, so fast repeated taps cannot advance several
 * cases.
 */
package app.ui11;

import app.account.settings.GoodCaseActivity;

import android.view.View;
import android.widget.TextView;

public final class RetryClickListener implements View.OnClickListener {

    public final View button;

    public final GoodCaseActivity controller;

    public RetryClickListener(TextView button, GoodCaseActivity controller) {
        this.button = button;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        View btn = button;
        btn.setClickable(false);
        GoodCaseActivity.showNextGoodCase(controller);
        btn.postDelayed(new RetryEnableClickTask(btn), 600L);
    }
}
