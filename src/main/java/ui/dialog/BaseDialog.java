/*
 * Base for dialogs that show a subclass-built view in an untitled Dialog filling the screen. The
 * constructor calls createView, installs the result, makes the background transparent and sizes
 * the window to the screen size cached in DisplayInfo. canShow and dismiss check the owning
 * Activity's state first, so they are no-ops once it is finishing or destroyed.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.core.Logger;

import app.ui10.DisplayInfo;

import StringDecoder.StringDecoder;

public abstract class BaseDialog {
    public final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("BolgsiDaae"));

    public final Context context;
    public final Dialog dialog;

    /**
     * createView runs inside this constructor, before any subclass field initialisers or
     * constructor body, so subclass state set later is not yet available to it.
     */
    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // If building the view throws, only the message is logged and the dialog continues with no
        // content view.
        try {
            dialog.setContentView(createView());
        } catch (Exception e) {
            Logger.logError(logger, e.getMessage());
        }

        // Back dismisses the dialog, but taps outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(dialog.getContext(), android.R.color.transparent)));
        WindowManager.LayoutParams windowParams = window.getAttributes();

        // The screen size is measured once and then cached
        Context widthContext = dialog.getContext();
        // A cached value of 0 means not yet measured; once set, later dialogs reuse it without
        // querying the window manager.
        int width = DisplayInfo.screenWidth;
        if (widthContext != null && width == 0) {
            width = ((WindowManager) widthContext.getApplicationContext().getSystemService(StringDecoder.decode("wnoiwd")))
                    .getDefaultDisplay().getWidth();
            DisplayInfo.screenWidth = width;
        }
        // With the height below, this makes the dialog window the full cached screen size.
        windowParams.width = width;

        Context heightContext = dialog.getContext();
        int height = DisplayInfo.screenHeight;
        if (heightContext != null && height == 0) {
            height = ((WindowManager) heightContext.getApplicationContext().getSystemService(StringDecoder.decode("wnoiwd")))
                    .getDefaultDisplay().getHeight();
            DisplayInfo.screenHeight = height;
        }
        windowParams.height = height;

        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    public abstract View createView();

    /** Whether the dialog may be shown now: not while its Activity is finishing or destroyed. */
    public final boolean canShow() {
        // For an Activity, showing is allowed only while it is neither finishing nor destroyed;
        // any other non-null context is always allowed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public final void dismiss() {
        // Returns quietly on a null context, a finishing or destroyed Activity, or a dialog not
        // currently showing.
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed())
                return;
        }
        if (dialog == null || !dialog.isShowing()) return;
        dialog.dismiss();
    }
}
