/*
 * One click listener serves several owners, and kind picks both the owner's class and the action.
 * Kind 0 finishes the tabs screen, kind 2 dismisses an RTL dialog, and kind 4 opens a web page
 * built from the banner user's uid and then logs a click event. Every other kind dismisses a
 * folder popup.
 */
package app.ui.listener;


import StringDecoder.StringDecoder;

import util.AppUtils;
import app.game.web.SuperWinActivity;
import app.ui.tabs.TabsFragment;
import app.ui14.BaseActivity;
import app.ui14.RtlDialog;
import app.profile.ProfileBannerView;
import app.message2.AnalyticsTracker;
import picker.folder.FolderPopup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which kind of target this listener was created for.
    public final int kind;
    public final Object target;
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The tabs fragment is used here as a BaseActivity, so finish closes that whole
                // screen.
                BaseActivity bagActivity = (TabsFragment) this.target;
                int i = TabsFragment.START_TAB;
                bagActivity.finish();
                return;
            case 2:
                ((RtlDialog) this.target).dismiss();
                return;
            case 4:
                ProfileBannerView banner = (ProfileBannerView) this.target;
                String answered = SuperWinActivity.answered;
                FragmentActivity activity = banner.activity;
                if (activity == null) {
                    activity = null;
                }
                String baseUrl = SuperWinActivity.pageUrl;
                String paramKey = StringDecoder.decode("tdagUtrie");
                UserProperties userProperties = banner.userInfo;
                String uid = userProperties != null ? userProperties.getUid() : null;
                // With no user info or no uid, a decoded fallback takes the uid's place so the
                // query parameter is still added.
                if (uid == null) {
                    uid = StringDecoder.decode("");
                }
                // Query parameters are appended in two steps: first the uid under its key, then
                // the source marker.
                String str = AppUtils.appendQueryParam(AppUtils.appendQueryParam(baseUrl, paramKey, uid), StringDecoder.decode("frmo"), StringDecoder.decode("im_page"));
                SuperWinActivity.Launcher.start(activity, str, false, null, null, null, 56);
                AnalyticsTracker.sendTripleTen(StringDecoder.decode("ccikl"), app.device.util.AppUtils.getEnvTag(), StringDecoder.decode("im_page"));
                return;
            default:
                FolderPopup folderPopup = (FolderPopup) this.target;
                int i4 = FolderPopup.DEFAULT_OFFSET;
                folderPopup.dismiss();
                return;
        }
    }
}
