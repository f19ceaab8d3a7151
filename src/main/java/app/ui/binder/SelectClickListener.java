/*
 * Handles clicks in two modes. Mode 0 forwards a coupon to the coupon binder's onSelect callback
 * when that binder was built as selected. Any other mode toggles a stored boolean preference and
 * mirrors the new value on the clicked image's selected state.
 */
package app.ui.binder;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.prefs3.AppPrefs;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class SelectClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    public SelectClickListener(int mode, Object target,
                                          Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object data = this.data;
        switch (mode) {
            case 0:
                {
                    CouponItemBinder binder = (CouponItemBinder) this.target;
                    CouponInfo info = (CouponInfo) data;
                    // An unselected binder or a null callback turns the click into a no-op.
                    if (binder.selected) {
                        Function1 onSelect = binder.onSelect;
                        if (onSelect != null) {
                            onSelect.invoke(info);
                        }
                    }
                    return;
                }
            default:
                {
                    View toggle = (ImageView) data;
                    AppPrefs appHolder = AppPrefs.INSTANCE;
                    Lazy prefsLazy = AppPrefs.prefsLazy;
                    // A missing preference reads as false, so the first tap stores true. Because
                    // the same key is read and written, later taps alternate the value.
                    boolean enabled = !AppPrefs.getPrefs().getBoolean(StringDecoder.decode("uetlnlo_b_eaoe"), false);
                    toggle.setSelected(enabled);
                    AppPrefs.getPrefs().putBoolean(StringDecoder.decode("uetlnlo_b_eaoe"), enabled);
                    return;
                }
        }
    }
}
