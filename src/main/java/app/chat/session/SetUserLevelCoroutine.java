/*
 * A coroutine body that records a numeric level on the current user and saves it. It converts the
 * level to a string and stores it as the specie level for anchors, or as the cash level for
 * everyone else. It then writes the whole user as JSON into the user store and passes the value to
 * ConfigHelpers.putConcatenated. It never suspends, so one run does all the work.
 */
package app.chat.session;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import app.text.StringUtils;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;
import app.json2.JsonHelper;
import app.prefs3.AppSettings;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import app.core4.Logger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetUserLevelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction; create copies it into each new instance.
     */
    public final int level;

    public SetUserLevelCoroutine(int level, Continuation<? super SetUserLevelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.level = level;
    }

    @Override // CallbackTypes.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetUserLevelCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetUserLevelCoroutine(this.level, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UserManager userManager = UserManager.instance;
        // String.valueOf of an int is never null or blank, so for this field the guard below
        // always passes.
        String levelString = String.valueOf(this.level);
        userManager.getClass();
        if (levelString != null && !StringUtils.isBlank(levelString)) {
            UserProperties userProperties = UserManager.getCurrentUser();
            // Without a current user, nothing is written.
            if (userProperties != null) {
                // Anchors and other users keep their level in different properties. Example: level
                // 5 for an anchor sets the specie level to "5" and leaves the cash level
                // untouched.
                if (userProperties.isAnchor()) {
                    userProperties.setSpecieLevel(levelString);
                } else {
                    userProperties.setCashLevel(levelString);
                }
                AppSettings appSettings = UserManager.store;
                appSettings.getClass();
                // The whole user object is serialized, so any other field changed on it is saved
                // at the same time.
                String json = JsonHelper.toJson2(userProperties);
                appSettings.userStore.set(json);
                Logger logger = Logger.INSTANCE;
                ConfigHelpers.putConcatenated("uenlsepeeU elL= vtarlevedw", levelString, StringDecoder.decode("AeypcitorocnsoutR"));
            }
        }
        return Unit.INSTANCE;
    }
}
