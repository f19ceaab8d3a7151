/*
 * A suspend block run for a live room. It waits two seconds, then fetches room settings, but only
 * for two room types. A successful fetch schedules a PollTask on the presenter's handler. Finally
 * the block waits on a SafeContinuation that decides whether ShowFragmentCoroutine is launched.
 * That continuation is resumed with false when the host activity is unusable or a KvStore flag is
 * false. Otherwise it is resumed by ShowFragmentCoroutine itself. Labels 1 to 3 mark the resume
 * after the delay, after the settings fetch and after the final wait.
 */
package app.live.gift2;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.ui12.ActivityHelper;
import app.ui12.KvStore;
import app.dispatch3.BundleUtils;
import app.core4.Logger;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.Continuation;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import app.gift3.GiftEntry;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.chat.message.ContextHolder;
import polling.PollTask;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.locator.settings.SettingsService;
import app.locator.settings.SettingsServiceHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomPollCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int label;
    public final LiveRoomInfo roomInfo;
    public final LiveRoomPresenter presenter;
    
    public RoomPollCoroutine(final LiveRoomInfo roomInfo, final LiveRoomPresenter presenter, final Continuation<? super RoomPollCoroutine> p2) {
        super(2, (Continuation)p2);
        this.roomInfo = roomInfo;
        this.presenter = presenter;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return(Continuation<Unit>)(Continuation)new RoomPollCoroutine(this.roomInfo, this.presenter, (Continuation)continuation2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return((RoomPollCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        final LiveRoomPresenter presenter = this.presenter;
        final LiveRoomInfo roomInfo = this.roomInfo;
        // The labelled blocks let the resume paths rejoin the main flow: break fetched jumps to
        // result handling, and break settled skips to the final wait.
        settled: {
            fetched: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            ResultKt.throwOnFailure(o);
                            // A resume at label 3 means the final wait has already been answered,
                            // so the block just ends; the Boolean it carries is not used.
                            return Unit.INSTANCE;
                        }
                        ResultKt.throwOnFailure(o);
                        break fetched;
                    }
                    ResultKt.throwOnFailure(o);
                }
                else {
                    ResultKt.throwOnFailure(o);
                    this.label = 1;
                    // A fixed 2000 ms pause comes before any fetch.
                    if (DelayKt.delay(2000L, this) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }
                // Settings are only fetched for these room types.
                if (!roomInfo.isRoomType2() && !roomInfo.isRoomType0()) {
                    break settled;
                }
                final SettingsService value = (SettingsService)SettingsServiceHolder.INSTANCE.getServiceLazy().getValue();
                final int roomType = roomInfo.getRoomType();
                String liveId;
                // A missing live id or anchor uid is replaced with a decoded default, so
                // fetchRoomSettings always receives non-null strings.
                if ((liveId = roomInfo.getLiveId()) == null) {
                    liveId = StringDecoder.decode("");
                }
                final BaseRoomParams roomParams = presenter.roomParams;
                String anchorUid;
                if (roomParams != null) {
                    anchorUid = roomParams.getAnchorUid();
                }
                else {
                    anchorUid = null;
                }
                if (anchorUid == null) {
                    anchorUid = StringDecoder.decode("");
                }
                this.label = 2;
                if ((o = value.fetchRoomSettings(liveId, anchorUid, roomType, this)) == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            final Result2 result = (Result2) o;
            if (result instanceof Success) {
                final GiftEntry giftEntry = (GiftEntry)((Success)result).value;
                Logger.ErrorLogger.d(StringDecoder.decode("SGtndltoflieneiGuoreCdr"), StringDecoder.decode("ctn:fShieicGcu odkcG sseeu") + giftEntry);
                // Example: a GiftEntry at position 3 schedules the PollTask 3000 ms later, and a
                // null entry schedules it with zero delay.
                presenter.handler.postDelayed(new PollTask(presenter, 1, roomInfo, giftEntry), ((giftEntry != null) ? giftEntry.getPosition() : 0) * 1000L);
            }
            // Only NetException failures are logged; other failures fall through to the final step
            // without a log line.
            if (result instanceof Failure) {
                final Throwable error = ((Failure)result).error;
                if (error instanceof NetException) {
                    final NetException netException = (NetException)error;
                    final Logger errorLogger = Logger.ErrorLogger;
                    final String tag = StringDecoder.decode("SGtndltoflieneiGuoreCdr");
                    BundleUtils.logWithDetails("ctakeedcFf iiu :iGlGh", new StringBuilder(), netException, errorLogger, tag);
                }
            }
        }
        // The final step runs whether the settings were fetched, failed, or skipped because of the
        // room type.
        this.label = 3;
        presenter.getClass();
        // Each branch below, or ShowFragmentCoroutine, resumes this SafeContinuation with a
        // Boolean, which bridges the callback into this suspend block.
        final SafeContinuation invokeSuspend = new SafeContinuation<>(IntrinsicsKt.intercepted(this));
        Handler handler = ActivityHelper.handler;
        FragmentActivity host = presenter.host;
        if (ActivityHelper.isActivityUnavailable(host == null ? null : host)) {
            invokeSuspend.resumeWith(Boolean.FALSE);
        }
        else {
            final KvStore instance = KvStore.instance;
            final String encode = StringDecoder.decode("se_wue_dloyp_iuhukcsgr");
            final Boolean true1 = Boolean.TRUE;
            instance.getClass();
            // The flag defaults to true when it is not stored, so the show step is tried until
            // something stores false.
            if (!KvStore.getBoolean2(encode, true1)) {
                final Logger errorLogger = Logger.ErrorLogger;
                Logger.log(StringDecoder.decode("SGtndltoflieneiGuoreCdr"), StringDecoder.decode("srni ociwnuddSahhRouutyrkeGwSeLeksru pe"));
                invokeSuspend.resumeWith(Boolean.FALSE);
            }
            else {
                // ShowFragmentCoroutine runs on the IO dispatcher in the lifecycle owner's scope
                // and receives this continuation to resume.
                CoroutineLauncher.launch(ContextHolder.lifecycleScope(presenter.lifecycleOwner), Dispatchers.getIO(), null, new ShowFragmentCoroutine(presenter, invokeSuspend, null), 2);
            }
        }
        // If a branch above has already resumed the continuation, getOrThrow returns that value
        // and the block ends now. Otherwise the block suspends until ShowFragmentCoroutine resumes
        // it at label 3.
        if (invokeSuspend.getOrThrow() == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
