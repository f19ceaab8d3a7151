/*
 * Runnable, posted by WallImageRequestListener onto the tag view's thread, that puts the loaded
 * tag drawable into the view. It sizes the view's width to keep the image's aspect ratio at its
 * current height, and saves that width on the UserInfo. Any failure is caught and logged under the
 * wall's tag, not thrown.
 */
package app.contacts.list;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.core4.Logger;
import app.dialog.internal.ViewUtils;
import StringDecoder.StringDecoder;

public final class SetWallImageTask implements Runnable {
    public final Drawable drawable;
    public final ImageView imageView;
    public final UserInfo userInfo;

    public SetWallImageTask(WallImageRequestListener wallImageRequestListener, Drawable drawable, ImageView imageView, UserInfo userInfo) {
        this.drawable = drawable;
        this.imageView = imageView;
        this.userInfo = userInfo;
    }

    @Override
    public final void run() {
        Object result;
        Drawable drawable = this.drawable;
        ImageView imageView = this.imageView;
        UserInfo userInfo = this.userInfo;
        try {
            // A recycled bitmap cannot be drawn. The task returns before storing a width or
            // setting the drawable, and nothing is logged.
            if (drawable instanceof BitmapDrawable) {
                if (((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                    return;
                }
            }
            // Scale the tag width so the image keeps its aspect ratio at the view's height
            int width = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * imageView.getHeight());
            // LiveWallAdapter.bindItem reads this back through getTagWidth as the starting width
            // on the next bind.
            userInfo.setTagWidth(width);
            ViewUtils.setWidth(width, imageView);
            imageView.setImageDrawable(drawable);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = new kotlin.Result.Failure(throwable);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("IlmdeealaAtgapWr");
            String message = error.getMessage();
            if (message == null) {
                message = StringDecoder.decode("");
            }
            logger.error(tag, message);
        }
    }
}
