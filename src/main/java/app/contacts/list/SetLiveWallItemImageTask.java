/*
 * Runnable that puts a loaded tag drawable into its ImageView. It sets the view's width so the
 * image keeps its aspect ratio at the view's current height, and stores that width in the
 * LiveWallItemInfo. Any failure is caught and logged, not thrown. The first constructor argument
 * is not kept.
 */
package app.contacts.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo;

import app.core4.Logger;
import app.dialog.internal.ViewUtils;
import StringDecoder.StringDecoder;

public final class SetLiveWallItemImageTask implements Runnable {
    public final Drawable drawable;
    public final ImageView imageView;
    public final LiveWallItemInfo itemInfo;

    public SetLiveWallItemImageTask(LiveWallImageTarget liveWallImageTarget, Drawable drawable, ImageView imageView, LiveWallItemInfo liveWallItemInfo) {
        this.drawable = drawable;
        this.imageView = imageView;
        this.itemInfo = liveWallItemInfo;
    }

    @Override
    public final void run() {
        Object result;
        Drawable drawable = this.drawable;
        ImageView imageView = this.imageView;
        LiveWallItemInfo liveWallItemInfo = this.itemInfo;
        try {
            // Scale the tag width so the image keeps its aspect ratio at the view's height
            int width = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * imageView.getHeight());
            // Stored on the item so that later binds can reuse the width.
            liveWallItemInfo.setTagWidth(width);
            ViewUtils.setWidth(width, imageView);
            imageView.setImageDrawable(drawable);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = new kotlin.Result.Failure(throwable);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("xWtvperlLhade-lasAi");
            String message = error.getMessage();
            logger.error(tag, message == null ? StringDecoder.decode("") : message);
        }
    }
}
