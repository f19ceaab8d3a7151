/*
 * Blurs a bitmap. The source is first drawn at 1/sampling of its size into a pooled ARGB_8888
 * bitmap. A stack blur of the given radius then runs over that copy's red, green and blue channels
 * in place, and the smaller bitmap is the result. Stack blur approximates a triangle-weighted
 * average with running sums, so the cost per pixel does not grow with the radius. equals, hashCode
 * and updateDiskCacheKey all depend on radius and sampling, so two instances with the same pair
 * produce the same cache keys.
 */
package bitmap;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.support.TextBuilders;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.reflect.Array;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {
    public final int radius;
    public final int sampling;

    /**
     * Defaults are radius 25 and sampling 1, which means no downscaling.
     */
    public BlurTransformation() {
        this(25, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BlurTransformation && ((BlurTransformation)other).radius == this.radius && ((BlurTransformation)other).sampling == this.sampling;
    }

    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int sampling = this.sampling;
        // Uses integer division, so a 100x60 source with sampling 4 gives a 25x15 bitmap, and
        // sampling 0 throws ArithmeticException here.
        Bitmap result = pool.get(sourceWidth / sampling, sourceHeight / sampling, Bitmap.Config.ARGB_8888);
        result.setDensity(source.getDensity());
        Canvas canvas = new Canvas(result);
        // Scaling the canvas by 1/sampling makes the full-size source fill the smaller bitmap.
        // Flag 2 turns on bitmap filtering so the downscale is smoothed.
        float scale = 1f / ((float)sampling);
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(source, 0f, 0f, paint);
        int radius = this.radius;
        if(radius < 1) {
            result = null;
        }
        else {
            // Stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels
            int w = result.getWidth();
            int h = result.getHeight();
            int pixelCount = w * h;
            int[] pixels = new int[pixelCount];
            // Pixels are read row by row with stride w, so a pixel's index is y*w + x.
            result.getPixels(pixels, 0, w, 0, 0, w, h);
            int maxX = w - 1;
            int maxY = h - 1;
            // The window spans div = 2*radius+1 pixels, for example 51 for radius 25.
            int diameter = radius + radius;
            int div = diameter + 1;
            int[] red = new int[pixelCount];
            int[] green = new int[pixelCount];
            int[] blue = new int[pixelCount];
            // offsets caches clamped neighbour positions. It is sized for the longer side because
            // the horizontal pass fills it per column and the vertical pass refills it per row.
            int[] offsets = new int[Math.max(w, h)];
            // divSum equals radius+1, and the triangle weights add up to divSum squared; radius 2
            // gives weights 1,2,3,2,1, totalling 9. divTable maps any weighted channel sum, which
            // is at most 255 times that total, straight to the average, so the loops never divide.
            int divSum = diameter + 2 >> 1;
            int divSumSquared = divSum * divSum;
            int tableSize = divSumSquared * 256;
            int[] divTable = new int[tableSize];
            for(int k = 0; k < tableSize; k++) {
                divTable[k] = k / divSumSquared;
            }

            int[] stackDimensions = {div, 3};
            // stack is a ring of div entries, each holding the red, green and blue of one pixel in
            // the current window.
            int[][] stack = (int[][])Array.newInstance(int.class, stackDimensions);
            int r1 = radius + 1;
            int index = 0;
            int rowStart = 0;
            for(int y = 0; y < h; y++) {
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                int rSum = 0;
                // Primes the window for the row's first pixel, and positions left of column 0
                // clamp to it, so the edge pixel repeats. Pixels at k <= 0, the centre included,
                // go into the out sums and pixels at k > 0 into the in sums.
                for(int k = -radius; k <= radius; k++) {
                    int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + index];
                    int[] entry = stack[k + radius];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = r1 - Math.abs(k);
                    int r = entry[0];
                    rSum += r * weight;
                    int g = entry[1];
                    gSum = g * weight + gSum;
                    int b = entry[2];
                    bSum = weight * b + bSum;
                    if(k > 0) {
                        rInSum += r;
                        gInSum += g;
                        bInSum += b;
                    }
                    else {
                        rOutSum += r;
                        gOutSum += g;
                        bOutSum += b;
                    }
                }

                // stackPointer marks the centre entry, and the entry radius places behind it,
                // modulo div, holds the oldest pixel.
                int stackPointer = radius;
                for(int x = 0; x < w; x++) {
                    // The horizontal results go into the channel arrays, which the vertical pass
                    // then reads in place of the pixels.
                    red[index] = divTable[rSum];
                    green[index] = divTable[gSum];
                    blue[index] = divTable[bSum];
                    // Moving one step right lowers the weight of every left-half pixel by one and
                    // raises every right-half pixel by one. So the new sum is the old sum minus
                    // the out sum plus the in sum, once the incoming pixel has been added.
                    int rSumLeft = rSum - rOutSum;
                    int gSumLeft = gSum - gOutSum;
                    int bSumLeft = bSum - bOutSum;
                    // The oldest entry leaves the out sum, and its slot is reused for the incoming
                    // pixel at x+radius+1.
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    int rOutLeft = rOutSum - entry[0];
                    int gOutLeft = gOutSum - entry[1];
                    int bOutLeft = bOutSum - entry[2];
                    // Clamped incoming columns are the same on every row, so they are computed on
                    // the first row only. Near the right edge the last column repeats: with w=10,
                    // radius 3 and x=8, min(12, 9) gives 9.
                    if(y == 0) {
                        offsets[x] = Math.min(x + radius + 1, maxX);
                    }

                    int pixel = pixels[rowStart + offsets[x]];
                    int r = entry[0] = (pixel & 0xff0000) >> 16;
                    int g = entry[1] = (pixel & 0xff00) >> 8;
                    int b = entry[2] = pixel & 0xff;
                    int rIn = rInSum + r;
                    int gIn = gInSum + g;
                    int bIn = bInSum + b;
                    rSum = rSumLeft + rIn;
                    gSum = gSumLeft + gIn;
                    bSum = bSumLeft + bIn;
                    // After the pointer advances, the new centre entry moves from the in sums to
                    // the out sums.
                    stackPointer++;
                    stackPointer %= div;
                    int[] next = stack[stackPointer % div];
                    int rNext = next[0];
                    rOutSum = rOutLeft + rNext;
                    int gNext = next[1];
                    gOutSum = gOutLeft + gNext;
                    int bNext = next[2];
                    bOutSum = bOutLeft + bNext;
                    rInSum = rIn - rNext;
                    gInSum = gIn - gNext;
                    bInSum = bIn - bNext;
                    index++;
                }

                // rowStart stays equal to index at the start of each row.
                rowStart += w;
            }

            // The vertical pass repeats the same sliding scheme down each column.
            for(int x = 0; x < w; x++) {
                int k = -radius;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                // offset starts radius rows above the top, and Math.max clamps those rows to row
                // 0.
                int offset = k * w;
                int rSum = 0;
                int gSum = 0;
                for(; k <= radius; k++) {
                    int sourceIndex = Math.max(0, offset) + x;
                    int[] entry = stack[k + radius];
                    entry[0] = red[sourceIndex];
                    entry[1] = green[sourceIndex];
                    entry[2] = blue[sourceIndex];
                    int weight = r1 - Math.abs(k);
                    rSum = red[sourceIndex] * weight + rSum;
                    gSum = green[sourceIndex] * weight + gSum;
                    bSum = blue[sourceIndex] * weight + bSum;
                    if(k > 0) {
                        rInSum += entry[0];
                        gInSum += entry[1];
                        bInSum += entry[2];
                    }
                    else {
                        rOutSum += entry[0];
                        gOutSum += entry[1];
                        bOutSum += entry[2];
                    }

                    // offset stops advancing once k reaches maxY, so in an image shorter than the
                    // window the last row repeats.
                    if(k < maxY) {
                        offset += w;
                    }
                }

                int stackPointer = radius;
                int target = x;
                for(int y = 0; y < h; y++) {
                    // Keeps the alpha channel, replaces the colour channels
                    pixels[target] = pixels[target] & ~0xffffff | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum];
                    int rSumLeft = rSum - rOutSum;
                    int gSumLeft = gSum - gOutSum;
                    int bSumLeft = bSum - bOutSum;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    int rOutLeft = rOutSum - entry[0];
                    int gOutLeft = gOutSum - entry[1];
                    int bOutLeft = bOutSum - entry[2];
                    // offsets now holds clamped row starts, computed on the first column only; the
                    // horizontal pass no longer needs the old values.
                    if(x == 0) {
                        offsets[y] = Math.min(y + r1, maxY) * w;
                    }

                    int sourceIndex = offsets[y] + x;
                    int r = entry[0] = red[sourceIndex];
                    int g = entry[1] = green[sourceIndex];
                    int b = entry[2] = blue[sourceIndex];
                    int rIn = rInSum + r;
                    int gIn = gInSum + g;
                    int bIn = bInSum + b;
                    rSum = rSumLeft + rIn;
                    gSum = gSumLeft + gIn;
                    bSum = bSumLeft + bIn;
                    stackPointer++;
                    stackPointer %= div;
                    int[] next = stack[stackPointer];
                    int rNext = next[0];
                    rOutSum = rOutLeft + rNext;
                    int gNext = next[1];
                    gOutSum = gOutLeft + gNext;
                    int bNext = next[2];
                    bOutSum = bOutLeft + bNext;
                    rInSum = rIn - rNext;
                    gInSum = gIn - gNext;
                    bInSum = bIn - bNext;
                    target += w;
                }
            }

            // Writes the blurred pixels back into the downscaled bitmap, which is returned at that
            // smaller size.
            result.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Adds radius times 1000, the hash of a fixed key string and sampling times 10, so radius
        // 25 and sampling 1 add 25010 to the string's hash.
        return this.radius * 1000 + StringDecoder.decode("jeeosatwgnorisdmuma.tn..rT1inreaof.naftsroibprlaafs.Bl").hashCode() + this.sampling * 10;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // The disk key is the fixed string followed by the decimal radius and sampling, encoded
        // with Key.CHARSET.
        digest.update((StringDecoder.decode("jeeosatwgnorisdmuma.tn..rT1inreaof.naftsroibprlaafs.Bl") + this.radius + this.sampling).getBytes(Key.CHARSET));
    }

    @Override
    public final String toString() {
        // Text form made of fixed text, the radius and the sampling, passed through helper calls.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Bsosnnlrdarrao=imTrftuiau("));
        BuilderAppender.append(builder, this.radius, ",nlpi=asgm ");
        return TextBuilders.build(builder, this.sampling, ")");
    }
}
