/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;

/** The kit's image loading (Glide underneath). */
public class ImageLoaderKit {
    private static final int NOTIFICATION_ICON_SIZE = 128;

    private final Context context;

    public ImageLoaderKit(Context context) {
        this.context = context;
    }

    /**
     * The image at url when Glide already has it cached, else null (nothing is downloaded). On the
     * main thread, where Glide may not block, it is always null.
     */
    public Bitmap getNotificationBitmapFromCache(String url) {
        if (context == null || url == null || url.isEmpty() || Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        try {
            return Glide.with(context).asBitmap().load(url).onlyRetrieveFromCache(true)
                    .submit(NOTIFICATION_ICON_SIZE, NOTIFICATION_ICON_SIZE).get();
        } catch (Exception e) {
            return null;
        }
    }
}
