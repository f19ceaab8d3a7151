package app.selnorel;

import android.app.Dialog;

import com.luck.picture.lib.PictureSelectorActivity;

/**
 * Branches of {@link DismissClickListener#onClick} moved here unchanged:
 * the tree constructs app.selnorel.DismissClickListener only with action 0 (RecoVideoPageHolder). Action 1 needs
 * com.prirerex.lite.vibe.app.internal.dialog.DialogController and the default needs pickerapi.PickerCallback /
 * pickerui.PickerTopBar, all declared nowhere. This file stays out of the build.
 */
final class DismissClickListenerInternals {

    static void onClick(Object target, int action) {
        switch (action) {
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
