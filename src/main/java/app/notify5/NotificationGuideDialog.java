/*
 * Centered, wrap-content dialog over a dimmed background that does not close on an outside touch.
 * Its title and subtitle views get debounced click listeners, and a show event is reported in
 * onPrepare. openNotificationSettings starts a settings screen for this package. On resume with
 * pendingSettingsCheck set, it clears the flag, reads whether notifications are enabled, logs and
 * reports the answer, and dismisses itself if they are. The flag must be set before leaving for
 * settings, or the check never runs.
 */
package app.notify5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import app.analytics4.EventBuilder;
import app.core4.AppLogger;
import app.core4.ClickUtils;
import logging.LogHelper;
import StringDecoder.StringDecoder;
import log.api.Analytics.EventDispatcher;
import app.ui12.ActivityHelper;
import app.ui14.BaseDialogFragment;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;

/**
 * 通知引导弹窗
 */
public final class NotificationGuideDialog extends BaseDialogFragment {

    /**
     * Set through setAwaitingReturn and cleared in onResume before the check, so each return from
     * settings is checked at most once.
     */
    public boolean pendingSettingsCheck;

    public TextView titleView;
    public TextView subtitleView;

    @Override
    public final int getLayoutResId() {
        return R.layout.s43;
    }

    @Override
    public final void initViews() {
        View root = getRootView();
        if (root != null) {
            titleView = root.findViewById(R.id.dmv);
            subtitleView = root.findViewById(R.id.ddn);
            TextView skip = root.findViewById(R.id.h5r);
        }
        Handler mainHandler = ActivityHelper.mainHandler;
        // If shouldSkip is true for the hosting activity, the dialog dismisses itself right after
        // looking up its views.
        if (ActivityHelper.shouldSkip(getActivity())) {
            dismiss();
            return;
        }
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final float getDimAmount() {
        return 0.6F;
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return false;
    }

    @Override
    public final void bindData() {
        View titleTarget = (titleView != null) ? titleView : null;
        ClickUtils.setDebouncedClick(titleTarget, new CloseClickListener(this));

        View subtitleTarget = (subtitleView != null) ? subtitleView : null;
        ClickUtils.setDebouncedClick(subtitleTarget, new OpenPageClickListener(this));
    }

    public final void openNotificationSettings() {
        try {
            Context ctx;
            // The intent action and the URI prefix are decoded at run time. The URI ends with the
            // package name of DatingApplication.instance, so the screen opened is scoped to this
            // app.
            Intent intent = new Intent(StringDecoder.decode("as.TATonCTIdANSrs_TeISiL_tOSPNPGI.LDgiAIdnEtE"),
                Uri.parse(StringDecoder.decode("pakegc:a")
                    + (((ctx = DatingApplication.instance) != null) ? ctx : null).getPackageName()));
            // Any failure to build or start the intent, such as no activity handling it, is
            // printed and ignored, and the dialog stays open.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingSettingsCheck) {
            // Clearing first means a later resume without a new trip to settings does nothing.
            pendingSettingsCheck = false;
            // With no activity attached, the flag is still cleared and nothing is checked.
            Context ctx = getActivity();
            if (ctx != null) {
                boolean enabled = NotificationManagerCompat.from(ctx)
                    .areNotificationsEnabled();
                AppLogger logger = AppLogger.INSTANCE;
                String tag = StringDecoder.decode("NtetnlaicaoodGifiigouiD");
                LogHelper.appendAndLog(
                    "rsfPutodyip cbtiusieNninocei=tttSoipiftRatEanproromoNelnea",
                    new StringBuilder(), enabled, logger, tag
                );
                // The result is reported as the string true or false.
                String result = String.valueOf(enabled);
                EventBuilder event = new EventBuilder(StringDecoder.decode("soipyi_t_oenpncrf_irnmsupuetatot"));
                event.putParam(StringDecoder.decode("rsletu"), result);
                EventDispatcher.Companion.send(event, false, 3);
                // When notifications are still off, the dialog stays open.
                if (enabled) {
                    dismiss();
                }
            }
        }
    }

    @Override
    public final void onPrepare() {
        // Reports the show event through trackEvent.
        trackEvent(StringDecoder.decode("shwo"));
    }
    public static final int NONE = 0;

    /** pendingSettingsCheck under the name OpenPageClickListener sets it by before it leaves for the settings. */
    public final boolean getAwaitingReturn() {
        return pendingSettingsCheck;
    }

    /**
     * Passing true arms the check that onResume runs on the next resume.
     */
    public final void setAwaitingReturn(boolean awaiting) {
        pendingSettingsCheck = awaiting;
    }

    /** What OpenPageClickListener opens when the notification settings page can't be: the app's settings page. */
    public final void openFallback() {
        openNotificationSettings();
    }

    /**
     * Sends one analytics event with a decoded name and a single parameter carrying eventType,
     * such as the show value from onPrepare. It is static, so it needs no instance.
     */
    public static void trackEvent(String eventType) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("soiptntcufpisoneopy_tam_i"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), eventType);
        EventDispatcher.Companion.send(event, false, 3);
    }
}
