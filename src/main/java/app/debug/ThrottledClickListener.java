/*
 * Opens a URL built from the app's channel when clicked. It looks up LiveRoomActions and
 * ConfigReader from ServiceLocator, appends the channel to a decoded base URL, and asks the router
 * to open the result with the stored context. The clicked view is disabled first, and
 * ReenableClickRunnable re-enables it 600 ms later, so quick repeat taps are ignored.
 */
package app.debug;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import live.audit.LiveRoomActions;

import app.config15.ConfigReader;

import app.service.ServiceLocator;

import unnamed.MiscUtils;

public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;
    public final Context context;
    public final LogDialogHelper helper;

    public ThrottledClickListener(TextView view, Context desc, LogDialogHelper title) {
        this.view = view;
        this.context = desc;
        this.helper = title;
    }

    @Override
    public final void onClick(View dialog) {
        View targetView = view;
        // The re-enable is posted only after openUrl returns, so if a lookup or the open call
        // throws, the view stays unclickable.
        targetView.setClickable(false);
        LiveRoomActions router = (LiveRoomActions) ServiceLocator.get(
                LiveRoomActions.class);
        helper.getClass();
        ConfigReader configmgr = (ConfigReader) ServiceLocator.get(
                ConfigReader.class);
        String channelId = configmgr.getChannel();
        String baseUrl = StringDecoder.decode(
                "hapssttpa/.pes-y/:lst");
        // The channel string is appended to the decoded base URL to form the address passed to
        // openUrl.
        String fullUrl = MiscUtils.concat(
                baseUrl,
                channelId);
        router.openUrl(context, fullUrl, true);
        targetView.postDelayed(
                new ReenableClickRunnable(targetView),
                600L);
    }
}
