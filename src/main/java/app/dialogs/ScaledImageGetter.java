/*
 * Resolves an HTML image source to a local drawable sized by a fixed scale. A source that fails
 * the prefix check or is not in CoinInfoDialogs.iconResources gives null.
 */
package app.dialogs;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.core4.AppResources;
import StringDecoder.StringDecoder;

public final class ScaledImageGetter implements Html.ImageGetter {
    public final float scale;

    public ScaledImageGetter(float f) {
        this.scale = f;
    }

    @Override
    public Drawable getDrawable(String str) {
        if (str.startsWith(StringDecoder.decode("loa/:c/l")) && str.length() > 9) {
            // Drops the first eight characters and uses the rest as the map key; the length check
            // leaves at least two characters.
            String substring = str.substring(8);
            Integer num = CoinInfoDialogs.iconResources.get(substring);
            if (num != null) {
                Drawable drawable = AppResources.getDrawable(num.intValue());
                if (drawable != null) {
                    // The bounds set the drawn size, with fractions truncated. For example, scale
                    // 0.75 on a 40 by 40 drawable gives 30 by 30.
                    drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * this.scale), (int) (drawable.getIntrinsicHeight() * this.scale));
                }
                return drawable;
            }
        }
        return null;
    }
}
