/*
 * Tints a bitmap by drawing the source into a pooled bitmap of the same size through a PorterDuff
 * SRC_ATOP colour filter. The colour covers each pixel while the source's alpha is kept. color is
 * a public field that stays 0 until it is assigned.
 */
package bitmap;

import StringDecoder.StringDecoder;

import app.support.TextBuilders;

import com.bumptech.glide.load.Key;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public final class ColorFilterTransformation extends BitmapTransformation {
    public int color;

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorFilterTransformation && ((ColorFilterTransformation)other).color == this.color;
    }

    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap source, int width, int height) {
        // Keeps the source's config, falling back to ARGB_8888 when the source reports none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig());
        result.setDensity(source.getDensity());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0f, 0f, paint);
        return result;
    }

    @Override
    public final int hashCode() {
        // hashCode and the disk key depend only on color, in line with equals, so a colour of 0
        // leaves hashCode equal to the key string's hash.
        return this.color * 10 + StringDecoder.decode("jeeosinialsnlf.eriFopgrla1iatabfrt.orsmTa.mtrde.rtwooos.nanCf").hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update((StringDecoder.decode("jeeosinialsnlf.eriFopgrla1iatabfrt.orsmTa.mtrde.rtwooos.nanCf") + this.color).getBytes(Key.CHARSET));
    }

    @Override
    public final String toString() {
        return TextBuilders.build(new StringBuilder().append(StringDecoder.decode("Ctfnormlioola=acT(rrrFloiorsnote")), this.color, ")");
    }
}
