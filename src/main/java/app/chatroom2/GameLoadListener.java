/*
 * Receives game load progress, completion and failure and turns them into host updates and
 * analytics events. Progress goes to the SocialGameHost; completion measures load time from the
 * host's startTime, reports it with room and live identifiers, and preloads cached resources.
 * Errors are reported the same way and then either handed to a host task or shown as a toast,
 * depending on whether the host is ready. Each event is built with EventBuilder and sent through
 * Analytics.EventDispatcher.
 */
package app.chatroom2;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.contexttasks.ContextTask;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.gameload.GameLoadCallback;
import app.ui11.RunnableTask;
import app.offline.ResourceCache;
import app.analytics4.EventChain;
import app.dispatch3.CameraErrorLogger;
import app.room.share.RoomStateUtils;

import log.api.Analytics;

public final class GameLoadListener implements GameLoadCallback {
    /**
     * Host whose readiness flag, handler, start time and game id all three callbacks read.
     */
    public final SocialGameHost instance;

    public GameLoadListener(SocialGameHost socialGameHost) {
        this.instance = socialGameHost;
    }

    @Override
    public final void onProgress(float f) {
        this.instance.updateProgress(f);
        Logger.ErrorLogger.d(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("os sgtsrp pesrU=eongo radPre") + f);
    }

    @Override
    public final void onComplete() {
        SocialGameHost socialGameHost = this.instance;
        // The host task that hides the loading layer (RunnableTask kind 2) is posted only when the host is already ready.
        if (socialGameHost.isReady) {
            socialGameHost.handler.post(new RunnableTask(socialGameHost, 2));
        }
        // Elapsed load time in milliseconds; for example a startTime of 1000 and a current time of
        // 3500 give 2500.
        long currentTimeMillis = System.currentTimeMillis() - socialGameHost.startTime;
        Logger.logInfo(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("od=uRtyenondarai ") + currentTimeMillis);
        String str = socialGameHost.getGameId();
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("sa_lgeicmao"));
        EventChain.fill("gdaymr_aee", eventBuilder, StringDecoder.decode("tyep"), "game_id", str);
        eventBuilder.putParam(StringDecoder.decode("room_id"), RoomStateUtils.getCurrentRoomId());
        eventBuilder.putParam(StringDecoder.decode("live_id"), RoomStateUtils.getCurrentRoomName());
        // EventChain.put adds the duration to the builder, and its return value serves as the key
        // under which the current live id from RoomInfo2 is stored.
        eventBuilder.putParam(EventChain.put(currentTimeMillis, eventBuilder, StringDecoder.decode("duaoirnt"), "meoeytdp_"), RoomInfo2.currentLiveId());
        eventBuilder.putParam(StringDecoder.decode("epyet_yntr"), String.valueOf(RoomInfo2.defaultSource));
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        // Preloading starts only after the completion event has been dispatched.
        ResourceCache.preloadAll();
    }

    @Override
    public final void onError(Throwable th) {
        Logger errorLogger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("SmllraoarneicGoelCot");
        CameraErrorLogger.logError("onrroE=r", new StringBuilder(), th, errorLogger, tag);
        SocialGameHost socialGameHost = this.instance;
        String str = socialGameHost.getGameId();
        String valueOf = String.valueOf(th);
        // Readiness at the moment of the error is recorded as one of the event's parameters.
        boolean z = socialGameHost.isReady;
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("sa_lgeicmao"));
        EventChain.fill("llafiddae_o", eventBuilder, StringDecoder.decode("tyep"), "game_id", str);
        eventBuilder.putParam(EventChain.putString("eorrr", eventBuilder, valueOf, "room_id"), RoomStateUtils.getCurrentRoomId());
        eventBuilder.putParam(StringDecoder.decode("live_id"), RoomStateUtils.getCurrentRoomName());
        eventBuilder.putParam(StringDecoder.decode("meoeytdp_"), RoomInfo2.currentLiveId());
        eventBuilder.putParam(EventChain.put(z, eventBuilder, StringDecoder.decode("ienm_itva_sgae"), "epyet_yntr"), String.valueOf(RoomInfo2.defaultSource));
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        // When the host is not yet ready, the failure is handed to a host task (ContextTask kind
        // 6) on its handler; otherwise only a toast is shown.
        if (!socialGameHost.isReady) {
            socialGameHost.handler.post(new ContextTask(socialGameHost, 6));
            return;
        }
        ToastHelper.show(StringDecoder.decode("leigf amds daaeelro "));
    }
}
