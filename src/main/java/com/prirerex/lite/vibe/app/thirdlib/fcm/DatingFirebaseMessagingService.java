/*
 * A Firebase messaging service logs each incoming message together with the id of the thread that
 * handles it. When the token is refreshed, it logs the event and launches a coroutine on the
 * background dispatcher to upload the new token.
 */
package com.prirerex.lite.vibe.app.thirdlib.fcm;

import app.push.PushTokenManager;
import app.push.TokenUploadCoroutine;

import StringDecoder.CoroutineLauncher;
import app.core.AppDispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

import app.core4.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class DatingFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remote) {
        // Includes the current thread id, which shows which thread delivered the message.
        Logger.INSTANCE.log(StringDecoder.decode("d-cqmf"), StringDecoder.decode("oedg=eevcasRiMnese") + remote + StringDecoder.decode(",di=p") + Thread.currentThread().getId());
    }

    @Override
    public final void onNewToken(String str) {
        Logger.INSTANCE.e(StringDecoder.decode("d-cqmf"), StringDecoder.decode("fw eTNnekmcoon"));

        PushTokenManager.INSTANCE.getClass();
        // Upload the new token in the background
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.background), null, null, new TokenUploadCoroutine(str, null), 3);
    }
}
