package app.contacts.list;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.prirerex.lite.vibe.app.lib_commons.model.OperationTag;

import app.dialog.internal.ViewUtils;
import request.LoadListener;

/**
 * Listens for the operation tag image in LiveUserCardDelegate (as WallImageRequestListener does in
 * LiveWallAdapter): once laid out, the tag view is sized to the image's aspect ratio at its height,
 * and the width is kept under the tag URL in the delegate's tagUrlIndex for the next bind.
 */
public final class TagLoadListener implements LoadListener<Drawable> {
    public final ImageView imageView;
    public final LiveUserCardDelegate delegate;
    public final OperationTag operationTag;

    public TagLoadListener(ImageView imageView, LiveUserCardDelegate delegate, OperationTag operationTag) {
        this.imageView = imageView;
        this.delegate = delegate;
        this.operationTag = operationTag;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, DataSource dataSource, boolean firstResource) {
        imageView.post(() -> {
            // A missing or recycled image leaves the view as it is.
            if (resource == null || (resource instanceof BitmapDrawable && ((BitmapDrawable) resource).getBitmap().isRecycled())) {
                return;
            }
            int width = resource.getIntrinsicHeight() > 0
                    ? (int) ((float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight() * imageView.getHeight())
                    : 0;
            delegate.tagUrlIndex.put(operationTag.getTagUrl(), width);
            ViewUtils.setWidth(width, imageView);
            imageView.setImageDrawable(resource);
        });
        // The drawable is applied by the posted step above.
        return true;
    }

    @Override
    public final void onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean firstResource) {
    }
}
