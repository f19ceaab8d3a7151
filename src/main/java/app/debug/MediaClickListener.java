/*
 * Forwards a click to the static LogDialogHelper.showConfirmDialog with the stored context and
 * image view. Calling getClass on the helper first throws if that reference is null.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class MediaClickListener implements View.OnClickListener {

    public final LogDialogHelper helper;
    public final Context context;
    public final ImageView imageView;

    public MediaClickListener(LogDialogHelper title, Context desc, ImageView title2) {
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
