package app.live.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import app.coin.dialog.BaseRechargeDialog;

import app.live.room5.LiveRoomFragment5;

/**
 * The kind-2, kind-5 and kind-11 branches of {@link LiveActionTask#run()}, moved unchanged here:
 * nothing in the tree constructs a LiveActionTask of kind 2 or 11 (the posted
 * kinds are 0, 3, 4, 5, 7, 8, 9 and 10), and kind 5 is posted only by LiveRoomFragment5, which nothing
 * constructs (kind 5 calls its initPanels). Kind 11 calls the transport runtime's shrunk internal
 * {@code WorkInitializer.cv}, which no public API gives; kind 2 reads BaseRechargeDialog's window getters
 * under names it does not have (getDialogGravity/Width/Height, getWindowAnimations; the dialog's own
 * getGravity/getWidth2/getHeight/getThemeStyle are protected, and it applies them itself). This file stays
 * out of the build.
 */
final class LiveActionTaskInternals {

    static void run(int kind, Object target) {
        switch (kind) {
            case 2: {
                BaseRechargeDialog rechargeDialog = (BaseRechargeDialog) target;
                Dialog dialog = rechargeDialog.getDialog();
                // getDialog() or getWindow() can be null; the dialog is then left unchanged.
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.gravity = rechargeDialog.getDialogGravity();
                        attributes.width = rechargeDialog.getDialogWidth();
                        attributes.height = rechargeDialog.getDialogHeight();
                        // Only a positive animation resource is applied; 0 or a negative value
                        // keeps the window's current animations.
                        if (rechargeDialog.getWindowAnimations() > 0) {
                            window.setWindowAnimations(rechargeDialog.getWindowAnimations());
                        }
                    }
                }
                return;
            }
            case 5:
                // Exceptions are printed and swallowed so this Runnable never throws into the
                // thread that runs it.
                try {
                    ((LiveRoomFragment5) target).initPanels(StringDecoder.decode("pyleadtseDo"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                WorkInitializer.cv((WorkInitializer) target);
                return;
        }
    }
}
