/*
 * A Glide target for one live-wall item. It hands the loaded drawable to a task posted on the
 * image view, and empties the view when Glide clears the load.
 */
package app.contacts.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.target.ImageLoadTargetBase;
import com.bumptech.glide.request.transition.Transition;
import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo;

public final class LiveWallImageTarget extends ImageLoadTargetBase {
    public final ImageView imageView;
    public final LiveWallItemInfo itemInfo;

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // After a clear, Glide may reuse the drawable, so the view must stop showing it.
        this.imageView.setImageDrawable(null);
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        ImageView imageView = this.imageView;
        LiveWallItemInfo itemInfo = this.itemInfo;
        // Posting defers the work to the view's UI-thread message queue. The task receives this
        // target, the drawable, the view and the item.
        imageView.post(new SetLiveWallItemImageTask(this, drawable, imageView, itemInfo));
    }

    public LiveWallImageTarget(ImageView imageView, LiveWallItemInfo liveWallItemInfo) {
        this.imageView = imageView;
        this.itemInfo = liveWallItemInfo;
    }
}
