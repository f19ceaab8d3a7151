/*
 * Uses a HonorOutfitView as the row's root view and keeps it as a typed field, so binding code
 * needs no cast.
 */
package country;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.ext.adapter.HonorOutfitView;

/**
 * 装备视图持有者
 */
public final class OutfitViewHolder extends RecyclerView.ViewHolder {
    /**
     * 装备视图
     */
    public final HonorOutfitView outfitView;

    /**
     * 构造函数
     */
    public OutfitViewHolder(HonorOutfitView outfitView) {
        super(outfitView);
        this.outfitView = outfitView;
    }
}
