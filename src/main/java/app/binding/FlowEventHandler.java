/*
 * Reacts to a relation request event by accepting or rejecting it through the RelationApi and
 * reporting the outcome on a shared Command flow. invoke takes the request as its second argument
 * and runs a fresh instance, whose invokeSuspend is a resumable state machine: the label says
 * which suspending call it last waited on, and item, flow and result carry the request or the
 * result across that pause. Accepting emits Command.Reload and then a Command.Search with a
 * message chosen by the relationship mode, while rejecting emits only Command.Reload. Failures
 * that are not cancellations emit a Command.Search carrying either the server's business message
 * or a fixed string resource.
 */
package app.binding;

import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;
import app.state4.Command;
import app.state4.RelationshipType;
import app.state4.UiEvent2;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.R;

import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FlowEventHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the request before the first call and the received result after later emits; which one
     * it holds depends on label.
     */
    public Object item;
    public MutableSharedFlow flow;
    public Result2 result;
    public final MutableSharedFlow<Command> events;
    /**
     * Label values are 1 after acceptRelation, 2 after the accept Reload, 3 after the accept
     * Search, 4 and 5 after an accept error Search, 6 after rejectRelation, 7 after the reject
     * Reload, and 8 and 9 after a reject error Search.
     */
    public int label;

    public FlowEventHandler(MutableSharedFlow<Command> mutableSharedFlow, Continuation<? super FlowEventHandler> continuation) {
        super(3, (Continuation) continuation);
        this.events = mutableSharedFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is never read; only the request and the continuation are used.
        UiEvent2.Request2 request = (UiEvent2.Request2) obj2;
        Continuation continuation = (Continuation) obj3;
        FlowEventHandler flowEventHandler = new FlowEventHandler(this.events, continuation);
        flowEventHandler.item = request;
        return flowEventHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MutableSharedFlow<Command> events = this.events;
        Result2 result;
        acceptOutcome: {
            MutableSharedFlow flow;
            UiEvent2.Request2 request;
            acceptReloaded: {
                acceptResult: {
                    Result2 rejectResult;
                    rejectOutcome: {
                        switch (label) {
                            case 0: {
                                ResultKt.throwOnFailure(obj);
                                request = (UiEvent2.Request2) this.item;
                                // Branching uses the ordinal of kind, so reordering that enum's
                                // constants changes which requests reach accept (ordinal 1) or
                                // reject (ordinal 5); every other kind returns without any call.
                                int kindOrdinal = request.kind.ordinal();
                                String key = request.key;
                                switch (kindOrdinal) {
                                    case 1: {
                                        RelationApi service = StoreServiceHolder.getService();
                                        this.item = request;
                                        this.label = 1;
                                        Object accepted = service.acceptRelation(key, this);
                                        if (accepted == suspended) {
                                            return suspended;
                                        }
                                        obj = accepted;
                                        // Breaking out of acceptResult jumps to the accept result
                                        // handling that follows the reject block.
                                        break acceptResult;
                                    }
                                    case 5: {
                                        RelationApi service = StoreServiceHolder.getService();
                                        this.label = 6;
                                        obj = service.rejectRelation(key, this);
                                        if (obj == suspended) {
                                            return suspended;
                                        }
                                        // The plain break leaves the outer switch and falls into
                                        // the reject result handling with the fetched value in
                                        // obj.
                                        break;
                                    }
                                    default:
                                        return Unit.INSTANCE;
                                }
                                break;
                            }
                            case 1:
                                request = (UiEvent2.Request2) this.item;
                                ResultKt.throwOnFailure(obj);
                                break acceptResult;
                            case 2:
                                result = this.result;
                                flow = this.flow;
                                request = (UiEvent2.Request2) this.item;
                                ResultKt.throwOnFailure(obj);
                                break acceptReloaded;
                            case 3:
                                result = (Result2) this.item;
                                ResultKt.throwOnFailure(obj);
                                break acceptOutcome;
                            // These labels follow a final emit, so on resume the body only checks
                            // for a thrown error and finishes.
                            case 4:
                            case 5:
                            case 8:
                            case 9:
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            case 6:
                                ResultKt.throwOnFailure(obj);
                                break;
                            case 7:
                                rejectResult = (Result2) this.item;
                                ResultKt.throwOnFailure(obj);
                                break rejectOutcome;
                            default:
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // This point is reached both on a direct reject result and on resume at
                        // label 6.
                        rejectResult = (Result2) obj;
                        if (rejectResult instanceof Success) {
                            Logger.INSTANCE.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("anacoRsrecUoptpieudbssvn niel"));
                            Command.Reload reload2 = Command.Reload.INSTANCE;
                            // The result is parked in item so that, after resuming at label 7, the
                            // Failure check below sees the same value and, since it is a Success,
                            // skips it.
                            this.item = rejectResult;
                            this.label = 7;
                            if (events.emit(reload2, this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    if (rejectResult instanceof Failure) {
                        Throwable error2 = ((Failure) rejectResult).error;
                        if (!(error2 instanceof CancellationException)) {
                            Logger.INSTANCE.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("anaioRfrelUoptpieadbervn niul"));
                            if (error2 instanceof NetException) {
                                NetException netException = (NetException) error2;
                                // For example, a NetException with code 21000 or above produces
                                // Search(0, bizMessage) and returns. A lower code, or any other
                                // error, falls through to a Search with the qxy string resource.
                                if (netException.getCode() >= 21000L) {
                                    Command.Search search = new Command.Search(0, netException.getBizMessage());
                                    this.item = rejectResult;
                                    this.label = 8;
                                    if (events.emit(search, this) == suspended) {
                                        return suspended;
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            Command.Search search = new Command.Search(R.string.qxy, null);
                            this.item = rejectResult;
                            this.label = 9;
                            if (events.emit(search, this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                result = (Result2) obj;
                // Any result that is not a Success goes straight to the failure handling at the
                // end.
                if (!(result instanceof Success)) {
                    break acceptOutcome;
                }
                Logger.INSTANCE.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("aiieetsn raplpnBcseRocvouds"));
                Command.Reload reload = Command.Reload.INSTANCE;
                // The request and the flow are saved before the emit because the mode lookup after
                // it needs the request and the following Search emit needs the flow.
                this.item = request;
                this.flow = events;
                this.result = result;
                this.label = 2;
                if (events.emit(reload, this) == suspended) {
                    return suspended;
                }
                flow = events;
            }
            // The mode picks the success message: Couple, Bestie and Soulmate each map to their
            // own string resource, and any other mode throws NoWhenBranchMatchedException.
            RelationshipType mode = request.mode;
            int messageRes;
            switch (mode) {
                case Couple:
                    messageRes = R.string.j5l;
                    break;
                case Bestie:
                    messageRes = R.string.j59;
                    break;
                case Soulmate:
                    messageRes = R.string.j5e;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Command.Search search = new Command.Search(messageRes, null);
            // Only result is kept, in item, for the Failure check after resuming at label 3; the
            // flow and result fields are cleared because nothing later reads them.
            this.item = result;
            this.flow = null;
            this.result = null;
            this.label = 3;
            if (flow.emit(search, this) == suspended) {
                return suspended;
            }
        }
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (!(error instanceof CancellationException)) {
                Logger.INSTANCE.d(StringDecoder.decode("RsfseniilNolpnaiMiehwteicoiotdoatV"), StringDecoder.decode("aiiuetrn raplpnBlfeRoivoade"));
                NetException netException;
                // This uses the same error mapping as the reject path: codes of 21000 and above
                // show the server's business message with resource 0, and anything else shows the
                // qxy resource.
                if (error instanceof NetException && (netException = (NetException) error).getCode() >= 21000L) {
                    Command.Search search = new Command.Search(0, netException.getBizMessage());
                    this.item = result;
                    this.label = 4;
                    if (events.emit(search, this) == suspended) {
                        return suspended;
                    }
                } else {
                    Command.Search search = new Command.Search(R.string.qxy, null);
                    this.item = result;
                    this.label = 5;
                    if (events.emit(search, this) == suspended) {
                        return suspended;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
