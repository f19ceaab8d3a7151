/*
 * Routes one click to a back action on the callback passed in, chosen by the int given at
 * construction: 0 calls onBackPressed on an EmailInputActivity, 2 calls it on an
 * InterestsActivity, and any other value does nothing. The callback is cast according to that int,
 * so a value that does not match the callback's class fails with a ClassCastException on click.
 */
package app.payment.click;

import app.core.Logger;

import app.pay.img.email.EmailInputActivity;
import app.interests.ui.InterestsActivity;

import android.view.KeyEvent;
import android.view.View;


public final class ClickRouter implements View.OnClickListener {
    public final int callViewModel;
    public final KeyEvent.Callback target;

    public ClickRouter(KeyEvent.Callback callback, int type) {
        this.callViewModel = type;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int type = this.callViewModel;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                EmailInputActivity emailActivity = (EmailInputActivity) callback;
                Logger.LogTag logger = EmailInputActivity.logger;
                emailActivity.onBackPressed();
                return;
            case 2:
                InterestsActivity interestsActivity = (InterestsActivity) callback;
                int interestsFlag = InterestsActivity.DEFAULT_FLAG;
                interestsActivity.onBackPressed();
                return;
            default:
                // Kind 1 and the other kinds are in ClickRouterInternals (nothing constructs them).
                return;
        }
    }
}
