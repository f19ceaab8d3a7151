/*
 * Builds, entirely in code, a horizontal row showing a beans amount and a gems amount. From the
 * left it holds a 12dp icon, a 5dp gap, the bold beans text, a weighted spacer, and a padded
 * background pill containing another icon, a 2dp gap and the gems text. Both texts start with a
 * decoded initial value and are exposed as fields for later updates.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.design.component.text.DtTextView;

import app.theme.typography.DtFontStyle;
import app.ui12.ViewAndNetUtil;

public final class TransferBeansToGemsItemView extends LinearLayoutWrapper {
    public final DtTextView beansText;
    public final DtTextView gemsText;

    static {
        int defaultState = DtTextView.defaultState;
    }

    public TransferBeansToGemsItemView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        DtTextView beansText = new DtTextView(context, null);
        beansText.setText(StringDecoder.decode("0"));
        beansText.setDtFontStyle(DtFontStyle.Bold);
        // Unit 1 is COMPLEX_UNIT_DIP, so these sizes are in dp and do not follow the user's font
        // scale.
        beansText.setTextSize(1, 9.6f);
        beansText.setTextColor(context.getColor(R.color.cmv));
        this.beansText = beansText;
        DtTextView gemsText = new DtTextView(context, null);
        gemsText.setText(StringDecoder.decode("0"));
        gemsText.setTextSize(1, 7.24f);
        gemsText.setTextColor(context.getColor(R.color.fmb));
        this.gemsText = gemsText;
        // 0 is HORIZONTAL, and 16 is Gravity.CENTER_VERTICAL.
        setOrientation(0);
        setGravity(16);
        // Padding for left, top, right and bottom is 7, 10, 7 and 10 dp.
        setPadding(ViewAndNetUtil.dpToPxInt(7), ViewAndNetUtil.dpToPxInt(10), ViewAndNetUtil.dpToPxInt(7), ViewAndNetUtil.dpToPxInt(10));
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(context);
        imageViewWrapper.setImageResource(R.mipmap.lct);
        addView(imageViewWrapper, new LinearLayout.LayoutParams(ViewAndNetUtil.dpToPxInt(12), ViewAndNetUtil.dpToPxInt(12)));
        // A plain view used only as a fixed 5dp horizontal gap; its height of 0 keeps it from
        // affecting the row's height.
        addView(new ViewWrapper(context), new LinearLayout.LayoutParams(ViewAndNetUtil.dpToPxInt(5), 0));
        addView(beansText);
        ViewWrapper spaceView = new ViewWrapper(context);
        // Zero width with weight 1 lets the spacer take all leftover width, which pushes the gems
        // pill to the right edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        layoutParams.weight = 1.0f;
        Unit unit = Unit.INSTANCE;
        addView(spaceView, layoutParams);
        LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(context);
        linearLayoutWrapper.setOrientation(0);
        linearLayoutWrapper.setGravity(16);
        linearLayoutWrapper.setPadding(ViewAndNetUtil.dpToPxInt(5), ViewAndNetUtil.dpToPxInt(2), ViewAndNetUtil.dpToPxInt(5), ViewAndNetUtil.dpToPxInt(2));
        linearLayoutWrapper.setBackgroundResource(R.drawable.bu2);
        ImageViewWrapper imageViewWrapper2 = new ImageViewWrapper(context);
        imageViewWrapper2.setImageResource(R.mipmap.leo);
        linearLayoutWrapper.addView(imageViewWrapper2);
        linearLayoutWrapper.addView(new ViewWrapper(context), new LinearLayout.LayoutParams(ViewAndNetUtil.dpToPxInt(2), 0));
        linearLayoutWrapper.addView(gemsText);
        // The pill is added last, after the spacer, and gets the default wrap-content size.
        addView(linearLayoutWrapper);
    }
}
