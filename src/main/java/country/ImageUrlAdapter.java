/*
 * Shows one HonorOutfitView per URL string: onCreateViewHolder builds the view with no attributes
 * and wraps it in an OutfitViewHolder, and onBindViewHolder passes the URL at that position to
 * setImgUrl.
 */
package country;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.ext.adapter.HonorOutfitView;

import java.util.List;

/**
 * 图片URL适配器
 */
public final class ImageUrlAdapter extends RecyclerView.Adapter {
    /**
     * 图片URL列表
     */
    public final List<String> imageUrls;

    /**
     * 构造函数
     */
    public ImageUrlAdapter(List<String> imageUrls) {
        // The caller's list is kept, not copied, so its later changes alter getItemCount; it must
        // not be null.
        this.imageUrls = imageUrls;
    }

    /**
     * 获取项目数量
     */
    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever makes an OutfitViewHolder.
        OutfitViewHolder outfitViewHolder = (OutfitViewHolder) viewHolder;
        String url = imageUrls.get(position);
        outfitViewHolder.outfitView.setImgUrl(url);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        HonorOutfitView outfitView = new HonorOutfitView(context, null);

        return new OutfitViewHolder(outfitView);
    }
}
