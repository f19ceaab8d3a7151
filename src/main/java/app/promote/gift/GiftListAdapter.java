/*
 * RecyclerView adapter that shows each gift entry as a fixed-size PromoteActivityGiftItemView.
 * onCreateViewHolder builds the item view and wraps it in a GiftViewHolder. onBindViewHolder then
 * hands the entry at the bound position to that view's setContent.
 */
package app.promote.gift;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.internal.widget.PromoteActivityGiftItemView;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.PromoteActivityGiftItemData;

import app.ui12.ViewAndNetUtil;

import java.util.List;

public final class GiftListAdapter extends RecyclerView.Adapter {
    public final List<PromoteActivityGiftItemData> gifts;

    public GiftListAdapter(List<PromoteActivityGiftItemData> gifts) {
        this.gifts = gifts;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only GiftViewHolder, whatever the view
        // type.
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        PromoteActivityGiftItemData data = this.gifts.get(position);
        viewHolder.giftView.setContent(data);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        PromoteActivityGiftItemView itemView = new PromoteActivityGiftItemView(context, null);
        // Every item gets 91 by 95 dp, converted to pixels, instead of sizing to its content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewAndNetUtil.dpToPxInt(91),
                ViewAndNetUtil.dpToPxInt(95)
        ));
        return new GiftViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return this.gifts.size();
    }

    /**
     * Holder that keeps a typed reference to the item view, so binding needs no cast or lookup.
     */
    public static final class GiftViewHolder extends RecyclerView.ViewHolder {
        public final PromoteActivityGiftItemView giftView;

        public GiftViewHolder(PromoteActivityGiftItemView view) {
            super(view);
            this.giftView = view;
        }
    }
}
