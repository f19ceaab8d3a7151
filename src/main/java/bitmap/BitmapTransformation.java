/*
 * Base for Glide bitmap transformations. The final transform checks the requested size and turns
 * Glide's original-size marker into the source's own width and height. It then hands the source
 * and Glide's shared bitmap pool to the subclass's transformBitmap. Subclasses supply only
 * transformBitmap.
 */
package bitmap;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import textutil.PairAppender;

import SuffixFormatting.SuffixAppender;

import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(android.content.Context context, Resource<Bitmap> resource, int width, int height) {
        // isValidDimensions accepts positive sizes and the original-size marker, so a size such as
        // 0 or -5 throws here, with a message built from both values.
        if(!com.bumptech.glide.util.Util.isValidDimensions(width, height)) {
            StringBuilder builder = new StringBuilder();
            PairAppender.append("Cpniin m ntttaow rhy toonldfra psnoa:a", builder, width, " he rhg :iot", height);
            String message = SuffixAppender.finish(" aueneOl  aaELoo .IhtoIee tAqd_trS oR Tsts rZzaNGn grlIn", builder);
            throw new IllegalArgumentException(message);
        }

        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap source = (Bitmap)resource.get();
        // Integer.MIN_VALUE stands for the original size
        if(width == 0x80000000) {
            width = source.getWidth();
        }

        if(height == 0x80000000) {
            height = source.getHeight();
        }

        context.getApplicationContext();
        Bitmap transformed = this.transformBitmap(pool, source, width, height);
        // When the subclass returns the source bitmap itself, the input resource is returned as it
        // is. Any other bitmap is wrapped with the pool, so it can go back to the pool when the
        // resource is released.
        return source.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }

    public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap source, int width, int height);
}
