/*
 * A plain Dialog whose content is the sp6 layout, set when the dialog is created.
 */
package app.picture.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.prirerex.lite.vibe.app.R;

public final class PictureDialog extends Dialog {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sp6);
    }

    /**
     * The int is handed to Dialog as its theme resource id.
     */
    public PictureDialog(Context context, int i) {
        super(context, i);
    }
}
