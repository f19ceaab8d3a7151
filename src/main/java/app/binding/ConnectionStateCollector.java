/*
 * Handles one UI action as a suspendable step. One action kind binds its key through RelationApi
 * and another unbinds it. Each outcome becomes a Command emitted on the shared flow. invoke builds
 * a fresh instance for every call and runs invokeSuspend, which resumes by the label in
 * resumePoint whenever a service call or an emit suspends. A Success emits Reload. A Failure other
 * than cancellation emits a Search carrying either the server's business message or R.string.qxy.
 */
package app.binding;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;
import app.state4.Command;
import app.state4.UiEvent2;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.R;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ConnectionStateCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * State label of the step: 0 before the first run, 1 and 5 while waiting on bind or unbind, 2
     * and 6 after a Reload emit, and 3, 4, 7 and 8 after a Search emit.
     */
    public int resumePoint;
    /**
     * Holds the action before the first run. It is then reused to keep the bind or unbind Result2
     * across a suspended emit, which is why cases 2 and 6 read it back.
     */
    public Object result;
    public final MutableSharedFlow<Command> eventFlow;

    public ConnectionStateCollector(MutableSharedFlow<Command> mutableSharedFlow, kotlin.coroutines.Continuation<? super ConnectionStateCollector> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.eventFlow = mutableSharedFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per invocation keeps each action's resumePoint and result apart. The
        // first argument is ignored and the third becomes the continuation.
        ConnectionStateCollector connectionStateCollector = new ConnectionStateCollector(this.eventFlow, (kotlin.coroutines.Continuation) obj3);
        connectionStateCollector.result = (UiEvent2.Action) obj2;
        return connectionStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each call result is compared with COROUTINE_SUSPENDED to decide whether to return now
        // and be resumed later through this same method.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.resumePoint;
        MutableSharedFlow<Command> mutableSharedFlow = this.eventFlow;
        Result2 bindResult;
        // The nested labels send every entry point to a shared tail. bindResultReceived leads to
        // the bind outcome check, bindSuccessHandled to the bind Failure check and
        // unbindSuccessHandled to the unbind Failure check. A plain break out of the outer switch
        // leads to the unbind outcome check.
        bindSuccessHandled: {
            bindResultReceived: {
                Result2 unbindResult;
                unbindSuccessHandled: {
                    switch (label) {
                        case 0: {
                            // Rethrows if the resume value is a failure; a fresh run from invoke
                            // arrives with Unit.
                            ResultKt.throwOnFailure(obj);
                            UiEvent2.Action action = (UiEvent2.Action) this.result;
                            int iOrdinal = action.kind.ordinal();
                            String key = action.key;
                            // Ordinal 1 binds the key, ordinal 5 unbinds it; anything else is ignored
                            switch (iOrdinal) {
                                case 1: {
                                    RelationApi service = StoreServiceHolder.getService();
                                    // Set before the call so that a suspension inside bind resumes
                                    // at case 1, where the resume value is the bind Result2.
                                    this.resumePoint = 1;
                                    obj = service.bind(key, this);
                                    if (obj == suspended) {
                                        return suspended;
                                    }
                                    break bindResultReceived;
                                }
                                case 5: {
                                    RelationApi service2 = StoreServiceHolder.getService();
                                    // Set before the call so that a suspension inside unbind
                                    // resumes at case 5 with the unbind Result2.
                                    this.resumePoint = 5;
                                    obj = service2.unbind(key, this);
                                    if (obj == suspended) {
                                        return suspended;
                                    }
                                    break;
                                }
                                default:
                                    return Unit.INSTANCE;
                            }
                            break;
                        }
                        // Resumed after bind suspended; obj now holds its Result2.
                        case 1:
                            ResultKt.throwOnFailure(obj);
                            break bindResultReceived;
                        // Resumed after emitting Reload for a bind success. The saved Result2 is a
                        // Success, so the Failure check below does nothing and Unit is returned.
                        case 2:
                            bindResult = (Result2) this.result;
                            ResultKt.throwOnFailure(obj);
                            break bindSuccessHandled;
                        // Resumed after a Search emit, so nothing is left to do.
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                            ResultKt.throwOnFailure(obj);
                            return Unit.INSTANCE;
                        // Resumed after unbind suspended; obj now holds its Result2.
                        case 5:
                            ResultKt.throwOnFailure(obj);
                            break;
                        case 6:
                            unbindResult = (Result2) this.result;
                            ResultKt.throwOnFailure(obj);
                            break unbindSuccessHandled;
                        // Reached only for a label the code never sets, and throws
                        // IllegalStateException.
                        default:
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // On Success it logs and emits Reload. The result is saved first, so a resume
                    // at case 6 can still run the Failure check.
                    unbindResult = (Result2) obj;
                    if (unbindResult instanceof Success) {
                        Logger.ErrorLogger.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("rbtctlcUisduisnsace neeeRjon"));
                        Command.Reload reload = Command.Reload.INSTANCE;
                        this.result = unbindResult;
                        this.resumePoint = 6;
                        if (mutableSharedFlow.emit(reload, this) == suspended) {
                            return suspended;
                        }
                    }
                }
                if (unbindResult instanceof Failure) {
                    Throwable th = ((Failure) unbindResult).error;
                    // Cancellation is not reported: no log and no Command, and the step ends with
                    // Unit.
                    if (!(th instanceof CancellationException)) {
                        Logger.ErrorLogger.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("rbtltliUiedaifnrace nueeRjon"));
                        if (th instanceof NetException) {
                            NetException netException = (NetException) th;
                            // A NetException code of 21000 or more emits Search(0, bizMessage);
                            // for example 21005 takes this branch. A code of 500, or any other
                            // Throwable, falls through to Search(R.string.qxy, null).
                            if (netException.getCode() >= 21000L) {
                                Command.Search search = new Command.Search(0, netException.getBizMessage());
                                this.result = unbindResult;
                                this.resumePoint = 7;
                                if (mutableSharedFlow.emit(search, this) == suspended) {
                                    return suspended;
                                }
                                // Returning here keeps the generic Search below from also being
                                // emitted.
                                return Unit.INSTANCE;
                            }
                        }
                        Command.Search search2 = new Command.Search(R.string.qxy, null);
                        this.result = unbindResult;
                        this.resumePoint = 8;
                        if (mutableSharedFlow.emit(search2, this) == suspended) {
                            return suspended;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Mirrors the unbind tail. Success logs and emits Reload, saving the result so that a
            // resume at case 2 reaches the Failure check.
            bindResult = (Result2) obj;
            if (bindResult instanceof Success) {
                Logger.ErrorLogger.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("rnosineecBstuRsilcedtecaj "));
                Command.Reload reload2 = Command.Reload.INSTANCE;
                this.result = bindResult;
                this.resumePoint = 2;
                if (mutableSharedFlow.emit(reload2, this) == suspended) {
                    return suspended;
                }
            }
        }
        if (bindResult instanceof Failure) {
            Throwable th2 = ((Failure) bindResult).error;
            if (!(th2 instanceof CancellationException)) {
                Logger.ErrorLogger.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("rnorineeiBftaReilcedtulaj "));
                NetException netException2;
                // The same split as the unbind path, written as one condition: a code of 21000 or
                // more resumes at 3, anything else at 4.
                if (th2 instanceof NetException && (netException2 = (NetException) th2).getCode() >= 21000L) {
                    Command.Search search3 = new Command.Search(0, netException2.getBizMessage());
                    this.result = bindResult;
                    this.resumePoint = 3;
                    if (mutableSharedFlow.emit(search3, this) == suspended) {
                        return suspended;
                    }
                } else {
                    Command.Search search4 = new Command.Search(R.string.qxy, null);
                    this.result = bindResult;
                    this.resumePoint = 4;
                    if (mutableSharedFlow.emit(search4, this) == suspended) {
                        return suspended;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
