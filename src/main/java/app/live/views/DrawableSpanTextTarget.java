/*
 * Image-load target that shows a loaded drawable inline after a string resource in a TextView. On
 * load, the text becomes the resource string, a decoded string and one placeholder rendered as a
 * 31 by 15 dp RoundedImageSpan; on clear, the resource string alone.
 */
package app.live.views;

import StringDecoder.StringDecoder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import app.target.ImageLoadTargetBase;

import com.prirerex.lite.vibe.app.R;

import com.bumptech.glide.request.transition.Transition;

import span.RoundedImageSpan;

import app.ui12.ViewAndNetUtil;

public final class DrawableSpanTextTarget extends ImageLoadTargetBase<Drawable> {
    public final TextView textView;
    public final View view;

    public DrawableSpanTextTarget(View view, TextView textView) {
        this.textView = textView;
        this.view = view;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Replacing the text drops the span and its drawable reference, which Glide requires once
        // a load is cleared.
        this.textView.setText(this.view.getContext().getString(R.string.qdk));
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition dataSource2) {
        Drawable drawable = (Drawable) obj;
        // An image span draws the drawable from its bounds, so they must be set before the span is
        // attached.
        drawable.setBounds(0, 0, ViewAndNetUtil.dpToPxInt(31), ViewAndNetUtil.dpToPxInt(15));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.view.getContext().getString(R.string.qdk));
        spannableStringBuilder.append(StringDecoder.decode(" "));
        RoundedImageSpan roundedImageSpan = new RoundedImageSpan(drawable);
        // Recorded before the placeholder is appended, so the span covers exactly that appended
        // text.
        int length = spannableStringBuilder.length();
        // The placeholder character appended here is drawn as the image span (17 = SPAN_INCLUSIVE_EXCLUSIVE).
        spannableStringBuilder.append(StringDecoder.decode("a"));
        spannableStringBuilder.setSpan(roundedImageSpan, length, spannableStringBuilder.length(), 17);
        this.textView.setText(new SpannedString(spannableStringBuilder));
    }
}
