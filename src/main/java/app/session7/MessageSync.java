/*
 * Starts a background lookup of a chat message by its uuid and routes the answer to a
 * QueryCallback carrying the caller's type. queryMessage launches QueryTask on AppScope.ioScope.
 * The task reads the uuid, asks the message service for that single message, and registers the
 * callback on the returned future. The task never suspends, so it finishes in a single
 * invokeSuspend call.
 */
package app.session7;

import kotlin.jvm.functions.Function2;

import Collections2.ArgUtils;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.call.message2.MessageHelper;
import app.flow.AppScope;
import im.message.ChatMessage;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Collections;
import java.util.Set;

public final class MessageSync {

    public static final Set<MsgTypeEnum> supportedTypes = ArgUtils.setOf(new MsgTypeEnum[]{MsgTypeEnum.text,MsgTypeEnum.image,MsgTypeEnum.audio,MsgTypeEnum.video});

    public static void queryMessage(ChatMessage tmpMsg, int iType) {
        // Returns without waiting; the lookup runs later on the io scope, and its result arrives
        // only through QueryCallback.
        CoroutineLauncher.launch(AppScope.ioScope, null, null, new QueryTask(tmpMsg, iType, null), 3);
    }

    private static final class QueryTask extends SuspendLambda implements Function2<Object, Object, Object> {
        final int type;
        final ChatMessage tmpMsg;

        QueryTask(ChatMessage tmpMsg, int iType, Continuation<? super QueryTask> continuation) {
            super(2, (Continuation) continuation);
            this.tmpMsg = tmpMsg;
            this.type = iType;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new QueryTask(this.tmpMsg, this.type, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            // Each invoke builds a fresh task for the given scope and runs it at once.
            return ((QueryTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            String uuid = this.tmpMsg.uuid;
            // A message without a uuid is skipped: no query is made and no callback fires.
            if (uuid != null) {
                java.util.Map sentTimes = MessageHelper.INSTANCE.getSentTimes();
                MsgService msgService = MessageHelper.getMsgService();
                // A missing message service or a null future also ends the task quietly, with
                // nothing reported to the caller.
                if (msgService != null) {
                    InvocationFuture future = msgService.queryMessageListByUuid(Collections.singletonList(uuid));
                    if (future != null) {
                        future.setCallback(new QueryCallback(this.type));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
