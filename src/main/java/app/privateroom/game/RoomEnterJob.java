/*
 * Loads room data through the shared CacheStore on a coroutine and reflects the outcome in the
 * RoomViewModel. On Success it publishes the captured MessageData to roomLiveData; on a Failure
 * caused by NetException it logs the code and message. Every result is then passed to
 * AppUtils.reportNetError.
 */
package app.privateroom.game;

import cache.CacheStore;
import app.locator.cache.CacheStoreHolder;
import com.prirerex.lib.wire.publish.NetException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.ErrorLogger;
import app.quota.MessageData;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.live2.RoomType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.util8.AppUtils;

public final class RoomEnterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * The captured arguments go unchanged to CacheStore.load and are copied into each instance
     * that create builds, so a relaunch repeats the same request.
     */
    public final RoomType $client;
    public final String $roomId;
    public final long $sessionId;
    public final MessageData $user;
    public final RoomViewModel this$0;

    public RoomEnterJob(RoomType roomType, String str, long j, MessageData messageData, RoomViewModel roomViewModel, Continuation<? super RoomEnterJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.$client = roomType;
        this.$roomId = str;
        this.$sessionId = j;
        this.$user = messageData;
        this.this$0 = roomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new RoomEnterJob(this.$client, this.$roomId, this.$sessionId, this.$user, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomEnterJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.label;
        if (i2 != 0) {
            if (i2 == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // The store is fetched from CacheStoreHolder only on the first run; resuming at label
            // 1 goes straight to handling the result.
            CacheStore service = (CacheStore) CacheStoreHolder.store.getValue();
            RoomType roomType = this.$client;
            String str = this.$roomId;
            long j = this.$sessionId;
            MessageData messageData = this.$user;
            this.label = 1;
            // The label is set before calling load so that, if load suspends, the resumed call
            // lands on result handling with obj holding the Result2.
            obj = service.load(roomType, str, j, messageData, (Continuation) this);
            if (obj == suspended) {
                return suspended;
            }
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            String str2 = (String) ((Success) result2).value;
            // The view model receives the $user given at launch; the String carried by Success is
            // not forwarded.
            this.this$0.roomLiveData.setValue(this.$user);
            ErrorLogger.INSTANCE.d(StringDecoder.decode("RVlioMamedohweCot"), StringDecoder.decode("sMoseSdgsseannmRcceo eous"));
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).error;
            // Failures with other error types are not logged here but still reach reportNetError.
            if (th instanceof NetException) {
                NetException netException = (NetException) th;
                ErrorLogger.INSTANCE.e(StringDecoder.decode("RVlioMamedohweCot"), StringDecoder.decode("sMoeesaooncmi=g s:aeFonrudR edle") + netException.getCode() + StringDecoder.decode(",=msgaees") + netException.getMessage());
            }
        }
        AppUtils.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
