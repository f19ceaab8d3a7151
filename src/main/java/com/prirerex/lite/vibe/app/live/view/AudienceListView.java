/*
 * Compact audience strip that inflates its own layout, then keeps handles to four avatar images,
 * an empty-state view and a count label for callers to fill. setImage loads a URL into any given
 * image view through ImageLoader, passing a mipmap placeholder and a color resource.
 */
package com.prirerex.lite.vibe.app.live.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import app.image5.ImageLoader;

public final class AudienceListView extends FrameLayoutWrapper {
    public final View emptyView;
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView countText;
    public AudienceListView(Context context, AttributeSet attributeSet) {
        // Delegates with style attribute 0, so both construction paths share one body.
        this(context, attributeSet, 0);
    }

    public final void setImage(ImageView imageView, String url) {
        Lazy lazyValue = ImageLoader.lazyProvider;
        // Uses this view's context, a scale of 1.0f and the R.mipmap.st_ placeholder. The
        // remaining flags and 192 go straight to ImageLoader.
        ImageLoader.loadWithPlaceholder(this.getContext(), imageView, url, 1.0f, R.mipmap.st_, R.color.c01, false, false, 192);
    }

    public AudienceListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot true adds the inflated children to this view. That must happen before the
        // findViewById calls below, or they would return null.
        LayoutInflaterProvider.getInflater(context).inflate(R.layout.sg9, this, true);
        ConstraintLayout layout = (ConstraintLayout) this.findViewById(R.id.oy_);
        this.firstImage = (ImageView) this.findViewById(R.id.d7u);
        this.secondImage = (ImageView) this.findViewById(R.id.db2);
        this.thirdImage = (ImageView) this.findViewById(R.id.db5);
        this.fourthImage = (ImageView) this.findViewById(R.id.db1);
        this.emptyView = this.findViewById(R.id.db_);
        this.countText = (TextView) this.findViewById(R.id.db4);
    }

}
