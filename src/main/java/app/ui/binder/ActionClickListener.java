/*
 * Handles a click by taking one of four actions chosen by an integer mode, casting target and data
 * to the types that mode expects. Mode 0 passes a coupon to the binder's selection callback. Mode
 * 1 flips a stored boolean preference and applies it to the host window's screen-capture flag.
 * Mode 2 opens a web activity and then dismisses a dialog, and any other mode forwards a rank item
 * to a header view's item callback. Each creator must pair the mode with matching target and data
 * types, because a mismatch throws ClassCastException on click.
 */
package app.ui.binder;

import kotlin.jvm.functions.Function1;

import StringDecoder.StringDecoder;

import app.game.web.SuperWinActivity;
import app.ui14.RtlDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.events.CaptureSettingEvent;
import app.prefs3.AppPrefs;
import kotlin.Lazy;

import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.live.view.HourRankHeaderView;
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * through to the rank-item case.
     */
    public final int mode;
    public final Object target;
    public final Object data;

    public ActionClickListener(int mode, Object target,
                                          Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        Object data = this.data;
        switch (mode) {
            case 0:
                {
                    CouponItemBinder binder = (CouponItemBinder) target;
                    CouponInfo info = (CouponInfo) data;
                    // Only a binder constructed with true forwards the click, and a null onSelect
                    // is skipped as well, so an unselected row's tap does nothing.
                    if (binder.selected) {
                        Function1 onSelect = binder.onSelect;
                        if (onSelect != null) {
                            onSelect.invoke(info);
                        }
                    }
                    return;
                }
            case 1:
                {
                    View toggle = (ImageView) data;
                    AppPrefs appHolder = AppPrefs.INSTANCE;
                    Lazy prefsLazy = AppPrefs.prefsLazy;
                    // The new value is the inverse of what isAutoRotate currently returns, so each
                    // tap toggles it, and the toggle view's selected state mirrors the new value
                    // before it is stored.
                    boolean enabled = !AppPrefs.INSTANCE.isAutoRotate();
                    toggle.setSelected(enabled);
                    AppPrefs.getPrefs().putBoolean(StringDecoder.decode("shlsetea__nonrceeb"), enabled);
                    Logger logger = Logger.INSTANCE;
                    Logger.log(StringDecoder.decode("dq-base"), StringDecoder.decode("srEinlcaSbewtshceo=ehtn") + enabled);
                    Context context = toggle.getContext();
                    Activity activity;
                    // A view whose context is not itself an Activity, such as a wrapping context,
                    // gets no window change, toast or event, although the preference has already
                    // been written above.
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
                        // Other listeners learn the new setting through the event bus only after
                        // the window flag and the toast have been applied.
                        EventBus.post(new CaptureSettingEvent(enabled));
                    }
                    return;
                }
            case 2:
                {
                    androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) target;
                    Dialog dialog = (RtlDialog) data;
                    SuperWinActivity.Companion.start(host, SuperWinActivity.ENTRY, false, StringDecoder.decode("BcehcGAodieeromun"), null, null, 52);
                    // The dialog is dismissed only after the start call returns, so an exception
                    // from starting the activity leaves the dialog open.
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // Any mode other than 0, 1 or 2 lands here, so a wrong mode shows up as a cast
                    // failure rather than being silently ignored.
                    HourRankHeaderView headerView = (HourRankHeaderView) target;
                    RankItemInfo info = (RankItemInfo) data;
                    Function1 onItemClick = headerView.itemClickListener;
                    if (onItemClick != null) {
                        onItemClick.invoke(info);
                    }
                    return;
                }
        }
    }
}
