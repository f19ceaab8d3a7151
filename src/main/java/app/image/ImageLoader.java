package app.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL into an image view, showing the placeholder while it loads, when the URL is
 * missing and when the load fails.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(int placeholderRes, ImageView view, String url) {
        if (view == null) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageResource(placeholderRes);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }
}
