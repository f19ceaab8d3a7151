/*
 * A ViewFlipper that cycles through a list of strings, with one centered single-line text view per
 * string. It uses two animation resources for the incoming and outgoing views. setData replaces
 * all content and starts flipping only when the new list has entries. The typeface is loaded from
 * the app's assets once per instance.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.List;

import app.context5.App;
import app.core4.AppResources;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import static StringDecoder.StringDecoder.decode;

public final class ScrollingTextView extends ViewFlipper {
    public final ArrayList<String> items = new ArrayList<>();
    public final Typeface typeface;

    {
        // The instance initializer runs before the constructor body and uses the application
        // context, not the constructor's context.
        final Context context = App.instance;
        typeface = StringDecoder.typefaceFromAssets(context.getAssets(),
                        decode("fnlsrnotaof.n_mtf/tto"));
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.cw));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.c0));
    }

    public final void setData(List<String> data) {
        // data must not be null, because its size is read before anything else.
        Logger.INSTANCE.d(decode("SgwTrtioeiclxelVn"), decode("seDatt a") + data.size());
        items.clear();
        // Flipping is stopped and old children are removed before the new views are added, so no
        // stale view stays in the cycle.
        stopFlipping();
        removeAllViews();
        // addAll copies the elements, so later changes to the caller's list do not affect the
        // views shown.
        items.addAll(data);

        if (!items.isEmpty()) {
           for (final String text : items) {
               Logger.INSTANCE.d(decode("SgwTrtioeiclxelVn"), decode("soLteatrtr i lxtcSslt") + text);
               final TextViewWrapper textView = new TextViewWrapper(getContext());
               textView.setTypeface(typeface);
                // 12 density-independent pixels scales with screen density, not with the user's
                // font size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(AppResources.getResourceValue(R.color.fmb));
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                textView.setText(text);
                addView(textView);
            }
            // An empty list leaves the flipper stopped and without children.
            startFlipping();
        }
    }
}
