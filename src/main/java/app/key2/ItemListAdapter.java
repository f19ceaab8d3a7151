/*
 * Binds ItemKey rows into views inflated from one layout, styles each row by the item's id, and
 * sends clicks to a single OnItemClickListener2. Ids 1 and 3 put a click listener on the o1c
 * image. Id 2 hides o1c and hyc and makes the whole row clickable. Ids 4 and 5 only hide those two
 * views, and any other id just sets the name text. Each click listener holds this adapter and the
 * bound position, and reads listener only when clicked.
 */
package app.key2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.List;

import app.util7.UiHelper;

public final class ItemListAdapter extends AbstractItemAdapter<ItemKey> {

    // 点击回调
    public OnItemClickListener2 listener;

    /** The click callback under the name Kotlin callers set it by: the same field as listener. */
    public OnItemClickListener2 getCallback() {
        return listener;
    }

    public void setCallback(OnItemClickListener2 callback) {
        this.listener = callback;
    }

    /**
     * Keeps the given list reference itself, so changes made to that list later show up in
     * getItemCount and bindItem.
     */
    public ItemListAdapter(ArrayList<ItemKey> items) {
        this.items = items;
    }

    // 安全返回列表大小
    @Override
    public int getItemCount() {
        List<ItemKey> items = this.items;
        return items != null ? items.size() : 0;
    }

    @Override
    public void bindItem(int position, View itemView) {
        // Requires a non-null items list and a position from 0 to getItemCount() - 1. Otherwise
        // this lookup throws.
        ItemKey item = items.get(position);

        TextView tvName = itemView.findViewById(R.id.tvName);
        View hyc = itemView.findViewById(R.id.hyc);
        ImageView o1c = itemView.findViewById(R.id.o1c);

        tvName.setText(item.getName());

        // 按类型设置颜色、可见性与点击回调
        int id = item.getId();
        // Ids 4 and 5 attach no click listener, so those rows never reach the callback.
        if (id == 1) {
            tvName.setTextColor(UiHelper.getColor(R.color.fmb));
            o1c.setOnClickListener(
                    new ItemIconClickListener(this, itemView, position)
            );
        } else if (id == 2) {
            tvName.setTextColor(UiHelper.getColor(R.color.cgq));
            hyc.setVisibility(View.GONE);
            o1c.setVisibility(View.GONE);
            itemView.setOnClickListener(
                    new ItemRowClickListener(this, itemView, position)
            );
        } else if (id == 3) {
            tvName.setTextColor(UiHelper.getColor(R.color.cmb));
            o1c.setImageTintList(ColorStateList.valueOf(UiHelper.getColor(R.color.f8k)));
            hyc.setBackgroundResource(R.color.f8z);
            o1c.setOnClickListener(
                    new ItemActionClickListener(this, itemView, position)
            );
        } else if (id == 4) {
            tvName.setTextColor(UiHelper.getColor(R.color.fmb));
            hyc.setVisibility(View.GONE);
            o1c.setVisibility(View.GONE);
        } else if (id == 5) {
            tvName.setTextColor(UiHelper.getColor(R.color.f5b));
            hyc.setVisibility(View.GONE);
            o1c.setVisibility(View.GONE);
        }
    }

    @Override
    public View createItemView(Context parent) {
        // Inflates with no parent view, so the layout comes back unattached.
        return LayoutInflaterProvider.from(parent).inflate(R.layout.sdt, null);
    }

    // 点击回调接口
    public interface OnItemClickListener2 {
        /**
         * Receives the position captured when the clicked row or icon was bound.
         */
        void onItemClick(int position);
    }
}
