package GlideHelpers;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The Glide request manager tied to a view (its fragment's or activity's), as the image recycler
 * asks for it before falling back to an application-context manager.
 */
public final class ViewRequests {
    private ViewRequests() {
    }

    /** The view's request manager, or null when Glide cannot give one (no context, or a destroyed activity). */
    public static RequestManager managerFor(View view) {
        if (view == null || view.getContext() == null) {
            return null;
        }
        try {
            return Glide.with(view);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
