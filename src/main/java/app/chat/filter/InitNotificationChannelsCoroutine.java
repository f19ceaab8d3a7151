/*
 * Startup work run as one coroutine with no suspension point. When PushTokenManager.enabled is
 * set, it makes sure the app's notification channel exists on Android 8.0 and later and then
 * requests the FCM token; otherwise it logs an error. In both cases, if the uid is non-empty, the
 * PlayerControl service from ServiceLocator is started. Everything happens in a single
 * invokeSuspend call, so no resume state is kept.
 */
package app.chat.filter;

import chat.ChatPanelMode;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.push.AppGlobals;
import app.push.NotificationChannelFactory;
import app.push.PipParamsHelper;
import app.push.PushTokenManager;
import app.push.SystemCompatHelper;
import app.player3.PlayerControl;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;

import app.core4.Logger;

import app.service.ServiceLocator;

public final class InitNotificationChannelsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public InitNotificationChannelsCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InitNotificationChannelsCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InitNotificationChannelsCoroutine) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Logger logger = Logger.ErrorLogger;
        logger.d(StringDecoder.decode("IyntorixP"), StringDecoder.decode("snrscsAyaatTtk"));
        // Disabled push skips both the channel setup and the token request, but not the player
        // start below.
        if (!PushTokenManager.enabled) {
            logger.e(StringDecoder.decode("dCqHceeF-Mpf-lmr"), StringDecoder.decode("fsmpt trcopuno "));
        } else {

            // Notification channels exist only from API 26 (Android 8.0), so older devices go
            // straight to the token request.
            if (Build.VERSION.SDK_INT >= 26) {
                Context context = DatingApplication.instance;
                if (context == null) {
                    context = null;
                }
                String channelId = context.getString(R.string.qfv);
                Lazy notificationManagerHolder = AppGlobals.notificationManagerHolder;
                // A channel is created only when none with this id exists, so repeated runs leave
                // an existing channel as it is.
                if (((NotificationManager) notificationManagerHolder.getValue()).getNotificationChannel(channelId) == null) {
                    String desc = context.getString(R.string.qfo);
                    ChatPanelMode.init();

                    NotificationChannel channel = NotificationChannelFactory.createChannel(channelId, desc);
                    // Description, vibration and badge are set on the channel before it is
                    // registered, since most of a channel's behaviour is fixed once created.
                    channel.setDescription(desc);
                    SystemCompatHelper.disableVibration(channel);
                    PipParamsHelper.disableBadge(channel);
                    ((NotificationManager) notificationManagerHolder.getValue()).createNotificationChannel(channel);
                }
            }

            // Runs whenever push is enabled, whatever the API level.
            PushTokenManager.fetchFcmToken();
        }

        String uid = UserManager.getUid();
        // An empty uid skips starting the player; any non-empty id, even one character long,
        // starts it.
        if (uid.length() > 0) {
            ((PlayerControl) ServiceLocator.get(PlayerControl.class)).start();
        }
        return Unit.INSTANCE;
    }

}
