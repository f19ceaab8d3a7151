/*
 * Builds a title, message, confirm and cancel alert dialog from an inflated layout. The
 * createAlertDialog overloads forward to show with a bitmask whose bits tell show to replace
 * trailing arguments with defaults, in the manner of Kotlin default parameters. show resolves each
 * default, hides the title, message or cancel views when they have nothing to show, and attaches
 * listeners built from the dialog and each action. It returns the dialog in every case but shows
 * it only when the context is not finishing or destroyed.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.ActionClickListener;
import com.prirerex.lite.vibe.app.internal.dialog.ActionClickListenerSecond;

import kotlin.jvm.functions.Function0;

import app.core4.AppResources;
import app.core4.DialogFactory;
import app.ui12.ActivityHelper;
import app.ui14.RtlDialog;
import com.prirerex.lib.images.LayoutInflaterProvider;

public final class AlertDialogs {
    /**
     * show in the form its Kotlin callers use with their defaults: the confirm colour, the cancel
     * button, cancelable, gravity, cancel action and confirm label all at show's defaults.
     */
    public static RtlDialog createAlertDialog(Context context, String title, String message, Function0 onConfirm) {
        // The mask 0x3F0 sets every default bit from 0x10 to 0x200: the colour is reset to 0, the
        // cancel button is shown, the dialog is cancelable, gravity is left alone, cancel does
        // nothing and the confirm label comes from resources.
        return show(context, title, message, onConfirm, 0, null, null, null, 0x10 | 0x20 | 0x40 | 0x80 | 0x100 | 0x200);
    }

    /** The same with the confirm button's colour given. */
    public static RtlDialog createAlertDialog(Context context, String title, String message, Function0 onConfirm, int confirmColor) {
        // Leaves bit 0x10 clear so confirmColor is used; every other default applies as in the
        // shorter overload.
        return show(context, title, message, onConfirm, confirmColor, null, null, null, 0x20 | 0x40 | 0x80 | 0x100 | 0x200);
    }

    /** show under this name, every argument and the defaults mask given. */
    public static RtlDialog createAlertDialog(Context context, String title, String message, Function0 onConfirm, int confirmColor, Integer messageGravity, Function0 onCancel, String confirmText, int defaults) {
        return show(context, title, message, onConfirm, confirmColor, messageGravity, onCancel, confirmText, defaults);
    }

    // Bits of defaults select default values for the trailing arguments.
    public static RtlDialog show(Context context, String title, String message, Function0 onConfirm, int confirmColor, Integer messageGravity, Function0 onCancel, String confirmText, int defaults) {
        boolean cancelable = false;
        if ((defaults & 0x10) != 0) {
            confirmColor = 0;
        }
        // Bit 0x20 here means show the cancel button; when it is clear, the cancel view is hidden
        // further down.
        int showCancel = (defaults & 0x20) != 0 ? 1 : 0;
        // cancelable starts false and becomes true only through bit 0x40, so without that bit the
        // dialog ignores both cancel and outside touches.
        if ((defaults & 0x40) != 0) {
            cancelable = true;
        }
        Integer gravity;
        if ((defaults & 0x80) != 0) {
            gravity = null;
        } else {
            gravity = messageGravity;
        }
        // With bit 0x100 set, onCancel is ignored and the cancel button runs EmptyAction.INSTANCE
        // instead.
        Function0 cancelAction = (defaults & 0x100) != 0 ? EmptyAction.INSTANCE : onCancel;
        // With bit 0x200 clear, confirmText is used as given.
        String confirmLabel = (defaults & 0x200) != 0 ? AppResources.getString(R.string.q4s) : confirmText;
        View view = LayoutInflaterProvider.getInflater(context).inflate(R.layout.mhz, null);
        RtlDialog dialog = DialogFactory.createCustom(context, view, false, false, false, false, false, false, 0.0F, 508);
        TextView tvTitle = (TextView) view.findViewById(R.id.hkw);
        TextView tvMessage = (TextView) view.findViewById(R.id.haw);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            // 8 is View.GONE, so a null title also frees its space in the layout; the message is
            // handled the same way.
            tvTitle.setVisibility(8);
        }
        if (message != null) {
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(8);
        }
        // A colour of 0 keeps the layout's colour, so fully transparent black cannot be set here.
        if (confirmColor != 0) {
            tvConfirm.setTextColor(confirmColor);
        }
        if (gravity != null) {
            tvMessage.setGravity(gravity);
        }
        tvConfirm.setText(confirmLabel);
        tvConfirm.setOnClickListener(new ActionClickListenerSecond(1, dialog, onConfirm));
        if (showCancel != 0) {
            tvCancel.setOnClickListener(new ActionClickListener(1, dialog, cancelAction));
        } else {
            tvCancel.setVisibility(8);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Showing is skipped for a finishing or destroyed context, but the dialog is still built
        // and returned.
        if (!ActivityHelper.isFinishingOrDestroyed(context)) {
            dialog.show();
        }
        return dialog;
    }
}
