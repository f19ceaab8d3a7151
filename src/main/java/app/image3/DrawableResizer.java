/*
 * Reloads a bitmap-backed drawable at roughly the size of the view showing it, but only when the
 * bitmap exceeds twice the view's padded area. The view comes from the CallState context. A
 * SizeBuckets bucket fixes one side, and the other side keeps the bitmap's aspect ratio. The load
 * runs with an override size, and radiusDp, the target size and onResult are handed to an
 * ImageLoadListener.
 */
package app.image3;

import app.target.AppContext;
import app.target.CallState;

import kotlin.jvm.functions.Function1;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.prirerex.lib.images.ImageRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.lang.ref.WeakReference;

/** 图片按控件展示尺寸缩小后重新加载 */
public final class DrawableResizer {

    /**
     * Global switch; when false every call returns at once.
     */
    public static boolean enabled = true;

    public static final void resizeDrawable(Drawable drawable, AppContext appContext,
                                            int radiusDp, Function1 onResult) {
        if (!enabled) return;
        if (radiusDp <= 0) return;
        // Only a CallState carries the view whose size is measured.
        if (!(appContext instanceof CallState)) return;
        if (!(drawable instanceof BitmapDrawable)) return;

        CallState context = (CallState) appContext;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        View view = context.view;

        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();

        // 估算展示容器尺寸
        int viewW = view.getWidth() > 0 ? view.getWidth()
                : (view.getMeasuredWidth() > 0 ? view.getMeasuredWidth()
                : (view.getLayoutParams() != null ? view.getLayoutParams().width : 0));
        // Falls back from the laid-out size to the measured size, then to the layout params value,
        // which can be a negative constant such as MATCH_PARENT.
        int viewH = view.getHeight() > 0 ? view.getHeight()
                : (view.getMeasuredHeight() > 0 ? view.getMeasuredHeight()
                : (view.getLayoutParams() != null ? view.getLayoutParams().height : 0));

        int availableW = viewW - view.getPaddingLeft() - view.getPaddingRight();
        int availableH = viewH - view.getPaddingTop() - view.getPaddingBottom();

        Size targetSize;
        // 原图不超过容器两倍时无需缩放
        boolean fitsContainer = iw <= availableW * 2 && ih <= availableH * 2;
        // For example, a 500x400 bitmap in a 300x300 padded area fits (500 <= 600 and 400 <= 600),
        // so nothing is reloaded.
        if (fitsContainer) {
            targetSize = new Size(0, 0); // 保留原尺寸
        } else if (availableW > 0) {
            int bucket = SizeBuckets.nearestBucket(availableW);
            // For example, bucket 320 for a 1200x900 bitmap gives 320 / 1200 * 900 = 240,
            // truncated to int.
            int calculatedH = (int) ((float) bucket / iw * ih);
            targetSize = new Size(bucket, calculatedH);
        } else if (availableH > 0) {
            int bucket = SizeBuckets.nearestBucket(availableH);
            int calculatedW = (int) ((float) bucket / ih * iw);
            targetSize = new Size(calculatedW, bucket);
        } else {
            targetSize = new Size(0, 0);
        }

        // Covers the fitting case and the no-size case, and also a side truncated to zero by a
        // very wide or tall bitmap.
        if (targetSize.getWidth() == 0 || targetSize.getHeight() == 0) return;

        // 活动是否被销毁
        try {
            Context ctx = view.getContext();
            if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) return;

            // Held weakly so the pending load does not keep the context reachable.
            WeakReference<AppContext> weakCtx = new WeakReference<>(appContext);
            ((RequestBuilder) ((RequestBuilder) ImageRequests.load(Glide.jh(ctx), radiusDp)
                    .override(targetSize.getWidth(), targetSize.getHeight()))
                    .priority(Priority.IMMEDIATE))
                    .axL(new ImageLoadListener(weakCtx, radiusDp, targetSize, onResult))
                    .ayZ();
        } catch (Exception e) {
            // A failure while starting the load is only logged, and onResult is not called here.
            Log.e(StringDecoder.decode("IiRgaesreemz"), "resize: " + e.getMessage(), e);
        }
    }
}
