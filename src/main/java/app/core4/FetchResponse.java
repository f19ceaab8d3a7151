package app.core4;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;

import app.context5.AppContextHolder2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * LevelIcons' background step, launched on the main thread once the stored level lists are read:
 * loads the icon of each config (its icon URL) into the config's iconRes, so getLevelIcon can hand
 * the drawable out at once. A config whose icon is already there or that has no URL is skipped.
 */
public final class FetchResponse extends SuspendLambda implements Function2<Object, Object, Object> {

    public FetchResponse(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchResponse(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchResponse) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        loadIcons(LevelIcons.primaryLevels);
        loadIcons(LevelIcons.fallbackLevels);
        return Unit.INSTANCE;
    }

    private static void loadIcons(List<LevelConfig> levels) {
        Application application = AppContextHolder2.App.instance;
        if (application == null) {
            return;
        }
        for (LevelConfig config : levels) {
            String url = config.getIconUrl();
            if (config.getIconRes() != null || url == null || url.length() == 0) {
                continue;
            }
            Glide.with(application).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    config.setIconRes(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }
}
