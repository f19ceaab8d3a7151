/*
 * A RecyclerView ViewHolder that carries a data binding for its view. The binding field stays null
 * until an adapter assigns it, because the constructor only passes the view to the superclass.
 */
package app.ui8;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
