/*
 * Shows an audience list as a row of overlapping avatar items, each with an avatar image, a badge
 * and a level label. setData hides the whole group for a null or empty list. Otherwise it adds
 * AvatarAudienceItem children until there is one per entry, binds entries to children by position,
 * and hides surplus children instead of removing them, so children are reused across calls. Each
 * shown child is shifted right by overlapOffset times its index and given a z of count minus
 * index, so earlier avatars sit on top of later ones.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Lazy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.AudienceDetailInfo;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;


import app.dialog.internal.ViewUtils;
import app.image5.ImageLoader;
import shapes.ImageShapes;
import app.ui12.ViewAndNetUtil;

public final class IconGroupView extends FrameLayoutWrapper {
    public final int avatarSize;
    public final int overlapOffset;

    public IconGroupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void setData(List<AudienceDetailInfo> list) {
        if (list == null || list.isEmpty()) {
            ViewUtils.hide(this);
            return;
        }
        ViewUtils.show(this);
        int itemCount = list.size();
        // Children are only ever added here, never removed, so a later, shorter list reuses the
        // first children and hides the rest.
        if (getChildCount() < itemCount) {
            int iChildCount = getChildCount();
            while (iChildCount < itemCount) {
                int i2 = this.avatarSize;
                addView(new AvatarAudienceItem(getContext()), new FrameLayout.LayoutParams(i2, i2));
                iChildCount++;
            }
        }
        int iChildCount2 = getChildCount();
        for (int i3 = 0; i3 < iChildCount2; i3++) {
            View childAt = getChildAt(i3);
            AvatarAudienceItem avatarView = childAt instanceof AvatarAudienceItem ? (AvatarAudienceItem) childAt : null;
            if (avatarView != null) {
                ShapeableImageView img = avatarView.avatarView;
                if (i3 < itemCount && list.size() > i3) {
                    AudienceDetailInfo audience = list.get(i3);
                    ViewUtils.show(avatarView);
                    // Clears the previous entry's avatar first, so a reused child does not show
                    // the old image while the new one loads.
                    img.setImageDrawable(null);
                    Lazy lazyProvider = ImageLoader.lazyProvider;
                    Context context = avatarView.getContext();
                    ShapeableImageView shapeableImageView = avatarView.avatarView;
                    String audienceAvatar = audience.getAudienceAvatar();
                    Context appContext = ImageShapes.context;
                    ImageLoader.loadImageWithDefaults(context, shapeableImageView, audienceAvatar, ImageShapes.placeholderFor(ImageShapes.Shape.Round), null, null, null, 112);
                    // Anchors get one badge image; every other audience member gets the other.
                    avatarView.badgeView.setImageResource(audience.isAnchor() ? R.mipmap.stj : R.mipmap.stc);
                    TextView textView = avatarView.labelView;
                    StringBuilder sb = new StringBuilder();
                    sb.append((Object) avatarView.getContext().getString(R.string.jno));
                    sb.append(audience.getDisplayLevel());
                    textView.setText(sb.toString());
                    // With three entries, the z values are 3, 2 and 1 and the left margins are 0,
                    // overlapOffset and twice overlapOffset, so the first avatar is drawn above
                    // the one it overlaps.
                    avatarView.setZ(itemCount - i3);
                    ViewGroup.LayoutParams params = avatarView.getLayoutParams();
                    FrameLayout.LayoutParams layoutParams = params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null;
                    int i4 = this.overlapOffset * i3;
                    // Layout params are reassigned only when the margin differs, which avoids a
                    // new layout pass on rebinds where positions have not changed.
                    if (layoutParams == null || layoutParams.leftMargin != i4) {
                        if (layoutParams != null) {
                            layoutParams.leftMargin = i4;
                        }
                        avatarView.setLayoutParams(layoutParams);
                    }
                } else {
                    // Surplus children left over from a longer earlier list are hidden and their
                    // image is cleared.
                    ViewUtils.hide(avatarView);
                    img.setImageDrawable(null);
                }
            }
        }
    }

    public IconGroupView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        // Attribute index 1 gives the overlap step in dp (default 23) and index 0 the avatar size
        // in dp (default 28). Both are converted to pixels once here, and recycle releases the
        // TypedArray.
        TypedArray avatarStackView = context.obtainStyledAttributes(attributeSet, R.styleable.styleableAttrs68, i2, 0);
        int natural = avatarStackView.getInteger(1, 23);
        int radius = avatarStackView.getInteger(0, 28);
        this.overlapOffset = (int) ViewAndNetUtil.dpToPxFloat(natural);
        this.avatarSize = ViewAndNetUtil.dpToPxInt(radius);
        avatarStackView.recycle();
    }
}
