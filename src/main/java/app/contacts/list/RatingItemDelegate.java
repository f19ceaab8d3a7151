/*
 * Shows one star of a rating row, choosing one of two mipmaps by whether the RatingInfo item is
 * selected. The LifecycleOwner is only passed on to the base adapter.
 */
package app.contacts.list;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.RatingInfo;

import app.ui14.SingleLayoutAdapter;

/**
 * Simple adapter for star rating items.
 */
public final class RatingItemDelegate extends SingleLayoutAdapter<RatingInfo> {
    public RatingItemDelegate(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.sds;
    }

    @Override
    public final void bind(View holder, Object item) {
        RatingInfo ratingInfo = (RatingInfo) item;
        ImageView ivStar = (ImageView) holder.findViewById(R.id.odi);
        // Both states set an image, so a reused cell always reflects the current item's selection.
        ivStar.setImageResource(
                ratingInfo.isSelect() ?  R.mipmap.lma : R.mipmap.lmh);
    }
}
