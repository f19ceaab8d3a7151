package app.ui.binder;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.base.AppHolder;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.events.CaptureSettingEvent;
import app.prefs3.AppPrefs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Mode 1 of {@link ActionClickListener#onClick} moved unchanged here (a move, not a deletion; decisions 22/24): the
 * tree builds ActionClickListener only as modes 0 (CouponItemBinder) and 3 (HourRankHeaderView's rank-3 area), never
 * as mode 1, the screen-capture toggle, whose {@code app.base.AppHolder}, {@code app.events.CaptureSettingEvent} and
 * {@code AppPrefs.storeLazy / isScreenCaptureEnabled / getStore} are declared nowhere. The imports only this branch
 * used moved with it. This file stays out of the build.
 */
final class ActionClickListenerInternals {

    static void onClickModes(int mode, Object target, Object data) {
        switch (mode) {
            case 1:
                {
                    View toggle = (ImageView) data;
                    AppHolder appHolder = AppHolder.INSTANCE;
                    Lazy prefsLazy = AppPrefs.storeLazy;
                    // The new value is the inverse of the stored one. The toggle, the preference
                    // and the log all use this same value.
                    boolean enabled = !AppPrefs.isScreenCaptureEnabled();
                    toggle.setSelected(enabled);
                    AppPrefs.getStore().putBoolean(StringDecoder.decode("shlsetea__nonrceeb"), enabled);
                    Logger logger = Logger.INSTANCE;
                    Logger.log(StringDecoder.decode("dq-base"), StringDecoder.decode("srEinlcaSbewtshceo=ehtn") + enabled);
                    Context context = toggle.getContext();
                    Activity activity;
                    // The preference and the toggle change even without an Activity. The window
                    // flag, toast and event need one, so they are skipped when the view's context
                    // is not an Activity.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        // Allowing capture clears FLAG_SECURE, otherwise it is set
                        if (enabled) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.clearFlags(8192);
                            }
                        } else {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.addFlags(8192);
                            }
                        }
                        Lazy toastLazy = ToastHelper.lazyInstance;
                        ToastHelper.show(StringDecoder.decode("Soeh= ebEsntarcnel") + enabled);
                        EventBus eventBus = EventBus.INSTANCE;
                        // Posted after the window flag is set, so listeners see the window already
                        // in the new state.
                        EventBus.post(new CaptureSettingEvent(enabled));
                    }
                    return;
                }
        }
    }
}
