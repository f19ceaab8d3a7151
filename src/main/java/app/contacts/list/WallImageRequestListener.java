package app.contacts.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Listens for the operation tag image in LiveWallAdapter.
 */
public final class WallImageRequestListener implements CHq.p1_2<Drawable> {
    public final ImageView imageView;
    public final UserInfo userInfo;

    public WallImageRequestListener(ImageView imageView, UserInfo userInfo) {
        this.imageView = imageView;
        this.userInfo = userInfo;
    }

    @Override
    public final boolean cv(Object resource, Object model, B8f.L dataSource, boolean firstResource) {
        Drawable drawable = (Drawable) resource;
        // Posting defers sizing to the view's thread, after layout, when getHeight has a value.
        imageView.post(new SetWallImageTask(this, drawable, imageView, userInfo));
        // Returns true; SetWallImageTask applies the drawable itself.
        return true;
    }

    @Override
    public final void h1(GlideException glideException, Object model, CKJ.r2 target, boolean firstResource) {
    }
}
