/*
 * Binds one MeItem to a reused list row, filling in the red dot, icon, title, an optional coloured
 * subtitle, an optional Lottie animation and an optional icon at the end of the subtitle. The base
 * adapter calls convert once per row. getItemId derives each row's id from the item's picture
 * resource.
 */
package app.contacts.list;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.MeItem;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.prirerex.lib.images.ImageResources;
import app.dialog.internal.ViewUtils;

public final class MeItemAdapter extends ContentAdapterBase {
    public MeItemAdapter() {
        super(R.layout.s6n, null);
    }

    @Override
    public final long getItemId(int position) {
        MeItem item = (MeItem) getItem(position);
        // The picture resource doubles as the id, so two items with the same picture report the
        // same id; a null item falls back to its position.
        return item != null ? item.getPicResId() : position;
    }

    @Override
    public final void convert(ItemViewHolder holder, Object object) {
        MeItem item = (MeItem) object;
        // A null item or holder leaves the recycled row showing whatever it last held.
        if (item != null && holder != null) {
            View redDot = holder.getView(R.id.hyn);
            ImageView iconView = (ImageView) holder.getView(R.id.od8);
            TextView titleView = (TextView) holder.getView(R.id.hkw);
            TextView subTitleView = (TextView) holder.getView(R.id.hrv);
            LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.h_v);
            if (item.isShowRed()) {
                // 0 is View.VISIBLE and 8 is View.GONE, the same codes used for the subtitle
                // below.
                redDot.setVisibility(0);
            } else {
                redDot.setVisibility(8);
            }
            iconView.setImageDrawable(ImageResources.getDrawable(item.getPicResId()));
            titleView.setText(item.getTitleResId());
            // Only red items change the title colour. Other items get back the view's original
            // colour.
            if (item.isTextRed()) {
                // The original colours are saved only on the first red bind, so a row that is
                // recycled while still red never records red as its original.
                if (titleView.getTag(R.id.hkw) == null) {
                    titleView.setTag(R.id.hkw, titleView.getTextColors());
                }
                titleView.setTextColor(ContextCompat.getColor(context, R.color.fg5));
            } else if (titleView.getTag(R.id.hkw) != null) {
                titleView.setTextColor((ColorStateList) titleView.getTag(R.id.hkw));
            }
            if (item.getSubTitleRes() != null) {
                subTitleView.setVisibility(0);
                subTitleView.setText(item.getSubTitleRes());
                Integer subTitleColor = item.getSubTitleColor();
                // An explicit subtitle colour wins; otherwise the fnz colour resource is used.
                subTitleView.setTextColor(subTitleColor != null ? subTitleColor.intValue() : ContextCompat.getColor(context, R.color.fnz));
            } else {
                subTitleView.setVisibility(8);
            }
            if (item.getSubLottieResId() != null) {
                lottieView.setAnimation(item.getSubLottieResId().intValue());
                lottieView.playAnimation();
                ViewUtils.visible(lottieView);
            } else {
                ViewUtils.gone(lottieView);
            }
            Drawable drawable;
            if (item.getSubIconResId() != null) {
                Resources resources = context.getResources();
                int subIconResId = item.getSubIconResId();
                drawable = ResourcesCompat.getDrawable(resources, subIconResId, null);
            } else {
                drawable = null;
            }
            // Passing a null drawable clears any end icon left over from the previous item bound
            // to this row.
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
