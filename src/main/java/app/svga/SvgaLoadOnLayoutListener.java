/*
 * Detaches itself from the view's tree observer on the first layout pass it sees, then, unless the
 * view's tc flag is set, builds an fI from the view's context and hands it the url. Strings
 * starting with either decoded prefix are parsed into a URL and go to fE; all others go to h1 as
 * plain strings. Each call gets an ImageViewLoadCallback holding the view both directly and
 * through a weak reference.
 */
package app.svga;

import StringDecoder.StringDecoder;

import android.view.ViewTreeObserver;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.fI;

import java.lang.ref.WeakReference;
import java.net.URL;

public final class SvgaLoadOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SVGAImageView imageView;
    public final String url;

    public SvgaLoadOnLayoutListener(SVGAImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            SVGAImageView view = this.imageView;
            // Removing first keeps the listener from firing again on later layout passes, even
            // when the early return below is taken.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (view.tc) {
                return;
            }
            WeakReference weakReference = new WeakReference(view);

            fI loader = new fI(view.getContext());
            String URL_PREFIX = StringDecoder.decode("http://");
            String urlStr = this.url;

            // A matching string that is not a valid URL makes the URL constructor throw
            // MalformedURLException, which the catch below rethrows unchanged.
            if (urlStr.startsWith(URL_PREFIX) || urlStr.startsWith(StringDecoder.decode("htp/:t/s"))) {
                URL url = new URL(urlStr);

                fI.fE(loader, url, new com.opensource.svgaplayer.ImageViewLoadCallback(weakReference, view));
            } else {
                fI.h1(loader, urlStr, new com.opensource.svgaplayer.ImageViewLoadCallback(weakReference, view));
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the layout dispatcher as is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception (checked ones included) without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
