package app.image.transform;

import StringDecoder.StringDecoder;
import app.dispatch2.AppUtils;
import app.image.bitmap.BitmapEncoder;
import app.image.bitmap.BitmapResources;
import app.image.codec.AfterCallAction;
import app.image.codec.AnchorChangeAvatarNotifyType;
import app.image.codec.CallState;
import app.image.pool.BitmapPool;
import app.image.resource.Resource;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds either a pool and an encoder, or two lists when built without arguments. The CallState
 * methods cast both fields, so they work only after the two-argument constructor.
 */
public final class ImageTransformer implements CallState {
  public final Object bitmapConfig;
  public final Object delegate;

  // Without arguments both fields are used as plain lists.
  public ImageTransformer() {
    this.bitmapConfig =
        AppUtils.newArrayList(
            new String[] {
                StringDecoder.decode("tetx"),
                StringDecoder.decode("hitn")});
    this.delegate = new ArrayList();
  }

  @Override
  public AfterCallAction getEncoder(AnchorChangeAvatarNotifyType options) {
    // Delegate must be a CallState; with the no-argument constructor this cast fails.
    return ((CallState) delegate).getEncoder(options);
  }

  @Override
  public boolean encode(Object data, File file, AnchorChangeAvatarNotifyType options) {
    Resource<?> resource = (Resource) data;
    // Takes the bitmap out of the drawable and wraps it with the pool, so the delegate encodes a
    // bitmap resource.
    return ((CallState) delegate)
        .encode(
            new BitmapResources(
                ((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) bitmapConfig),
            file,
            options);
  }

  public ImageTransformer(BitmapPool bitmapPool, BitmapEncoder encoder) {
    this.bitmapConfig = bitmapPool;
    this.delegate = encoder;
  }
}
