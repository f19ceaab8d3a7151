/*
 * Resolves image sources found in HTML text to bundled drawables: a source with the recognized
 * prefix is looked up in CoinIconMap.COIN_ICONS and the drawable is sized by the scale given at
 * construction.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.core4.AppResources;
import StringDecoder.StringDecoder;

public final class EmojiImageGetter implements Html.ImageGetter {
    public final float scale;

    public EmojiImageGetter(float f) {
        this.scale = f;
    }

    @Override // android.text.Html.ImageGetter
    public final Drawable getDrawable(String str) {
        // The key is everything from index 8 on, and a length above 9 means it has at least 2
        // characters; a source of length 12 yields its last 4.
        if (str.startsWith(StringDecoder.decode("loa/:c/l")) && str.length() > 9) {
            String substring = str.substring(8);
            Integer num = (Integer) CoinIconMap.COIN_ICONS.get(substring);
            if (num != null) {
                Drawable drawable = AppResources.getDrawable(num.intValue());
                if (drawable != null) {
                    // Bounds are the intrinsic size times scale, truncated: an intrinsic width of
                    // 48 with scale 1.5 gives 72.
                    drawable.setBounds(0, 0, (int) (((float) drawable.getIntrinsicWidth()) * this.scale), (int) (((float) drawable.getIntrinsicHeight()) * this.scale));
                }
                return drawable;
            }
        }
        return null;
    }
}
