/*
 * Binds a string row into layout sbs. The text view is cleared first and then set, so a null
 * string leaves it empty rather than keeping the previous binding's text.
 */
package app.contacts.list;

import com.prirerex.lite.vibe.app.R;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

public final class TextLabelDelegate extends ContentAdapterBase {
    public TextLabelDelegate() {
        super(R.layout.sbs, null);
    }

    @Override
    public final void bindItem(ItemViewHolder itemViewHolder, Object obj) {
        String text = (String) obj;
        if (itemViewHolder != null) {
            itemViewHolder.clearText(R.id.d0r);
        }
        if (text != null && itemViewHolder != null) {
            itemViewHolder.setText(R.id.d0r, text);
        }
    }
}
