/*
 * Page holder that binds three clickable views to listeners and drives an animated image from the
 * page's active state. The animation starts when the page becomes active and pauses when it goes
 * inactive. Tapping the close view finishes the holder's activity through DismissClickListener
 * with action 0.
 */
package app.selnorel;

import android.view.View;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;

import listeners.ActionClickListener;

public final class RecoVideoPageHolder extends pages.BasePageHolder {
    public SVGAImageView svgaView;
    public RecoVideoEntity video;
    public View rootView;

    @Override
    public final void onBindView(View view) {
        // rootView must be assigned before the lookups below, because each listener's view is
        // found through it.
        rootView = view;
        svgaView = (SVGAImageView) view.findViewById(R.id.h83);
        View closeRoot = rootView;
        (closeRoot == null ? null : closeRoot).findViewById(R.id.o5c).setOnClickListener(new DismissClickListener(this, 0));
        View actionRoot = rootView;
        (actionRoot == null ? null : actionRoot).findViewById(R.id.o39).setOnClickListener(new ActionClickListener(this, 3));
        View pageRoot = rootView;
        (pageRoot != null ? pageRoot : null).findViewById(R.id.ddk).setOnClickListener(new listeners.PageClickListener(this, 2));
    }

    @Override
    public final void onRelease() {}

    @Override
    public final void onActive() {
        app.core4.Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("dFoldgoeprwrltoeTiqnolVni-Co"), StringDecoder.StringDecoder.decode("onemuRes"));
        SVGAImageView view = svgaView;
        (view == null ? null : view).startAnimation();
    }

    @Override
    public final void onInactive() {
        SVGAImageView view = svgaView;
        (view == null ? null : view).pauseAnimation();
    }

    public RecoVideoPageHolder(View view, androidx.lifecycle.LifecycleOwner owner, boolean flag) {
        super(view, owner, flag);
    }
}
