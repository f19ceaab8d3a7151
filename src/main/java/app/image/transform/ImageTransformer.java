/*
 * Encodes a BitmapDrawable resource to a file for Glide by wrapping its bitmap in a BitmapResource
 * from the pool and passing it to a BitmapEncoder, which also supplies the encode strategy. The
 * two fields are typed Object because the no-argument constructor fills them with lists instead,
 * and SkinActivityLifecycle clears those lists when an activity is destroyed.
 */
package app.image.transform;

import StringDecoder.StringDecoder;
import app.dispatch2.AppUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.ArrayList;

public final class ImageTransformer implements ResourceEncoder {
  /**
   * Holds either the BitmapPool given to the two-argument constructor or a list of decoded
   * strings.
   */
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
  public EncodeStrategy getEncodeStrategy(Options options) {
    // The encode strategy comes entirely from the wrapped encoder.
    return ((ResourceEncoder) delegate).getEncodeStrategy(options);
  }

  @Override
  public boolean encode(Object data, File file, Options options) {
    // The data must be a Resource whose value is a BitmapDrawable; its bitmap is rewrapped so the
    // delegate receives a bitmap resource tied to the pool.
    Resource<?> resource = (Resource) data;
    return ((ResourceEncoder) delegate)
        .encode(
            new BitmapResource(
                ((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) bitmapConfig),
            file,
            options);
  }

  public ImageTransformer(BitmapPool bitmapPool, BitmapEncoder encoder) {
    this.bitmapConfig = bitmapPool;
    this.delegate = encoder;
  }
}
