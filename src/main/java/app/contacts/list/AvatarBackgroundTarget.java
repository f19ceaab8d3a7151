/*
 * Receives a bitmap from an image load, turns it into a nine-patch drawable through
 * NinePatchHelper using App.instance as the context, and sets that drawable as the background of
 * the one view given to the constructor. When the load is cleared, the same view falls back to a
 * fixed mipmap background.
 */
package app.contacts.list;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.prirerex.lite.vibe.app.R;

import app.context5.App;
import ninepatch.NinePatchHelper;
import app.target.ImageLoadTargetBase;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target that sets a loaded bitmap as a 9-patch background.
 */
public final class AvatarBackgroundTarget extends ImageLoadTargetBase {

    public final View backgroundView;
    public final int placeholderRes;

    public AvatarBackgroundTarget(View backgroundView) {
        super();
        this.backgroundView = backgroundView;
        this.placeholderRes = R.mipmap.ssc;
    }

    @Override
    public final void onResourceReady(Object resource,
                                Transition dataSource) {
        // The cast assumes the load was requested as a bitmap. Any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        Application app = App.instance;
        NinePatchDrawable ninePatch = NinePatchHelper
                .createDrawable(app, bitmap);
        backgroundView.setBackground(ninePatch);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The placeholder drawable passed in is ignored, and the view always gets placeholderRes
        // instead.
        backgroundView.setBackgroundResource(placeholderRes);
    }
}
