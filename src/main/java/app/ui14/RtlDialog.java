package app.ui14;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import java.util.Locale;

/**
 * The app's dialog: a plain Dialog whose window is laid out in the direction of the current
 * locale, so right-to-left languages get mirrored dialogs.
 */
public class RtlDialog extends Dialog {

    public RtlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
        }
    }
}
