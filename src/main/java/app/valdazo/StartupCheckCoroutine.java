/*
 * Coroutine body that decides whether to enable a setting on a SettingsController. When
 * AppUtils.isFirstReview() is true, it enables the setting at once. Otherwise it awaits the
 * suspending loadSetting and enables the setting only if that returns true. Either way, enabling
 * also sets the static ChildFragmentLoader.isLoaded flag to true. The step field lets
 * invokeSuspend resume at the result check after loadSetting suspends.
 */
package app.valdazo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.util7.ChildFragmentLoader;
import app.util8.AppUtils;

public final class StartupCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on the first run, 1 while loadSetting is pending; any other value throws.
     */
    public int step;
    public final SettingsController controller;

    public StartupCheckCoroutine(SettingsController settingsController, Continuation<? super StartupCheckCoroutine> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.controller = settingsController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new StartupCheckCoroutine(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCheckCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        SettingsController settingsController = this.controller;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Short path with no suspension: enables the setting and sets the flag without calling
            // loadSetting.
            if (AppUtils.isFirstReview()) {
                settingsController.setSettingEnabled(true);
                ChildFragmentLoader.isLoaded = true;
                return Unit.INSTANCE;
            }
            this.step = 1;
            Object loadSetting = settingsController.loadSetting(this);
            if (loadSetting == coroutineSingletons) {
                return coroutineSingletons;
            }
            // When loadSetting finishes without suspending, its value goes through the same check
            // that a resumed call uses.
            result = loadSetting;
        }
        // The result is cast to Boolean. False leaves both the setting and the flag unchanged.
        if (((Boolean) result).booleanValue()) {
            settingsController.setSettingEnabled(true);
            ChildFragmentLoader.isLoaded = true;
        }
        return Unit.INSTANCE;
    }
}
