/*
 * Passes a click on to the static LogDialogHelper.showConfirmDialog, giving it the stored context
 * and image view. The preceding getClass call throws when the helper reference is null.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class MediaPickClickListener implements View.OnClickListener {

    public final LogDialogHelper helper;
    public final Context context;
    public final ImageView imageView;

    public MediaPickClickListener(LogDialogHelper title, Context desc, ImageView title2) {
        this.helper = title;
        this.context = desc;
        this.imageView = title2;
    }

    @Override
    public final void onClick(View dialog) {
        helper.getClass();
        LogDialogHelper.showConfirmDialog(context, imageView);
    }
}
