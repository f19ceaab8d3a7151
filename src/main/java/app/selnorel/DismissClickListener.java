package app.selnorel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.luck.picture.lib.PictureSelectorActivity;

/**
 * Dispatches on action. The target's type must match the action: 0 expects a RecoVideoPageHolder,
 * 1 expects a DialogController, and any other value expects a PickerTopBar. A mismatch fails with
 * ClassCastException.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DismissClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    Activity activity = ((RecoVideoPageHolder) target).activity;
                    (activity == null ? null : activity).finish();
                    return;
                }
            case 1:
                {
                    Dialog dialog = ((com.prirerex.lite.vibe.app.internal.dialog.DialogController) target).dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            // Every action other than 0 or 1 lands here. A non-null callback must be a
            // PictureSelectorActivity.
            default:
                {
                    pickerapi.PickerCallback callback = ((pickerui.PickerTopBar) target).callback;
                    if (callback != null) {
                        ((PictureSelectorActivity) callback).closeSelector();
                    }
                    return;
                }
        }
    }
}
