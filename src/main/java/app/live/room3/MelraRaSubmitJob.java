/*
 * Runs as a two-step coroutine around one scene fetch from the locator's storage object. The first
 * entry sets label to 1 and calls fetchScene, returning the suspended marker if the call suspends;
 * the resumed entry takes the result from its argument. On success it launches MelraRaRefreshJob
 * with the returned CallStatus and shows the toast chosen by the status's done flag. It also sends
 * a three-string request whose last value depends on the tertiary flag. NetException failures are
 * logged, and the reporter gets the result in every outcome.
 */
package app.live.room3;

import StringDecoder.StringDecoder;

import app.chat.message.ChatMessageHelper;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.dispatch3.ErrorLog;
import app.events9.ServiceLocator;
import app.async.UiLauncher;
import app.message2.RequestSender;
import app.state6.CallStatus;
import app.translation.scene.SceneRequester;
import app.util8.NetErrorReporter;

import com.prirerex.lib.wire.publish.NetException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fetches a scene, then on success launches MelraRaRefreshJob and shows one of
 * two toasts; network errors are reported whatever the outcome.
 */
@SuppressWarnings("all")
public final class MelraRaSubmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on first entry and 1 after the fetch; invokeSuspend throws on any other value.
     */
    public int label;
    public final LiveMenuPanel owner;

    public MelraRaSubmitJob(LiveMenuPanel liveMenuPanel, Continuation<? super MelraRaSubmitJob> completion) {
        super(2, (Continuation) completion);
        this.owner = liveMenuPanel;
    }

    @Override
    public final Continuation<Unit> create(Object objectValue, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MelraRaSubmitJob(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MelraRaSubmitJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchScene;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            SceneRequester storage = ServiceLocator.LocatorCompanion.getLocator().getStorage();
            // The flag is inverted: true is passed only when the tertiary flag is off.
            boolean isFeatureCEnabled = true ^ ChatMessageHelper.isTertiaryFlagEnabled();
            // Set before the call so that a suspended fetch resumes into the second branch.
            this.label = 1;
            fetchScene = storage.fetchScene(2, isFeatureCEnabled, this);
            if (fetchScene == obj2) {
                return obj2;
            }
        } else if (i == 1) {
            // Rethrows any exception the fetch resumed with, skipping all result handling.
            ResultKt.throwOnFailure(obj);
            fetchScene = obj;
        } else {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Result2 result2 = (Result2) fetchScene;
        if (result2 instanceof Success) {
            CallStatus callStatus = (CallStatus) ((Success) result2).value;
            Logger.log("wN", StringDecoder.decode("orSuescsat lstirwa nscetheTecap") + callStatus);
            // Launched as its own coroutine, so this job goes on to the toast without waiting for
            // the refresh.
            UiLauncher.launch(new MelraRaRefreshJob(callStatus, this.owner, null));
            if (callStatus.isDone) {
                ToastHelper.show(com.prirerex.lite.vibe.app.R.string.jmd);
            } else {
                ToastHelper.show(com.prirerex.lite.vibe.app.R.string.jm3);
            }
            // The tertiary flag is read again here, after the fetch, so it can differ from the
            // value read before the fetch if it changed in between.
            RequestSender.sendTripleSixteen(StringDecoder.decode("ccikl"), StringDecoder.decode("vlald_oice"), StringDecoder.decode(ChatMessageHelper.isTertiaryFlagEnabled() ? "opne" : "csoel"));
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // Other failure types are not logged here and only reach the reporter below.
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                Logger logger = Logger.INSTANCE;
                ErrorLog.appendAndLog("orSrrlhps aernraotecwTeat :ite", new StringBuilder(), netException, logger, "wN");
            }
        }
        NetErrorReporter.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
