package app.ui14;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder with no cached child views; binding works on itemView directly.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }

    /** Sets the text of the child TextView with this id; nothing when there is no such child. */
    public void setText(int viewId, CharSequence text) {
        TextView textView = itemView.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** The child view with this id (looked up in itemView each time), or null. */
    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
