package app.ui11;

import app.account.settings.AboutFragment;
import app.account.settings.AccountSettingsFragment;
import app.call.dialog.CoinRewardFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * One class serves two targets. The int picks the branch, and target must be of the class that
 * branch casts to, or onClick throws ClassCastException.
 */
public final class RouteClickListener implements View.OnClickListener {
    // 0 opens the about screen, anything else shows the coin dialog
    public final int type;
    public final Object target;

    public RouteClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            Context context = (AccountSettingsFragment) this.target;
            String logTag = AccountSettingsFragment.LOG_TAG;
            context.startActivity(new Intent(context, AboutFragment.class));
        } else {
            ((CoinRewardFragment) this.target).showCoinDialog(StringDecoder.StringDecoder.decode("pa_piyst"));
        }
    }
}
