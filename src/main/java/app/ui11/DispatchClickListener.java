/*
 * One click listener serves several views: the kind given at construction picks the action, and
 * the stored target is cast to the type that action needs. Kind 0 toggles push on an account
 * settings fragment, saves it to preferences and swaps its icon; kind 1 dismisses a dialog; other
 * kinds trigger back navigation on a result activity.
 */
package app.ui11;

import android.view.View;
import android.widget.ImageView;

import app.account.settings.AccountSettingsFragment;
import app.prefs3.AppPrefs;
import app.result.BaseResultActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.RelationshipTypeDialogFragment;

import StringDecoder.StringDecoder;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0 or 1 reaches default.
     */
    public final int kind;
    /**
     * Must match the type its kind's branch casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) obj;
                // Flipping before saving stores the new state, so true becomes false and false is
                // written.
                accountSettingsFragment.isPushEnabled ^= true;
                boolean z = accountSettingsFragment.isPushEnabled;
                AppPrefs.getPrefs().putBoolean(StringDecoder.decode("vnitalooi_grbgte"), z);
                if (accountSettingsFragment.isPushEnabled) {
                    ImageView imageView = accountSettingsFragment.pushIcon;
                    if (imageView == null) {
                        imageView = null;
                    }
                    imageView.setImageResource(R.mipmap.lhb);
                } else {
                    ImageView imageView2 = accountSettingsFragment.pushIcon;
                    if (imageView2 == null) {
                        imageView2 = null;
                    }
                    imageView2.setImageResource(R.mipmap.lh7);
                }
                return;
            case 1:
                RelationshipTypeDialogFragment relationshipTypeDialogFragment = (RelationshipTypeDialogFragment) obj;
                relationshipTypeDialogFragment.dismiss();
                return;
            // Kinds 2 and 3 moved unchanged to DispatchClickListenerInternals.
            default:
                // Default covers every other kind, negative ones included.
                BaseResultActivity baseResultActivity = (BaseResultActivity) obj;
                baseResultActivity.onBackPressed();
                return;
        }
    }
}
