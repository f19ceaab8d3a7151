/*
 * Long-press handler that starts ItemListFragment as an activity, using the host as the Context.
 */
package app.ui11;

import app.account.settings.AboutFragment;
import app.ui.list.ItemListFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class SettingsLongClickListener implements View.OnLongClickListener {

    public final AboutFragment host;

    public SettingsLongClickListener(AboutFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        int requestCode = AboutFragment.REQUEST_CODE;
        int listRequestCode = ItemListFragment.REQUEST_CODE;
        Context ctx = this.host;
        // If there is no host, nothing is started, but the press is still reported as handled.
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, ItemListFragment.class));
        }
        return true;
    }
}
