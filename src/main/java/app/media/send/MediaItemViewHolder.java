/*
 * Holds one bar's views, looked up by id under a root view; each is null when the root is null. If
 * the icon view exists, it gets a ShakeAnimator that observes the given lifecycle, is stored as
 * the icon's tag and is kept in selectionHolder. The click listener goes on the container, and
 * refresh and hide act only on that container.
 */
package app.media.send;

import app.prinolia.ShakeAnimator;
import app.ui12.ViewAndNetUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.prirerex.lite.vibe.app.R;

public final class MediaItemViewHolder {
    public final View itemView;
    public final TextView labelText;
    /**
     * Stays null when the icon view is missing.
     */
    public ShakeAnimator selectionHolder;
    public final ImageView thumbnail;

    public MediaItemViewHolder(View rootView, Lifecycle lifecycleOwner, View.OnClickListener onClickListener) {
        // Every lookup tolerates a null root, so callers must null-check these fields.
        this.itemView = rootView != null ? rootView.findViewById(R.id.day) : null;
        ImageView imageView = rootView != null ? (ImageView) rootView.findViewById(R.id.o6i) : null;
        this.thumbnail = rootView != null ? (ImageView) rootView.findViewById(R.id.o45) : null;
        this.labelText = rootView != null ? (TextView) rootView.findViewById(R.id.hh9) : null;
        if (imageView != null) {
            ShakeAnimator shakeAnimator = new ShakeAnimator(imageView);
            // lifecycleOwner must be non-null whenever the icon view exists, or this call throws.
            lifecycleOwner.addObserver(shakeAnimator);
            // As the tag, the animator can be reached from the icon view alone.
            imageView.setTag(shakeAnimator);
            this.selectionHolder = shakeAnimator;
        }
        View view = this.itemView;
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /** The label of the bar (the chat page's rate text). */
    public final TextView getRateText() {
        return this.labelText;
    }

    /** Lays the bar out again after the chat page changed what it shows around it. */
    public final void refresh() {
        View view = this.itemView;
        if (view != null) {
            view.requestLayout();
        }
    }

    /** The same as {@link #hideContainer()} (the chat page's name for it). */
    public final void hide() {
        hideContainer();
    }

    public final void hideContainer() {
        View view = this.itemView;
        if (view != null) {
            ViewAndNetUtil.setVisibilityOrGone(view, false);
        }
    }
}
