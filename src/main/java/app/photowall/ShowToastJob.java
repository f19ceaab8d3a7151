/*
 * Suspend lambda that waits 2000 ms, then sends an event through RequestSender with the room uid
 * from the captured RoomEntryParams and the fragment's uid argument. Finally it puts a null value
 * under that entry in the fragment's loadingJobs map.
 */
package app.photowall;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.room.RoomEntryParams;
import kotlin.ResultKt;
import kotlin.Unit;
import app.message2.RequestSender;

public final class ShowToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomEntryParams entry;
    public final PhotoWallFragment2 presenter;
    /**
     * 0 before the 2000 ms delay and 1 once it has been requested; a resume with any other value
     * throws.
     */
    public int label;

    public ShowToastJob(RoomEntryParams roomEntryParams, PhotoWallFragment2 photoWallFragment2, Continuation<? super ShowToastJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.entry = roomEntryParams;
        this.presenter = photoWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ShowToastJob(this.entry, this.presenter, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowToastJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PhotoWallFragment2 photoWallFragment2 = this.presenter;
        RoomEntryParams roomEntryParams = this.entry;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // label is set before the delay, so a suspended delay resumes into the label 1 branch
            // and falls through to the send instead of waiting again.
            this.label = 1;
            if (DelayKt.delay(2000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        String roomUid = roomEntryParams.getRoomUid();
        int defaultIndex = PhotoWallFragment2.DEFAULT_INDEX;
        String uidArg = photoWallFragment2.getUidArgument();
        // A null uid argument is replaced with StringDecoder.decode("") before sending.
        RequestSender.sendTripleThree(StringDecoder.decode("shwo"), roomUid, uidArg == null ? StringDecoder.decode("") : uidArg);
        // This runs only after the delay and the send; the entry stays in loadingJobs with a null
        // value rather than being removed.
        photoWallFragment2.loadingJobs.put(roomEntryParams, null);
        return Unit.INSTANCE;
    }
}
