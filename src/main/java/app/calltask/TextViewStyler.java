/*
 * Replaces a TextView's text with a normalized copy that carries a custom typeface span over its
 * whole length, picking one of two font assets by the boolean, then sets the text color from a
 * resource id and sets the size only when one is given.
 */
package app.calltask;

import app.text.StringUtils;
import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import app.context5.AppContextHolder2;
import app.core4.AppResources;
import app.text.typeface.CustomTypefaceSpan;
import app.text.typeface.TypefaceCache;

public final class TextViewStyler {

    /**
     * Does nothing for a null view; a null size keeps the current text size.
     */
    public static final void applyStyle(TextView textView, boolean z, int i, Float f) {
        if (textView == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(StringUtils.normalize(textView.getText().toString()).toString());
        if (z) {
            Context context = AppContextHolder2.Link;
            if (context == null) {
                context = null;
            }
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the span runs from 0 to the text's
            // length, so it covers all of the text.
            spannableString.setSpan(new CustomTypefaceSpan(TypefaceCache.loadTypeface(context.getAssets(), StringDecoder.decode("fntf.ofbsodltt_tno/"))), 0, spannableString.length(), 17);
        } else {
            Context context2 = AppContextHolder2.Link;
            if (context2 == null) {
                context2 = null;
            }
            spannableString.setSpan(new CustomTypefaceSpan(TypefaceCache.loadTypeface(context2.getAssets(), StringDecoder.decode("fnlsrnotaof.n_mtf/tto"))), 0, spannableString.length(), 17);
        }
        textView.setText(spannableString);
        // The color comes from resolving resource id i through AppResources.getResourceValue.
        textView.setTextColor(AppResources.getResourceValue(i));
        if (f != null) {
            textView.setTextSize(f.floatValue());
        }
    }
}
