/*
 * A suspend block that waits one second and then sends a nine-field report built from the room
 * view model of GameWinShareController. It then dismisses that controller's gift dialog, if one is
 * set, and records a tracking event. The state machine uses label 0 on the first entry, where the
 * delay starts, and label 1 on the resume that runs the report and dismissal. Each call to create
 * makes a fresh instance that carries the same controller, and invoke starts it with Unit.
 */
package app.live.gift2;

import android.app.Dialog;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.message2.RequestSender;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.banner3.LiveRoomViewModel;

public final class DelayedDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Resume point of the state machine: 0 before the delay, 1 after it.
     */
    public int label;
    public final GameWinShareController model;
    
    public DelayedDismissCoroutine(final GameWinShareController model, final Continuation<? super DelayedDismissCoroutine> p1) {
        super(2, (Continuation)p1);
        this.model = model;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return(Continuation<Unit>)(Continuation)new DelayedDismissCoroutine(this.model, (Continuation)continuation2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return((DelayedDismissCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        // A label other than 0 or 1 means the machine was resumed in a state it never sets, so it
        // throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            // The label is set before delay so that, if delay suspends, the resumed call goes
            // straight to the work below.
            this.label = 1;
            if (DelayKt.delay(1000L, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        final GameWinShareController model = this.model;
        LiveRoomViewModel liveRoomViewModel;
        if ((liveRoomViewModel = model.roomViewModel) == null) {
            liveRoomViewModel = null;
        }
        // rankCount picks the first report field. A value of 1 uses the room's game id, 2 uses the
        // view model's nickname, and any other value, including null, uses a decoded default.
        final Integer n = (Integer)liveRoomViewModel.rankCount.getValue();
        String s = null;
        String gameId = null;
        if (n != null && n == 1) {
            LiveRoomViewModel liveRoomViewModel2;
            if ((liveRoomViewModel2 = model.roomViewModel) == null) {
                liveRoomViewModel2 = null;
            }
            final LiveRoomInfo liveRoomInfo = (LiveRoomInfo)liveRoomViewModel2.roomInfo.getValue();
            if (liveRoomInfo != null) {
                final GameInfo gameInfo = liveRoomInfo.getGameInfo();
                if (gameInfo != null) {
                    gameId = gameInfo.getGameId();
                }
            }
            s = gameId;
        }
        else {
            if (n == null || n != 2) {
                s = StringDecoder.decode("");
            }
            else {
                LiveRoomViewModel liveRoomViewModel3;
                if ((liveRoomViewModel3 = model.roomViewModel) == null) {
                    liveRoomViewModel3 = null;
                }
                s = (String)liveRoomViewModel3.nickname.getValue();
            }
        }
        String s2;
        if ((s2 = s) == null) {
            s2 = StringDecoder.decode("");
        }
        // The second decoded name here is also reused as the tracking event name at the end.
        final String encode = StringDecoder.decode("ccikl");
        final String encode2 = StringDecoder.decode("csoel");
        LiveRoomViewModel liveRoomViewModel4;
        if ((liveRoomViewModel4 = model.roomViewModel) == null) {
            liveRoomViewModel4 = null;
        }
        final String roomName = liveRoomViewModel4.getRoomName();
        LiveRoomViewModel liveRoomViewModel5;
        if ((liveRoomViewModel5 = model.roomViewModel) == null) {
            liveRoomViewModel5 = null;
        }
        // For a null value, String.valueOf gives the text "null" instead of throwing, so this
        // field is never null.
        final String string = String.valueOf(liveRoomViewModel5.rankCount.getValue());
        LiveRoomViewModel liveRoomViewModel6;
        if ((liveRoomViewModel6 = model.roomViewModel) == null) {
            liveRoomViewModel6 = null;
        }
        // Three middle fields are sent as null, and the room mode is turned into text. The
        // trailing 284 goes to RequestSender unchanged.
        RequestSender.sendNineFieldsWithOptions(encode, encode2, null, null, null, s2, roomName, string, String.valueOf(liveRoomViewModel6.getRoomMode()), 284);
        // The dialog field may be null, so dismissal is guarded; the tracking call below runs
        // either way.
        final Dialog giftDialog = model.giftDialog;
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        model.trackGiftEvent(StringDecoder.decode("csoel"), 0, 0);
        return Unit.INSTANCE;
    }
}
