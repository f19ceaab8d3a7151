package app.ui14;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Dialog that keeps a Left-To-Right (LTR) layout.
 *
 * The layout direction of the dialog's window is set to
 * [View.LAYOUT_DIRECTION_LTR] when it is created and when it is shown.
 */
public final class LtrDialog extends Dialog {

    public LtrDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate so the content is laid out left-to-right from the start.
        View viewGroup = null;
        Window window = getWindow();
        if (window != null) viewGroup = window.getDecorView();
        if (viewGroup != null) viewGroup.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        super.onCreate(bundle);
    }

    @Override
    public final void show() {
        // Applied again after showing, so the direction is LTR on every display and not only at
        // creation.
        super.show();
        View viewGroup = null;
        Window window = getWindow();
        if (window != null) viewGroup = window.getDecorView();
        if (viewGroup != null) viewGroup.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
}
