/*
 * Receives a loaded tag image for a party wall item and sizes the tag view to it. The width is
 * computed from the image's aspect ratio at the view's current height, saved on the
 * PartyWallItemInfo and applied to the view before the drawable is shown. Any exception along the
 * way is caught and its message logged instead of thrown. Clearing the load removes the image.
 */
package app.contacts.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo;

import StringDecoder.StringDecoder;
import app.core4.Logger;
import JBq.wN_2;
import kotlin.Unit;
import app.target.ImageLoadTargetBase;
import com.bumptech.glide.request.transition.Transition;
import app.dialog.internal.ViewUtils;

public final class PartyTagImageTarget extends ImageLoadTargetBase {
    public final ImageView view;
    public final PartyWallItemInfo info;

    public PartyTagImageTarget(ImageView view, PartyWallItemInfo info) {
        super();
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(null);
    }

    // Scales the tag view's width to the image's aspect ratio at the view's height
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        ImageView view = this.view;
        PartyWallItemInfo info = this.info;
        Object result;
        try {
            // Example: a 200×50 drawable in a view 40 px high gives 200 / 50 × 40 = 160 px. A view
            // not yet laid out has height 0, which gives width 0.
            int width = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * view.getHeight());
            info.setTagWidth(width);
            ViewUtils.setWidth(width, view);
            view.setImageDrawable(drawable);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // The caught failure, or Unit on success, is handed to wN_2.h1. A non-null Throwable back
        // means the message is logged.
        Throwable error = wN_2.h1(result);
        if (error != null) {
            Logger logger = Logger.INSTANCE;
            String message = error.getMessage();
            logger.e("e2", message == null ? StringDecoder.decode("") : message);
        }
    }
}
