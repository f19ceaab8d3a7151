/*
 * Coroutine body launched by ChatRoomInfoCallback that turns a chat room's online user count into
 * the RankPanel's rank count. It finishes without suspending. It reads the count and subtracts one
 * when room params exist and do not mark a video room. It then logs the result and passes it to
 * setRankCount.
 */
package app.live.gift2;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import app.text.LogChain;
import StringDecoder.StringDecoder;
import app.core4.Logger;

public final class OnlineCountUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatRoomInfo info;
    public final RankPanel panel;

    public OnlineCountUpdater(ChatRoomInfo info, RankPanel panel, kotlin.coroutines.Continuation<? super OnlineCountUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.info = info;
        this.panel = panel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        // Each start of the coroutine needs its own body, so create builds a fresh instance with
        // the same info and panel.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OnlineCountUpdater(info, panel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((OnlineCountUpdater) (Object) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any count is read.
        kotlin.ResultKt.throwOnFailure(o);
        int onlineUserCount = info.getOnlineUserCount();
        RankPanel panel = this.panel;
        BaseRoomParams params = panel.roomParams;
        // Example: 12 online in a non-video room gives 11; in a video room, or with null params,
        // it stays 12.
        if (params != null && !params.isVideoRoom()) {
            onlineUserCount--;
        }
        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("dit-elVomlwqnrooeoreCRr");
        LogChain.withInt("fnenos=mrC thuu", new StringBuilder(), onlineUserCount, logger, tag);
        // Called on the panel after logging, with the adjusted value.
        panel.setRankCount(onlineUserCount);
        return kotlin.Unit.INSTANCE;
    }
}
