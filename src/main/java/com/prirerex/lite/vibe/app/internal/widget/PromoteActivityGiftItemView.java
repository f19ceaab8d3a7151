/*
 * Displays one promotional gift as a row with its image, name and count, on a fixed background,
 * using views from the inflated layout. setContent binds a PromoteActivityGiftItemData to the
 * three views found in the constructor and skips any view whose lookup returned null.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.design.component.text.DtTextView;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.PromoteActivityGiftItemData;

import app.image5.ImageLoader;

public final class PromoteActivityGiftItemView extends ConstraintLayoutWrapper {
    public final DtTextView countText;
    public final ImageView giftImage;
    public final DtTextView nameText;

    public PromoteActivityGiftItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.sg6, this);
        setBackgroundResource(R.mipmap.sks);
        this.giftImage = (ImageView) findViewById(R.id.o4x);
        this.nameText = (DtTextView) findViewById(R.id.hel);
        this.countText = (DtTextView) findViewById(R.id.hee);
    }

    public final void setContent(PromoteActivityGiftItemData promoteActivityGiftItemData) {
        ImageView imageView = this.giftImage;
        if (imageView != null) {
            Lazy lazyProvider = ImageLoader.lazyProvider;
            ImageLoader.loadImageWithDefaults(getContext(), imageView, promoteActivityGiftItemData.getImageUrl(), null, null, null, null, 120);
        }
        DtTextView dtTextView = this.nameText;
        if (dtTextView != null) {
            String name = promoteActivityGiftItemData.getName();
            // A null name is replaced by a decoded constant, so setText never receives null.
            dtTextView.setText(name == null ? StringDecoder.decode("") : name);
        }
        DtTextView dtTextView2 = this.countText;
        if (dtTextView2 != null) {
            // A count greater than 0 makes the count view VISIBLE; otherwise it is GONE and takes
            // no space.
            dtTextView2.setVisibility(promoteActivityGiftItemData.getCount() > 0 ? 0 : 8);
        }
        if (dtTextView2 != null) {
            // The text is set even when the view is hidden; a count of 3 yields the decoded prefix
            // followed by 3.
            dtTextView2.setText(StringDecoder.decode(" x") + promoteActivityGiftItemData.getCount());
        }
    }
}
