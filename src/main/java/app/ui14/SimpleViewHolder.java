package app.ui14;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder with no cached child views; binding works on itemView directly.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
