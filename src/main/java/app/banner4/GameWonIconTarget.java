/*
 * Glide target that places a downloaded icon beside the won text of a GameWonFloatAnimView. Loaded
 * drawables are sized and passed to a ReportTask posted on the text view. A cleared load removes
 * the compound drawables, and a failed load changes nothing.
 */
package app.banner4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.prirerex.lite.vibe.app.live.view.GameWonFloatAnimView;

import app.dispatch4.ReportTask;
import app.ui12.ViewAndNetUtil;

public final class GameWonIconTarget extends CustomTarget<Drawable> {
    public final GameWonFloatAnimView animView;

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    public GameWonIconTarget(GameWonFloatAnimView gameWonFloatAnimView) {
        this.animView = gameWonFloatAnimView;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) obj;
        // Compound drawables draw using their own bounds, so the icon is fixed at 18 by 16 dp
        // before it is handed on.
        resource.setBounds(0, 0, ViewAndNetUtil.dpToPxInt(18), ViewAndNetUtil.dpToPxInt(16));
        // Posting defers the update to the text view's message queue instead of running it inside
        // Glide's callback.
        this.animView.getWonText().post(new ReportTask(4, this.animView, resource));
    }

    @Override
    public final void onLoadCleared(Drawable placeholderDrawable) {
        // Glide calls this when the resource is released, so the text must stop referencing the
        // old drawable.
        this.animView.getWonText().setCompoundDrawables(null, null, null, null);
    }
}
