/*
 * A suspend lambda that preloads one splash screen's image with Glide and blocks until the load
 * ends. GIF entries load as a GIF. Every other type downloads as a File with the memory cache
 * skipped, and both loads request the original size. The result is only logged, as success or
 * error with the URL, and the request is cleared afterwards. SplashScreenView launches it on the
 * IO dispatcher for image types other than ordinals 4 and 5.
 */
package app.splash2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import app.core4.Logger;
import app.splash.SplashScreen;
import app.splash.SplashScreenImgType;

public final class SplashLoaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen info;

    public final SplashScreenView host;

    public SplashLoaderCoroutine(SplashScreenView splashScreenView, SplashScreen splashScreen, Continuation<? super SplashLoaderCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.host = splashScreenView;
        this.info = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new SplashLoaderCoroutine(this.host, this.info, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashLoaderCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so there is one state and no label field.
        ResultKt.throwOnFailure(obj);
        Context ctx = this.host.context;
        if (ctx == null) {
            ctx = null;
        }
        SplashScreen splashScreen = this.info;
        String url = splashScreen.getImgUrl();
        FutureTarget target;
        boolean isGif = splashScreen.getImgType() == SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF;
        if (isGif) {
            // Passing Integer.MIN_VALUE for width and height is Glide's original-size value, so
            // the image is not resized.
            target = Glide.with(ctx).asGif().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            // Loading as File.class caches the downloaded file on disk, not a decoded image.
            RequestBuilder builder = Glide.with(ctx).as(File.class);
            // Shared options instance, created on first use
            target = builder.apply(RequestOptions.skipMemoryCacheOf(true)).load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        try {
            // get() blocks the current thread until the load succeeds or fails, so this needs a
            // background thread such as the IO dispatcher the launcher uses.
            target.get();
            Logger.Logger(StringDecoder.decode("GlldtUiie"), StringDecoder.decode("ps ueedl:sraccos ").concat(url));
        } catch (Exception exception) {
            Logger.Logger(StringDecoder.decode("GlldtUiie"), StringDecoder.decode("peeodl :rarror ") + url + StringDecoder.decode(" p ntcxeootiE ") + exception);
        } finally {
            // Clearing in finally releases the request whether the load succeeded or failed.
            Glide.with(ctx).clear(target);
        }
        return Unit.INSTANCE;
    }
}
