/*
 * Glide listener for the wall's operation tag image. On success it posts a SetWallImageTask to the
 * ImageView, so the width and drawable are set on the view's thread, and it returns true. Failures
 * do nothing, which leaves the view empty at the width set in bindItem.
 */
package app.contacts.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import request.LoadListener;

public final class WallImageRequestListener implements LoadListener<Drawable> {
    public final ImageView imageView;
    public final UserInfo userInfo;

    public WallImageRequestListener(ImageView imageView, UserInfo userInfo) {
        this.imageView = imageView;
        this.userInfo = userInfo;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, DataSource dataSource, boolean firstResource) {
        Drawable drawable = (Drawable) resource;
        imageView.post(new SetWallImageTask(this, drawable, imageView, userInfo));
        return true;
    }

    @Override
    public final void onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean firstResource) {
    }
}
