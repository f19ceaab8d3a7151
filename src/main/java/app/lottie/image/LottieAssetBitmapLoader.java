/*
 * Supplies bitmaps to a Lottie animation for its image assets. Each image is decoded either from
 * inline base64 data carried in the asset's file name, or from a file under assetPath in the app's
 * assets. Every decode runs twice: a bounds-only pass reads the image size, calculateSampleSize
 * picks a downsampling factor from the view and screen sizes, and a second pass decodes the
 * pixels. The view size is read lazily from the weakly held LottieAnimationView. Read and decode
 * failures return null, while a missing assetPath for a non-inline asset throws
 * IllegalStateException.
 */
package app.lottie.image;

import kotlin.Pair;

import StringDecoder.StringDecoder2;

import StringUtils.StringSplitter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;

import app.download.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import StringDecoder.StringDecoder;

public final class LottieAssetBitmapLoader implements ImageAssetDelegate {
    /**
     * Held weakly so the loader does not keep the view alive.
     */
    public WeakReference<LottieAnimationView> viewRef;
    public Context context;
    public String assetPath;
    public int viewWidth;
    public int viewHeight;
    /**
     * Screen size is read once when the class loads and caps the decoded size.
     */
    public static final int screenWidth;
    public static final int screenHeight;

    // Power-of-two sample size that fits the requested size and never exceeds the screen.
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // The pair stores height first and width second, and is read back in that order.
        Pair size = new Pair<>(options.outHeight, options.outWidth);
        int height = ((Number) size.getFirst()).intValue();
        int width = ((Number) size.getSecond()).intValue();
        int i = 1;
        if (height > 0 && width > 0) {
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;

                // Example: a 4000-high, 3000-wide image with request 800 wide and 1000 high gives
                // i=2, because at i=2 the half width 1500/2=750 falls below 800.
                while (halfHeight / i >= reqHeight) {
                    if (halfWidth / i < reqWidth) {
                        break;
                    }

                    i *= 2;
                }
            }

            // This cap applies even when the image already fits the request; on a 1080-wide
            // screen, width 3000/2=1500 pushes i to 4.
            while (height / i > screenHeight || width / i > screenWidth) {
                i *= 2;
            }

            return i;
        } else {
            // Non-positive bounds, as after a failed bounds decode, fall back to no downsampling.
            return 1;
        }
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        // Retried on each fetch until the view reports a non-zero size.
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            WeakReference<LottieAnimationView> ref = this.viewRef;
            if (ref != null) {
                LottieAnimationView view = ref.get();
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    this.viewWidth = view.getWidth();
                    this.viewHeight = view.getHeight();
                }
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        // The first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        String dataPrefix = StringDecoder.decode("dat:a");
        String fileName = asset.getFileName();
        // The marker must appear after the start of the name, and the payload follows the first
        // comma.
        if (fileName.startsWith(dataPrefix) && StringSplitter.indexOf(fileName, StringDecoder.decode("base64,"), 0, false, 6) > 0) {
            byte[] bytes;
            try {
                // Flag 0 is Base64.DEFAULT; malformed payloads throw IllegalArgumentException and
                // yield null.
                bytes = Base64.decode(fileName.substring(StringSplitter.indexOfChar(fileName, ',', 0, false, 6) + 1), 0);
            } catch (IllegalArgumentException e) {
                return null;
            }

            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = calculateSampleSize(options, this.viewWidth, this.viewHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } else {
            InputStream stream;
            try {
                if (TextUtils.isEmpty(this.assetPath)) {
                    // Fails loudly rather than returning null when no asset folder is configured.
                    throw new IllegalStateException(StringDecoder.decode("Y iofdietetIlLaeF  sbam LpsF wIdtaroattigormrtfeniinot#lellehsetso eawosegsdg iebegito tso mrem tdaeg#DunoanSau mmii t eeo.olCors re a"));
                }

                Context context = this.context;
                if (context == null) {
                    return null;
                }

                AssetManager assets = context.getAssets();
                if (assets == null) {
                    return null;
                }

                stream = StringDecoder2.openAsset(assets, this.assetPath + fileName);
                if (stream == null) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }

            Bitmap bitmap;
            try {
                BitmapFactory.decodeStream(stream, null, options);
                options.inSampleSize = calculateSampleSize(options, this.viewWidth, this.viewHeight);
                options.inJustDecodeBounds = false;
                // The bounds pass consumed the stream, so the asset is reopened for the full
                // decode from its start.
                FileUtils.closeQuietly(stream);
                stream = StringDecoder2.openAsset(this.context.getAssets(), this.assetPath + fileName);
                if (stream == null) {
                    return null;
                }
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (IllegalArgumentException e) {
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                // Closes whichever stream is current, including on the early null return.
                FileUtils.closeQuietly(stream);
            }

            if (bitmap == null) {
                return null;
            }

            return bitmap;
        }
    }

    static {
        // System resources give the display metrics without needing a context.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
