/*
 * Switches one composite view between three exclusive states: a text label with an optional
 * leading drawable, a Lottie icon, or a Lottie loading indicator. The constructor inflates a
 * layout named by the first styled attribute (R.layout.slf when that attribute is absent) and
 * looks up the three children by id. showLoading, showIcon and setContent each make one child
 * visible and hide the other two, so callers only pick a state. Every child reference is
 * null-checked because findViewById returns null when the inflated layout lacks that id.
 */
package com.prirerex.lite.vibe.app.internal.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;


import app.dialog.internal.ViewUtils;

import app.ui12.ViewAndNetUtil;

public final class CustomImgAndTextView extends ConstraintLayoutWrapper {
    /**
     * These three references stay null when the inflated layout has no child with the matching id,
     * which is why every method guards them.
     */
    public final TextView textView;
    public final LottieAnimationView loadingView;
    public final LottieAnimationView iconView;

    /**
     * Delegates with a zero style argument; all inflation and lookup happens in the three-argument
     * constructor.
     */
    public CustomImgAndTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Hides the text and icon and shows only the loading view. The view being shown gets
     * playAnimation() and the one being hidden gets cancelAnimation().
     */
    public final void showLoading() {
        TextView textView = this.textView;
        if (textView != null) {
            ViewAndNetUtil.setVisibleOrGone(textView, false);
        }
        LottieAnimationView lottieAnimationView = this.iconView;
        if (lottieAnimationView != null) {
            ViewAndNetUtil.setVisibleOrGone(lottieAnimationView, false);
        }
        LottieAnimationView lottieAnimationView2 = this.loadingView;
        if (lottieAnimationView2 != null) {
            ViewAndNetUtil.setVisibleOrGone(lottieAnimationView2, true);
        }
        // The animation starts only after the loading view is made visible, and the icon's
        // animation is cancelled so a hidden animation does not keep running.
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.playAnimation();
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * The reverse of showLoading: only the icon is visible. The icon gets playAnimation() and the
     * loading view gets cancelAnimation().
     */
    public final void showIcon() {
        TextView textView = this.textView;
        if (textView != null) {
            ViewAndNetUtil.setVisibleOrGone(textView, false);
        }
        LottieAnimationView lottieAnimationView = this.iconView;
        if (lottieAnimationView != null) {
            ViewAndNetUtil.setVisibleOrGone(lottieAnimationView, true);
        }
        LottieAnimationView lottieAnimationView2 = this.loadingView;
        if (lottieAnimationView2 != null) {
            ViewAndNetUtil.setVisibleOrGone(lottieAnimationView2, false);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
        }
    }

    /**
     * Shows the text state. Both Lottie views are hidden through ViewUtils.hide and their
     * animations cancelled, then the text view is shown and given str. A non-null drawable goes at
     * the start edge (left in LTR, right in RTL), sized to its intrinsic bounds. A null drawable
     * clears all four compound drawables, so an icon from an earlier call does not linger.
     */
    public final void setContent(Drawable drawable, String str) {
        LottieAnimationView lottieAnimationView = this.loadingView;
        if (lottieAnimationView != null) {
            ViewUtils.hide(lottieAnimationView);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView2 = this.iconView;
        if (lottieAnimationView2 != null) {
            ViewUtils.hide(lottieAnimationView2);
        }
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
        }
        TextView textView = this.textView;
        if (textView != null) {
            ViewAndNetUtil.setVisibleOrGone(textView, true);
        }
        if (textView != null) {
            textView.setText(str);
        }
        if (drawable == null) {
            if (textView != null) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }
        } else if (textView != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }

    public CustomImgAndTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, -1);
        // Index 0 of the customImgAndTextView styleable names the layout to inflate; without it
        // R.layout.slf is used.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.customImgAndTextView, -1, 0);
        int resourceId = obtainStyledAttributes.getResourceId(0, R.layout.slf);
        LayoutInflaterProvider.from(context).inflate(resourceId, this);
        // Recycled only after the resource id has been read, since a recycled TypedArray must not
        // be accessed again.
        obtainStyledAttributes.recycle();
        // These lookups must come after inflate so the children exist.
        this.textView = (TextView) findViewById(R.id.hrm);
        this.loadingView = (LottieAnimationView) findViewById(R.id.op4);
        this.iconView = (LottieAnimationView) findViewById(R.id.oph);
    }
}
