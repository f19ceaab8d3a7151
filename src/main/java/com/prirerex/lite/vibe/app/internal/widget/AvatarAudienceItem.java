/*
 * Builds, in code, a three-layer avatar cell. A stroked, shaped avatar image fills the parent, a
 * badge image is pinned along the avatar's bottom edge, and a small label is centered over the
 * badge. The three views are public final fields for callers to fill. Each id is set before any
 * layout params reference it.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Unit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core4.AppResources;
import app.ui12.ViewAndNetUtil;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class AvatarAudienceItem extends ConstraintLayoutWrapper {
    public final ShapeableImageView avatarView;
    public final ImageViewWrapper badgeView;
    public final TextViewWrapper labelView;

    public AvatarAudienceItem(Context context) {
        super(context);
        ShapeableImageView shapeableImageView = new ShapeableImageView(context);
        // The corner shape comes from the R.style.w2h shape appearance. The stroke and the label
        // text share the R.color.fmb color.
        shapeableImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, 0, R.style.w2h).build());
        shapeableImageView.setStrokeColor(ColorStateList.valueOf(AppResources.getResourceValue(R.color.fmb)));
        shapeableImageView.setStrokeWidth(ViewAndNetUtil.dpToPxFloat(1));
        shapeableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Insets the image by 1 dp on every side, the same as the stroke width.
        int dpToPxInt = ViewAndNetUtil.dpToPxInt(1);
        shapeableImageView.setPadding(dpToPxInt, dpToPxInt, dpToPxInt, dpToPxInt);
        // Ids must be set before the constraints below call getId(); without them those references
        // would be View.NO_ID.
        shapeableImageView.setId(R.id.ivAvatar);
        this.avatarView = shapeableImageView;
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(context);
        imageViewWrapper.setId(R.id.dh7);
        this.badgeView = imageViewWrapper;
        TextViewWrapper textViewWrapper = new TextViewWrapper(context);
        textViewWrapper.setTextSize(6.0f);
        textViewWrapper.setTextColor(AppResources.getResourceValue(R.color.fmb));
        textViewWrapper.setIncludeFontPadding(false);
        // 17 is Gravity.CENTER, so the text is centered inside the label.
        textViewWrapper.setGravity(17);
        textViewWrapper.setId(R.id.hcr);
        this.labelView = textViewWrapper;
        // -1 is MATCH_PARENT, so the avatar fills the whole layout.
        addView(shapeableImageView, new ConstraintLayout.LayoutParams(-1, -1));
        // The badge is MATCH_PARENT wide minus 3 dp margins at start and end, and WRAP_CONTENT
        // tall. Its bottom sits 1 dp above the avatar's bottom edge.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        layoutParams.bottomToBottom = shapeableImageView.getId();
        layoutParams.bottomMargin = ViewAndNetUtil.dpToPxInt(1);
        layoutParams.setMarginStart(ViewAndNetUtil.dpToPxInt(3));
        layoutParams.setMarginEnd(ViewAndNetUtil.dpToPxInt(3));
        Unit unit = Unit.INSTANCE;
        addView(imageViewWrapper, layoutParams);
        // Label is constrained on all sides to the badge.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(-2, -2);
        // With WRAP_CONTENT size and both pairs of opposite constraints, the label is centered on
        // the badge in both directions.
        layoutParams2.startToStart = imageViewWrapper.getId();
        layoutParams2.endToEnd = imageViewWrapper.getId();
        layoutParams2.topToTop = imageViewWrapper.getId();
        layoutParams2.bottomToBottom = imageViewWrapper.getId();
        addView(textViewWrapper, layoutParams2);
    }
}
