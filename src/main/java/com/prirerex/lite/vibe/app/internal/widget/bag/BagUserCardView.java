/*
 * Inflates a user card layout and keeps references to its title, subtitle and count texts, avatar,
 * icons, cover image and divider. Only setData changes what it shows: it loads the item's resource
 * URL into the cover image with Glide. The other views are exposed as public fields for callers to
 * fill.
 */
package com.prirerex.lite.vibe.app.internal.widget.bag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BagUserCardView extends FrameLayoutWrapper {
    public final TextView titleText;
    public final AvatarImageView avatarView;
    public final ImageView frameIcon;
    public final ImageView badgeIcon;
    public final ImageView ribbonIcon;
    public final TextView subtitleText;
    public final TextView countText;
    public final ImageView coverImage;
    public final View divider;

    public BagUserCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Attaching the layout to this view lets the lookups below find its children.
        LayoutInflaterProvider.from(context).inflate(R.layout.sf5, this, true);
        this.titleText = findViewById(R.id.hir);
        this.avatarView = findViewById(R.id.ivAvatar);
        this.frameIcon = findViewById(R.id.o_d);
        this.badgeIcon = findViewById(R.id.oh_);
        this.ribbonIcon = findViewById(R.id.o69);
        this.subtitleText = findViewById(R.id.hp1);
        this.countText = findViewById(R.id.hbc);
        this.coverImage = findViewById(R.id.d9r);
        this.divider = findViewById(R.id.d9t);
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.d9g);
        ImageView imageView = findViewById(R.id.dud);
        ImageView imageView2 = findViewById(R.id.du2);
    }

    /**
     * A null item returns at once and leaves the cover as it was. Any other item replaces the
     * cover with the image at its resource URL. The texts and other images are not touched here.
     */
    public final void setData(BagResItem bagResItem) {
        if (bagResItem == null) {
            return;
        }
        // Glide.with(View) ties the request to the lifecycle of the screen hosting this view, so
        // the load stops when that screen is destroyed.
        RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) Glide.with(this).load(bagResItem.getRscUrl());
        ImageView imageView = this.coverImage;
        // Glide cancels any earlier request on the same ImageView, so quick repeated setData calls
        // show only the last item's image.
        request.into(imageView == null ? null : imageView);
    }
}
