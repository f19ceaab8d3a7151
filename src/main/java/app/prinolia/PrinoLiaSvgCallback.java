/*
 * Bridges a loaded SVGA animation to UserPrinoLiaActivity. h1 wraps the SVGAVideoEntity in an
 * SvgaDrawable, sets it on the activity's giftAnimView and then calls mq on that view. cv returns
 * null and onError does nothing.
 */
package app.prinolia;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lite.vibe.app.internal.activity.user.UserPrinoLiaActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.svga.SvgaDrawable;

public final class PrinoLiaSvgCallback implements com.opensource.svgaplayer.fI.eu {

  public final UserPrinoLiaActivity activity;

  public PrinoLiaSvgCallback(UserPrinoLiaActivity activity) {
    this.activity = activity;
  }

  @Override
  public com.opensource.svgaplayer.fI.eu.L cv() {
    return null;
  }

  @Override
  public void h1(SVGAVideoEntity svgaVideoEntity) {
    SvgaDrawable svgaDrawable = new SvgaDrawable(svgaVideoEntity);
    UserPrinoLiaActivity activity = this.activity;
    SVGAImageView imageViewWrapper = activity.giftAnimView;
    (imageViewWrapper == null ? null : imageViewWrapper).setImageDrawable(svgaDrawable);
    // giftAnimView is read from the activity again rather than reused from the earlier local.
    SVGAImageView sVGAImageView = activity.giftAnimView;
    (sVGAImageView != null ? sVGAImageView : null).mq();
  }

  @Override
  public void onError() {}
}
