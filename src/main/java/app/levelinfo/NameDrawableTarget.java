/*
 * Image-load target bound to one view and one level detail. When the load finishes, it fills the
 * name text view and attaches the drawable there; clearing the load leaves the view untouched.
 */
package app.levelinfo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.target.ImageLoadTargetBase;

import com.bumptech.glide.request.transition.Transition;

/** Shows the loaded drawable to the right of the name text. */
public final class NameDrawableTarget extends ImageLoadTargetBase {
    public final LevelDetail $model;
    public final View $v;

    public NameDrawableTarget(View view, LevelDetail levelDetail) {
        super();
        this.$v = view;
        this.$model = levelDetail;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        TextView textView = (TextView) this.$v.findViewById(com.prirerex.lite.vibe.app.R.id.tvName);
        // If the view has no name text view, the loaded drawable is dropped without error.
        // Intrinsic bounds mean the drawable keeps its own size.
        if (textView != null) {
            textView.setText(this.$model.getUserName());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
