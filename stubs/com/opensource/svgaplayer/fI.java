// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// the parser under the name the callers use, with its completion callback (eu) and the static entry
// points they call.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class fI extends SVGAParser {

    /** Numbers the parser's worker threads. */
    public static final AtomicInteger fE = new AtomicInteger(0);

    /** Answered on the main thread when a load ends. */
    public interface eu {
        /** An extra listener for the animation's audio, or null for none. */
        eu.L cv();

        /** The animation was loaded. */
        void h1(SVGAVideoEntity entity);

        /** The source could not be opened or read. */
        void onError();

        /** Listener for an animation's audio; the callers supply none. */
        interface L {
        }
    }

    public fI(Context context) {
        super(context);
    }

    /** Loads the named asset. */
    public static void h1(fI parser, String assetName, eu callback) {
        parser.decodeFromAssets(assetName, callback);
    }

    /** Downloads and loads the URL. */
    public static void fE(fI parser, URL url, eu callback) {
        parser.decodeFromURL(url, callback);
    }

    /** Loads the stream under the cache key. */
    public static void cv(fI parser, InputStream stream, String cacheKey, eu callback) {
        parser.decodeFromInputStream(stream, cacheKey, callback);
    }

    /** Hands the loaded entity to the callback on the main thread (nothing when the callback is null). */
    public static void p1(final eu callback, final SVGAVideoEntity entity, String cacheKey) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.h1(entity);
            }
        });
    }

    /** Reports a failed load of the named source: logged, and onError on the main thread. */
    public static void vz(Exception error, final eu callback, String name) {
        Log.e("SVGAParser", "load failed: " + name, error);
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
