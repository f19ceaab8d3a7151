package common;

import android.content.Context;
import android.view.View;

import app.core4.DialogFactory;
import app.ui14.RtlDialog;

/**
 * The centred dialog of the lite dialogs: app.core4.DialogFactory.showCenterDialog under the name
 * these callers use (same arguments, same default mask).
 */
public final class CenterDialogFactory {
    private CenterDialogFactory() {
    }

    public static RtlDialog showCenterDialog(Context context, View view,
                                             boolean dim, boolean notFocusable,
                                             boolean wrapContent, boolean cancelableOutside,
                                             boolean cancelable, boolean animate,
                                             float padding, int defaultVal) {
        return DialogFactory.showCenterDialog(context, view, dim, notFocusable, wrapContent,
                cancelableOutside, cancelable, animate, padding, defaultVal);
    }
}
