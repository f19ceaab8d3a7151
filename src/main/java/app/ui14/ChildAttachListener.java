package app.ui14;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A list's row-click hook, kept on the list under tag o2l so a later caller finds and reuses it: row taps
 * (RecyclerItemClick, optionally debounced) go to the current {@link #listener}; none set, the tap is ignored.
 */
public final class ChildAttachListener {

    public Function2<? super View, ? super Integer, ?> listener;

    public ChildAttachListener(RecyclerView recyclerView, boolean debounce) {
        recyclerView.setTag(R.id.o2l, this);
        RecyclerItemClick.setOnItemClickListener(recyclerView, debounce, (view, position) -> {
            Function2<? super View, ? super Integer, ?> current = listener;
            if (current != null) {
                current.invoke(view, position);
            }
            return Unit.INSTANCE;
        });
    }
}
