/*
 * Page-change callback that reports an analytics event when the page at index 1 is selected.
 * reportTabClick builds an EventBuilder with a decoded event name and adds the subscene and
 * environment tag through TextBuilders. It then adds the user's statistics role and dispatches the
 * event through Analytics.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.device.util.AppUtils;

import app.analytics4.EventBuilder;
import StringDecoder.StringDecoder;
import app.util.text.TextBuilders;
import log.api.Analytics;

public final class ProfilePageListener extends ViewPager2.OnPageChangeCallback {
    public final UserProfileActivity fragment;

    public ProfilePageListener(UserProfileActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Every other position, including 0, is selected without any report.
        if (position == 1)
            reportTabClick();
    }

    private void reportTabClick() {
        String subscene = StringDecoder.decode("ccikl");
        String envTag = AppUtils.getEnvTag();
        UserInfo userInfo = fragment.userInfo;
        String userRole = userInfo != null ? userInfo.getStatUserRole() : null;

        // A missing profile or role falls back to the decoded default, so the role parameter is
        // always added.
        if (userRole == null)
            userRole = StringDecoder.decode("");

        EventBuilder builder = new EventBuilder(
                StringDecoder.decode("ppmlmio_tsafoeenegr_"));
        TextBuilders.setTwoEncoded(
                "et_netcnoavi",
                builder,
                subscene,  "roel",
                envTag
        );
        builder.putParam(
                StringDecoder.decode("to_tregrlea"),
                userRole
        );
        Analytics.EventDispatcher.dispatch(builder, false, 3);
    }
}
