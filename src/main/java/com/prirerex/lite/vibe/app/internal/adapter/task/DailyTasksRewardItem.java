/*
 * A horizontal, centred row that shows a reward icon followed by an amount label, built in code
 * rather than from a layout. The constructor creates both child views, sizes the icon to 16 dp
 * square and gives the label 14 sp text with a 3 dp start margin. Callers then fill the row
 * through setAmountText and setRewardImageUrl. Until a URL is set, the icon shows the default
 * mipmap, which is also passed to the image loader.
 */
package com.prirerex.lite.vibe.app.internal.adapter.task;

import kotlin.Unit;
import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import app.image5.ImageLoader;

import app.ui12.ViewAndNetUtil;

public final class DailyTasksRewardItem extends LinearLayoutWrapper {
    public final ImageViewWrapper iconView;
    public final TextViewWrapper amountView;

    public DailyTasksRewardItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.iconView = new ImageViewWrapper(context);
        this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.iconView.setImageResource(R.mipmap.lmv);
        this.amountView = new TextViewWrapper(context);
        this.amountView.setTextSize(14.0f);
        this.amountView.setTextColor(context.getColor(R.color.cgp));
        // 0 is LinearLayout.HORIZONTAL and 17 is Gravity.CENTER.
        this.setOrientation(0);
        this.setGravity(17);
        // Padding is 6 dp on the right only, after the label; the other sides get none.
        this.setPadding(0, 0, ViewAndNetUtil.dpToPxInt(6), 0);
        this.addView(this.iconView, new LinearLayout.LayoutParams(ViewAndNetUtil.dpToPxInt(16), ViewAndNetUtil.dpToPxInt(16)));
        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMarginStart(ViewAndNetUtil.dpToPxInt(3));
        Unit unit = Unit.INSTANCE;
        this.addView(this.amountView, params);
    }

    public final void setAmountText(String text) {
        this.amountView.setText(text);
    }

    public final void setRewardImageUrl(String url) {
        ImageLoader loader = ImageLoader.INSTANCE;
        ImageViewWrapper imageViewWrapper = this.iconView;
        ImageLoader.loadImageWithDefaults(imageViewWrapper.getContext(), imageViewWrapper, url, R.mipmap.lmv, null, null, null, 112);
    }
}
