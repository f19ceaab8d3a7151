/*
 * Serves two unrelated roles, chosen by constructor. As a value callback it reuses a single
 * MutableKeyframe, which getValueInternal fills and hands to getValue. As a Glide transcoder it
 * dispatches a drawable resource to a bitmap transcoder or a GIF transcoder. The untyped fields
 * hold different kinds of object in each role. Each path therefore casts them, and calling the
 * other role's method fails with a ClassCastException.
 */
package animation.keyframe;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;


import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class ValueCallbackAdapter implements ResourceTranscoder {
    public Object bitmapCallback;
    public final Object defaultValue;
    /**
     * Holds a MutableKeyframe in the callback role and a BitmapPool in the transcoder role.
     */
    public final Object pooledKeyframe;

    public ValueCallbackAdapter() {
        this.pooledKeyframe = new MutableKeyframe<>();
        this.bitmapCallback = null;
        this.defaultValue = null;
    }

    public ValueCallbackAdapter(Object valueCallback) {
        this.pooledKeyframe = new MutableKeyframe<>();
        this.bitmapCallback = null;
        this.defaultValue = valueCallback;
    }

    public ValueCallbackAdapter(BitmapPool pool, BitmapBytesTranscoder bitmapCallback2, GifDrawableBytesTranscoder defaultValue2) {
        this.pooledKeyframe = pool;
        this.bitmapCallback = bitmapCallback2;
        this.defaultValue = defaultValue2;
    }

    /**
     * Returns the stored default value unconditionally; the keyframe argument is ignored here, and
     * a subclass may override this to compute a value from it.
     */
    public Object getValue(MutableKeyframe lastKeyframe) {
        return this.defaultValue;
    }

    public final Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue, float linearKeyframeProgress, float progress, float overallProgress) {
        // One holder is reused for every call, so its contents are overwritten on the next lookup
        // and must not be kept.
        MutableKeyframe pooledKeyframe = (MutableKeyframe) this.pooledKeyframe;
        pooledKeyframe.startFrame = startFrame;
        pooledKeyframe.endFrame = endFrame;
        pooledKeyframe.startValue = startValue;
        pooledKeyframe.endValue = endValue;
        pooledKeyframe.linearKeyframeProgress = linearKeyframeProgress;
        pooledKeyframe.progress = progress;
        pooledKeyframe.overallProgress = overallProgress;
        return getValue(pooledKeyframe);
    }

    @Override
    public final Resource transcode(Resource resource, Options notifyType) {
        // Assumes the resource wraps a Drawable; anything else throws a ClassCastException.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // Bitmap drawables are rewrapped as a pooled bitmap resource before the bitmap
            // transcoder runs.
            return ((ResourceTranscoder) this.bitmapCallback).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.pooledKeyframe), notifyType);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.defaultValue).transcode(resource, notifyType);
        }
        // Drawables that are neither a bitmap nor a GIF produce a null result.
        return null;
    }
}
