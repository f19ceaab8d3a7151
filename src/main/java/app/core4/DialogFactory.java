/*
 * Builds RtlDialog windows in four placements: centred, bottom, full screen and top. Each builder
 * sets the content view, a theme style and a background resource, then edits the window's
 * LayoutParams and writes them back with setAttributes. None of them shows the dialog; the caller
 * does. The other create methods only forward to showCenterDialog or showBottomDialog, supplying
 * defaults.
 */
package app.core4;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.R;

public final class DialogFactory {

    
    /**
     * Builds without showing. Each flag turns on one window change below, and padding is the side
     * inset used when wrapContent is false.
     */
    public static RtlDialog showCenterDialog(Context context, View view, 
                                             boolean dim, boolean notFocusable, 
                                             boolean wrapContent, boolean cancelableOutside, 
                                             boolean cancelable, boolean animate, 
                                             float padding, int defaultVal) {
        // Each set bit of defaultVal replaces the matching argument with its default.
        if ((defaultVal & 4) != 0) {
            dim = false;
        }
        if ((defaultVal & 8) != 0) {
            notFocusable = false;
        }
        if ((defaultVal & 16) != 0) {
            wrapContent = false;
        }
        if ((defaultVal & 32) != 0) {
            cancelableOutside = true;
        }
        if ((defaultVal & 64) != 0) {
            cancelable = true;
        }
        if ((defaultVal & 128) != 0) {
            animate = false;
        }
        if ((defaultVal & 256) != 0) {
            padding = 30;
        }
        
        // Style w23 is shared with createFullScreenDialog.
        RtlDialog dialog = new RtlDialog(context,  R.style.w23);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.color.fta);
        
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // wrapContent sizes the window to its content both ways. Otherwise the window spans the
        // full width, inset on each side by padding passed through DensityUtils.dpToPx (for
        // example, the default 30).
        if (wrapContent) {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            int paddingPx = DensityUtils.dpToPx(context, padding);
            dialog.getWindow().getDecorView().setPadding(paddingPx, 0, paddingPx, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        
        // dim true sets dimAmount to 0, so the area behind is not darkened.
        if (dim) {
            lp.dimAmount = 0f;
        }
        // Assigning flags replaces every existing window flag with FLAG_NOT_TOUCH_MODAL alone,
        // letting touches outside the dialog reach the windows behind.
        if (notFocusable) {
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        // LayoutParams edits take effect only once they are written back here.
        dialog.getWindow().setAttributes(lp);
        
        if (animate) {
            dialog.getWindow().setWindowAnimations(R.style.w2d);
        }
        return dialog;
    }

    
    /** A centred dialog built as showCenterDialog builds it (same arguments and default mask). */
    public static RtlDialog createCustom(Context context, View view,
                                         boolean dim, boolean notFocusable,
                                         boolean wrapContent, boolean cancelableOutside,
                                         boolean cancelable, boolean animate,
                                         float padding, int defaultVal) {
        return showCenterDialog(context, view, dim, notFocusable, wrapContent, cancelableOutside, cancelable, animate, padding, defaultVal);
    }

    /** A centred dialog with every option at showCenterDialog's default (all default bits set). */
    public static RtlDialog createDialog(Context context, View view) {
        // 508 = 4+8+16+32+64+128+256, every default bit, so all passed values are replaced. The
        // result leaves dimAmount and flags alone, spans full width with a 30 inset, is cancelable
        // both ways and has no animation.
        return showCenterDialog(context, view, false, false, false, true, true, false, 30, 508);
    }

    /** createDialog under the name the match and withdraw dialogs call it by. */
    public static RtlDialog createCenterDialog(Context context, View view) {
        return createDialog(context, view);
    }

    /** createDialog under the name the start-up notice dialog calls it by. */
    public static RtlDialog create(Context context, View view) {
        return createDialog(context, view);
    }

    /** createCustom under the name the used-account dialogs call it by. */
    public static RtlDialog create(Context context, View view,
                                   boolean dim, boolean notFocusable,
                                   boolean wrapContent, boolean cancelableOutside,
                                   boolean cancelable, boolean animate,
                                   float padding, int defaultVal) {
        return createCustom(context, view, dim, notFocusable, wrapContent, cancelableOutside, cancelable, animate, padding, defaultVal);
    }

    /**
     * showBottomDialog under the name the share and chat dialogs call it by: a bottom dialog whose
     * defaultVal mask works as showBottomDialog's.
     */
    public static RtlDialog create(Context context, View view, boolean isDarkTheme, int defaultVal) {
        return showBottomDialog(context, view, isDarkTheme, defaultVal);
    }

    /**
     * Only bit 4 of defaultVal is read, and it forces the light style. The dialog sits at the
     * bottom with no offset and no dim or flag change.
     */
    public static RtlDialog showBottomDialog(Context context, View view, 
                                             boolean isDarkTheme, int defaultVal) {
        return createBottomDialog(context, view, (defaultVal & 4) != 0 ? false : isDarkTheme, 0, false);
    }
    
    public static RtlDialog createBottomDialog(Context context, View view, 
                                               boolean isDarkTheme, int yOffset, boolean isDimmed) {
        RtlDialog dialog = new RtlDialog(context, isDarkTheme ? R.style.w25 : R.style.w21);
        dialog.setContentView(view);
        
        Window window = dialog.getWindow();
        // A dialog with no window comes back with only its content view set.
        if (window == null) return dialog;
        
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.fta);
        
        // Zero decor padding lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        
        // Only a positive yOffset is applied; it lifts the window that far from the bottom edge.
        if (yOffset > 0) {
            params.y = yOffset;
        }
        
        // isDimmed replaces the flags with FLAG_NOT_TOUCH_MODAL and sets dimAmount to 0, leaving
        // the screen behind undimmed and touchable.
        if (isDimmed) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.dimAmount = 0f;
        }
        
        window.setAttributes(params);
        return dialog;
    }

    
    /**
     * Fills the whole screen with style w23; cancel and animation settings stay at the dialog's
     * defaults.
     */
    public static RtlDialog createFullScreenDialog(Context context, View view) {
        RtlDialog dialog = new RtlDialog(context, R.style.w23);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.color.fta);
        
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        
        return dialog;
    }

    
    /**
     * Top, horizontally centred window of the given width. padding is the left and right decor
     * inset, height is used as the top and bottom decor inset, and the window height stays
     * WRAP_CONTENT.
     */
    public static RtlDialog createTopDialog(FragmentActivity context, View view, 
                                            int padding, boolean isDarkTheme, 
                                            int width, int height) {
        int themeResId = isDarkTheme ? R.style.w9v : R.style.w9o;
        
        RtlDialog dialog = new RtlDialog(context, themeResId);
        dialog.setContentView(view);
        
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setBackgroundDrawableResource(R.color.fta);
        dialog.getWindow().getDecorView().setPadding(padding, height, padding, height);
        
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Setting flags to FLAG_NOT_FOCUSABLE alone keeps the dialog from taking input focus, so
        // the activity underneath keeps key events.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
    
}
