/*
 * Binds a string row into the text view of layout sbu. A null string or null holder leaves the row
 * as it was.
 */
package app.contacts.list;

import com.prirerex.lite.vibe.app.R;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

public final class SubtitleDelegate extends ContentAdapterBase {
    public SubtitleDelegate() {
        super(R.layout.sbu, null);
    }

    @Override
    public final void bindItem(ItemViewHolder itemViewHolder, Object obj) {
        String text = (String) obj;
        if (itemViewHolder != null) {
            if (text != null) {
                itemViewHolder.setText(R.id.hs4, text);
            }
        }
    }
}
