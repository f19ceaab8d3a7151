package com.prirerex.lite.vibe.app.internal.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The activity-gift banner at the bottom of the gift panel: a row (bannerLayout, whose background
 * is the banner image) with the banner's text and an arrow image.
 */
public class GiftBannerView extends FrameLayout {
    public final LinearLayout bannerLayout;
    public final TextView contentText;
    public final ImageView arrowImage;

    public GiftBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerLayout = new LinearLayout(context);
        bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
        bannerLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentText = new TextView(context);
        arrowImage = new ImageView(context);
        bannerLayout.addView(contentText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bannerLayout.addView(arrowImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bannerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
