/*
 * Supplies one fixed row layout that shows a RoomTag's subtitle as text, on one of two backgrounds
 * chosen by whether the tag is selected.
 */
package app.list.adapters;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.privateroom.RoomTag;

import app.ui14.SingleLayoutAdapter;

public final class TextItemAdapter extends SingleLayoutAdapter<RoomTag> {
    public TextItemAdapter() {
        super(null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.s7x;
    }

    @Override
    public final void bind(View view, Object item) {
        RoomTag roomTag = (RoomTag) item;
        TextView textView = (TextView) view.findViewById(R.id.hgn);
        textView.setText(roomTag.getSubtitle());
        // Both branches set a background: bsr for a selected tag, bsm otherwise.
        textView.setBackgroundResource(roomTag.getSelected() ? R.drawable.bsr : R.drawable.bsm);
    }
}
