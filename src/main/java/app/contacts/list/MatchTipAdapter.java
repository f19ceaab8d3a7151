/*
 * Binds MeetMatchTipData items into rows with a text and a check mark. The text view's selected
 * state follows the item's check flag, the mark is shown only for checked items, and taps on the
 * text view are reported as child clicks.
 */
package app.contacts.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchTipData;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

public final class MatchTipAdapter extends ContentAdapterBase {
    public MatchTipAdapter() {
        super(R.layout.s6g, null);
        addChildClickViewIds(R.id.o2h);
    }

    @Override
    public final void convert(ItemViewHolder holder, Object item) {
        MeetMatchTipData data = (MeetMatchTipData) item;
        if (data != null && holder != null) {
            TextView textView = (TextView) holder.getView(R.id.o2h);
            ImageView checkView = (ImageView) holder.getView(R.id.o26);
            textView.setText(data.getDisplay());
            textView.setSelected(data.isCheck());
            // Unchecked rows use INVISIBLE (4) rather than GONE, so the mark's space is kept.
            checkView.setVisibility(data.isCheck() ? 0 : 4);
        }
    }
}
