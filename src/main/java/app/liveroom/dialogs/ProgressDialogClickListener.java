/*
 * Click handler that asks the user to confirm before acting on a room prompt. Based on the shared
 * display mode, it builds a confirm dialog with a matching message and task. It stores the dialog
 * on the fragment, shows it, and locks the button for 600 ms.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.media5.AppUtils;

public final class ProgressDialogClickListener implements View.OnClickListener {
    public final View view;
    public final RoomPromptDialog fragment;

    public ProgressDialogClickListener(ImageView closeDialogView, RoomPromptDialog fragment) {
        this.view = closeDialogView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        // displayMode is a static field, so its value is shared by all RoomPromptDialog instances
        // rather than belonging to this fragment.
        int i = RoomPromptDialog.displayMode;
        RoomPromptDialog fragment = this.fragment;
        // Mode 3 pairs string jp9 with FinishCallbackTask. Every other mode, including 4 and 5,
        // uses jph with RequestAndDismissTask.
        if (i == 3) {
            // requireActivity throws if the fragment is no longer attached at click time.
            fragment.dialog = AppUtils.showConfirmDialog(fragment.requireActivity(), AppResources.getString(R.string.jp9), new FinishCallbackTask(fragment));
            // The dialog is kept on the fragment before being shown, replacing any previous
            // reference there.
            fragment.dialog.show();
        } else {
            fragment.dialog = AppUtils.showConfirmDialog(fragment.requireActivity(), AppResources.getString(R.string.jph), new RequestAndDismissTask(fragment));
            fragment.dialog.show();
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
