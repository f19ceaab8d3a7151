/*
 * Glide target that uses a loaded drawable as a TextView's background, not as image content, and
 * removes it when Glide clears the request.
 */
package app.dialogs;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTargetView extends CustomTarget<Drawable> {

    public final TextView view;

    public ImageTargetView(TextView textView) {
        this.view = textView;
    }

    @Override
    public void onResourceReady(Drawable obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        view.setBackground(drawable);
    }

    /**
     * A failed load leaves whatever background the view already had.
     */
    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Clearing the background stops the view from keeping a drawable that Glide has released.
        this.view.setBackground(null);
    }
}
