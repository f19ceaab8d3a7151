/*
 * A ViewController that starts work once its view is bound. It waits five seconds, fetches the
 * splash screen list through the call service, saves the list as JSON in KvStore, and passes each
 * entry to processSplash. For image types at ordinals 4 and 5 whose file is not cached,
 * processSplash schedules DelayedNotifyCoroutine to download it later. Every other type goes to
 * SplashLoaderCoroutine, which preloads the image with Glide. All of this work is launched on the
 * IO dispatcher in the owner's scope. A failed fetch that is not a cancellation shows a toast.
 */
package app.splash2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import app.chat.message.ContextHolder;
import app.chat.session.MessageUtils;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.dispatch3.CameraErrorLogger;
import app.device2.JsonUtils;
import app.provider.CallServiceHolder;
import app.provider.FirstItemFetcher;
import app.splash.SplashScreen;
import app.splash.SplashScreenImgType;
import app.splash.SplashScreenList;
import app.ui12.KvStore;
import app.ui14.ViewController;

public final class SplashScreenView extends ViewController {
    public static final void processSplash(SplashScreenView s, SplashScreen splash) {
        // i becomes 1 only when the cache file is null or missing. For example, an entry at
        // ordinal 4 whose file already exists leads to no work.
        int i = 0;
        SplashScreenImgType imgType = splash.getImgType();
        LifecycleOwner appCtx = s.owner;
        // Switching on the ordinal ties this method to the declaration order of
        // SplashScreenImgType, so reordering that enum changes which entries are downloaded and
        // which are preloaded.
        switch (imgType.ordinal()) {
            case 4:
            case 5:
                File file = MessageUtils.getCacheFile(splash.getImgUrl());
                if (file == null || !file.exists()) {
                    i = 1;
                }
                // Not cached yet: schedule a delayed download
                if (i != 0) {
                    CoroutineLauncher.launch(ContextHolder.getScope(appCtx), Dispatchers.getIO(), null, new DelayedNotifyCoroutine(splash, null), 2);
                    Logger.Logger(StringDecoder.decode("SrraCreenltcsllpSnohoe"), StringDecoder.decode("Fntl r  sutisei oi=lxes") + splash.getImgUrl());
                }
                // Types at ordinals 4 and 5 never reach SplashLoaderCoroutine, whether or not
                // their file is cached.
                return;
            default:
                CoroutineLauncher.launch(ContextHolder.getScope(appCtx), Dispatchers.getIO(), null, new SplashLoaderCoroutine(s, splash, null), 2);
                return;
        }
    }

    @Override
    public final void onViewBound(View v) {
        // A suspend lambda with two suspension points. Label 0 starts the delay, label 1 resumes
        // after it and calls fetchFirst, and label 2 resumes with the fetch result.
        final class FetchSplashTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public FetchSplashTask(Continuation<? super FetchSplashTask> continuation2) {
                super(2, (Continuation) continuation2);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new FetchSplashTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((FetchSplashTask) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                // The labeled block lets a result returned directly by fetchFirst and a result
                // delivered on resume at label 2 reach the same handling code below.
                fetch: {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            ResultKt.throwOnFailure($result);
                            break fetch;
                        }
                        ResultKt.throwOnFailure($result);
                    } else {
                        ResultKt.throwOnFailure($result);
                        this.label = 1;
                        // The fetch starts five seconds after the view is bound.
                        if (DelayKt.delay(5000L, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // If the call service does not implement FirstItemFetcher, this cast throws.
                    FirstItemFetcher fetcher = (FirstItemFetcher) CallServiceHolder.INSTANCE.getCallService();
                    this.label = 2;
                    $result = fetcher.fetchFirst(this);
                    if ($result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                Result2 result = (Result2) $result;
                SplashScreenView splashScreenView = SplashScreenView.this;
                if (result instanceof Success) {
                    SplashScreenList response = (SplashScreenList) ((Success) result).value;
                    String key = StringDecoder.decode("scfsoeaie_hr_lpnsn");
                    String json = JsonUtils.toJson(response.getSplash_screen());
                    // KvStore.putValue takes the value first and the key second. The list is saved
                    // before any entry is processed, so a later failure in processSplash still
                    // leaves the JSON stored.
                    KvStore.putValue(json, key);
                    Iterator<SplashScreen> it = response.getSplash_screen().iterator();
                    while (it.hasNext()) {
                        try {
                            // The first exception is logged and ends the loop, so any later
                            // entries are not processed.
                            SplashScreenView.processSplash(splashScreenView, it.next());
                        } catch (Exception e) {
                            Logger logger = Logger.INSTANCE;
                            String tag = StringDecoder.decode("xhs-log");
                            CameraErrorLogger.logError("dic t srrFoo-hrerrquaEcey", new StringBuilder(), e, logger, tag);
                            break;
                        }
                    }
                }
                // A Failure caused by CancellationException shows no toast; any other Failure
                // shows the string resource qxy.
                if (result instanceof Failure && !(((Failure) result).error instanceof CancellationException)) {
                    ToastHelper.show(AppResources.getString5(com.prirerex.lite.vibe.app.R.string.qxy));
                }
                return Unit.INSTANCE;
            }
        }
        // Each call to onViewBound launches a new fetch in the owner's scope.
        CoroutineLauncher.launch(ContextHolder.getScope(this.owner), Dispatchers.getIO(), null, new FetchSplashTask(null), 2);
    }

    @Override
    public final void onDetached() {
    }

    public SplashScreenView(View view, LifecycleOwner appCtx, boolean isOwner) {
        super(view, appCtx, isOwner);
    }
}
