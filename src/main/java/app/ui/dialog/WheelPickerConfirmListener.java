/*
 * On confirm, takes the wheel's current index and looks up the matching list item. It reports that
 * item to an optional ValueSelectionListener, then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView;

import java.util.List;

import Collections2.ListJoiner;

import app.ui14.RtlDialog;


public final class WheelPickerConfirmListener implements View.OnClickListener {
    public final ValueSelectionListener callback;
    public final Dialog dialog;
    public final List items;
    public final WheelView wheelView;

    public WheelPickerConfirmListener(List list, WheelView wheelView, RtlDialog rtlDialog, ValueSelectionListener valueListener) {
        this.items = list;
        this.wheelView = wheelView;
        this.dialog = rtlDialog;
        this.callback = valueListener;
    }

    @Override
    public final void onClick(View view) {
        // Items are cast to String, so a list holding another type throws here; a null lookup
        // result, or a null callback, skips reporting.
        String str = (String) ListJoiner.getOrNull(this.wheelView.getCurrentItem(), this.items);
        if (str != null) {
            ValueSelectionListener valueSelectionListener = this.callback;
            if (valueSelectionListener != null) {
                valueSelectionListener.onValueSelected(str);
            }
        }
        // The dialog is dismissed on every click, including when nothing was reported.
        this.dialog.dismiss();
    }
}
