package app.debug;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.ui14.SingleLayoutAdapter;

/**
 * The about screen's info list: one two-line row per KeyValue, the label above its value (the platform's
 * two-line list row).
 */
public final class TitleSubtitleAdapter extends SingleLayoutAdapter<KeyValue> {

    public TitleSubtitleAdapter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public final int getLayoutResId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public final void bind(View view, Object item) {
        KeyValue entry = (KeyValue) item;
        ((TextView) view.findViewById(android.R.id.text1)).setText(entry.getLabel());
        ((TextView) view.findViewById(android.R.id.text2)).setText(entry.getValue());
    }
}
