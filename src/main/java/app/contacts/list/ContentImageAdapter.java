/*
 * Binds content items as image rows using layout R.layout.saj. Each row shows its o7o indicator
 * only when its layout position equals selectedPosition. Only position 0 gets a leading margin.
 * The first attachment's image URL is loaded into the row's shaped avatar view.
 */
package app.contacts.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.google.android.material.imageview.ShapeableImageView;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import StringDecoder.StringDecoder;
import app.image5.ImageLoader;
import app.ui12.ViewAndNetUtil;

import java.util.ArrayList;

public final class ContentImageAdapter extends ContentAdapterBase {
    /**
     * Layout position of the row whose indicator is shown. As an int field it starts at 0, so the
     * first row shows the indicator until this changes. Assigning it does not redraw rows, so the
     * caller must notify the adapter.
     */
    public int selectedPosition;

    @Override
    public final void convert(ItemViewHolder itemViewHolder, Object obj) {
        ContentData contentData = (ContentData) obj;
        if (contentData != null) {
            ImageView imageView = (ImageView) itemViewHolder.getView(R.id.o7o);
            ShapeableImageView shapeableImageView = (ShapeableImageView) itemViewHolder.getView(R.id.ivAvatar);
            // The indicator is shown for the selected row only; for every other row the flag
            // passed is false.
            ViewAndNetUtil.setVisibleOrGone(imageView, itemViewHolder.getLayoutPosition() == this.selectedPosition);
            View view = itemViewHolder.itemView;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // Only the first item gets a leading margin.
                ((RecyclerView.LayoutParams) layoutParams).setMarginStart(itemViewHolder.getLayoutPosition() == 0 ? ViewAndNetUtil.dpToPxInt(16) : 0);
                // Other rows get 0 explicitly because a recycled item view may still carry the 16
                // dp margin from position 0. Setting the params again applies the change.
                view.setLayoutParams((RecyclerView.LayoutParams) layoutParams);
                ArrayList<ContentAttach> attachment = contentData.getAttachment();
                // Only the first attachment is used. A null or empty list, or a null first entry,
                // returns without loading anything into the avatar view.
                if (attachment != null && !attachment.isEmpty()) {
                    ContentAttach contentAttach = attachment.get(0);
                    if (contentAttach != null) {
                        ImageLoader.loadTransformed(this.context, shapeableImageView, contentAttach.getImgUrl(), 8.0f, R.mipmap.st5, null, null, 224);
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only when the item view has no layout params; the bind throws instead of
            // finishing the row.
            throw new NullPointerException(StringDecoder.decode("nnaotrceteaaacnpdedcLmo ldcilole-aygVPnoeeees l.wwltniru i.ub .ttrytoc lyuenRn.xcawvi y rrs"));
        }
    }

    public ContentImageAdapter() {
        super(R.layout.saj, null);
    }
}
