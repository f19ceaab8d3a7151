/*
 * Shows tags as a list in which selected tags get a highlight color and a checked box. The
 * selection is kept in the order tags were picked and is capped at maxSelection. toggleTag changes
 * the selection and redraws every row, and getSelectedTagsText joins the selected tags for
 * display.
 */
package app.contacts.list;

import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import StringDecoder.StringDecoder;
import app.util7.UiHelper;

import java.util.ArrayList;

public final class TagSelectAdapter extends ContentAdapterBase {
    public final int maxSelection;
    public final ArrayList<String> selectedTags;
    public final ArrayList<String> tagList;

    @Override
    public final void convert(ItemViewHolder itemViewHolder, Object obj) {
        String tag = (String) obj;
        if (itemViewHolder != null && tag != null) {
            itemViewHolder.setText(R.id.hs8, tag);
            ArrayList<String> arrayList = this.selectedTags;
            // Uses color cmb for selected tags and f_f otherwise, so each rebind reflects the
            // current selection.
            int color = arrayList.contains(tag) ? UiHelper.getColor(R.color.cmb) : UiHelper.getColor(R.color.f_f);
            ((TextView) itemViewHolder.getView(R.id.hs8)).setTextColor(color);
            itemViewHolder.setChecked(R.id.oap, arrayList.contains(tag));
        }
    }

    public final String getSelectedTagsText() {
        // No prefix or suffix and a limit of -1, so every selected tag is joined with the decoded
        // separator in selection order.
        return kotlin.collections.CollectionsKt.joinToString(this.selectedTags, StringDecoder.decode(","), "", "", -1, "...", null);
    }

    /**
     * With the limit of 3 and selection [a, b, c], toggling d gives [b, c, d], and toggling b
     * gives [a, c].
     */
    public final void toggleTag(String tag) {
        ArrayList<String> list = this.selectedTags;
        if (list.contains(tag)) {
            list.remove(tag);
        } else if (list.size() >= this.maxSelection) {
            // Drop the oldest selection to stay within the limit.
            list.remove(0);
            list.add(tag);
        } else {
            list.add(tag);
        }
        notifyDataSetChanged();
    }

    public TagSelectAdapter() {
        super(R.layout.s68, null);
        this.maxSelection = 3;
        this.selectedTags = new ArrayList<>();
        this.tagList = new ArrayList<>();
    }
}
