/*
 * Sends a say-hi greeting to the current partner and reports each stage on the view model's
 * mutableSayHiEvent flow. invokeSuspend is resumable, and label records where it stopped: 1 is the
 * ReadFilter emit, 2 the sendGreeting request, 3 WriteFilter, 4 AcceptFilter, 5 NullFilter and 6
 * DefaultFilter. The labelled blocks route a resumed run to the matching continuation. ReadFilter
 * is emitted before the request, then exactly one of WriteFilter, AcceptFilter or NullFilter for a
 * received response. DefaultFilter is emitted instead when emitting ReadFilter, sending the
 * request or casting its result throws.
 */
package app.chat.sayhi;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi;
import app.chat.model.MessagePair;
import app.core4.Logger;
import app.util7.GreetingHelper;
import org.greenrobot.eventbus.EventBus;
import app.greeting.TokenSource;

import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Sends a say-hi greeting to the current chat partner and reports each step
 * through the view model's say-hi event flow.
 */
public final class GameLobbyList extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Carries a value across suspensions: first the CoroutineScope passed to create, then the user
     * id while the ReadFilter emit, the request or the WriteFilter emit is pending, and finally
     * the outcome before AcceptFilter, NullFilter or DefaultFilter.
     */
    private Object L$0;
    /**
     * savedResult, savedViewModel and savedResponse keep a successful response across the
     * WriteFilter emit (label 3) and are cleared before the DefaultFilter emit.
     */
    public Object savedResult;
    public ChatViewModel savedViewModel;
    public ApiResponse savedResponse;
    public final ChatViewModel viewModel;

    public GameLobbyList(ChatViewModel $receiver, Continuation<? super GameLobbyList> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        GameLobbyList lambda = new GameLobbyList(this.viewModel, (Continuation) completion);
        // The scope argument is kept so that case 0 can read it back from L$0.
        lambda.L$0 = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GameLobbyList) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        ChatViewModel viewModel = this.viewModel;
        Object outcome;
        // The block labels mark where control rejoins: requested after the request call, caught
        // with a thrown error, received with a response, accepted after WriteFilter, rejected
        // after NullFilter, and done for every other ending.
        done: {
            rejected: {
                ApiResponse response;
                ChatViewModel target;
                String userId;
                accepted: {
                    received: {
                        Throwable error;
                        caught: {
                            requested: {
                                switch (state) {
                                    case 0: {
                                        // Case 0 runs only on the first call; throwOnFailure
                                        // rethrows if the start was given a failure.
                                        ResultKt.throwOnFailure($result);
                                        CoroutineScope scope = (CoroutineScope) L$0;
                                        userId = viewModel.getUserId();
                                        // Without a user id there is no one to greet, so the run
                                        // ends before any event is emitted.
                                        if (userId == null) {
                                            return Unit.INSTANCE;
                                        }
                                        try {
                                            MutableSharedFlow<Object> events = viewModel.mutableSayHiEvent;
                                            MessageFilter.ReadFilter event = MessageFilter.ReadFilter.INSTANCE;
                                            // The user id is stored before suspending because
                                            // locals are lost when invokeSuspend returns; case 1
                                            // reads it back.
                                            L$0 = userId;
                                            this.label = 1;
                                            if (events.emit(event, this) == coroutine_suspended) {
                                                return coroutine_suspended;
                                            }
                                            // An emit that does not suspend breaks out of the
                                            // switch and goes straight to the request below.
                                            break;
                                        } catch (Throwable e) {
                                            error = e;
                                            break caught;
                                        }
                                    }
                                    case 1:
                                        userId = (String) L$0;
                                        try {
                                            ResultKt.throwOnFailure($result);
                                            break;
                                        } catch (Throwable e) {
                                            error = e;
                                            break caught;
                                        }
                                    case 2:
                                        userId = (String) L$0;
                                        try {
                                            ResultKt.throwOnFailure($result);
                                            // The request finished while suspended and its result
                                            // is already in $result, so the call is skipped.
                                            break requested;
                                        } catch (Throwable e) {
                                            error = e;
                                            break caught;
                                        }
                                    // Resuming after WriteFilter restores the response, view model
                                    // and outcome saved before the suspension, then finishes the
                                    // greeting.
                                    case 3:
                                        response = this.savedResponse;
                                        target = this.savedViewModel;
                                        outcome = this.savedResult;
                                        userId = (String) L$0;
                                        ResultKt.throwOnFailure($result);
                                        break accepted;
                                    case 4:
                                        outcome = L$0;
                                        ResultKt.throwOnFailure($result);
                                        Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("haheiy y rldadasa "));
                                        break done;
                                    case 5:
                                        outcome = L$0;
                                        ResultKt.throwOnFailure($result);
                                        break rejected;
                                    case 6:
                                        ResultKt.throwOnFailure($result);
                                        Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("seri henrrt y oorwak"));
                                        return Unit.INSTANCE;
                                    default:
                                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                try {
                                    AccountApi service = (AccountApi) ServiceFactory.getService(AccountApi.class, true, true);
                                    String token = TokenSource.FromHome.getToken();
                                    // The token, the user id and the value of
                                    // GreetingHelper.hasPurchased() form the request; label 2
                                    // makes a resumed run continue in case 2.
                                    int purchased = GreetingHelper.hasPurchased();
                                    L$0 = userId;
                                    this.label = 2;
                                    $result = service.sendGreeting(token, userId, purchased, this);
                                    if ($result == coroutine_suspended) {
                                        return coroutine_suspended;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break caught;
                                }
                            }
                            try {
                                // A result that is not an ApiResponse throws here and, like every
                                // earlier error, is wrapped as a Result.Failure.
                                outcome = (ApiResponse) $result;
                                break received;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Reaching this line means a throwable was caught; storing it as a
                        // Result.Failure lets one check further down choose the error path.
                        outcome = new Result.Failure(error);
                    }
                    // A failure skips every response branch; the check after done then emits
                    // DefaultFilter.
                    if (outcome instanceof Result.Failure) {
                        break done;
                    }
                    response = (ApiResponse) outcome;
                    if (!response.isSuccess()) {
                        // An unsuccessful response with status 0 emits AcceptFilter and ends
                        // without an error; any other status emits NullFilter and logs before
                        // ending.
                        if (response.getStatus() == 0) {
                            MutableSharedFlow<Object> events = viewModel.mutableSayHiEvent;
                            AcceptFilter event = AcceptFilter.INSTANCE;
                            L$0 = outcome;
                            this.label = 4;
                            if (events.emit(event, this) == coroutine_suspended) {
                                return coroutine_suspended;
                            }
                            Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("haheiy y rldadasa "));
                            break done;
                        }
                        MutableSharedFlow<Object> events = viewModel.mutableSayHiEvent;
                        NullFilter event = NullFilter.INSTANCE;
                        L$0 = outcome;
                        this.label = 5;
                        if (events.emit(event, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        break rejected;
                    }
                    MutableSharedFlow<Object> events = viewModel.mutableSayHiEvent;
                    MessageFilter.WriteFilter event = MessageFilter.WriteFilter.INSTANCE;
                    L$0 = userId;
                    // The response and view model are saved into fields because the WriteFilter
                    // emit may suspend and case 3 must rebuild them.
                    this.savedResult = outcome;
                    this.savedViewModel = viewModel;
                    this.savedResponse = response;
                    this.label = 3;
                    if (events.emit(event, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    target = viewModel;
                }
                SayHiData data = (SayHiData) response.getData();
                String content;
                if (data != null) {
                    content = data.getContent();
                } else {
                    content = null;
                }
                // When the data object or its content is null, a string from StringDecoder is
                // passed instead, so null content is not handed straight through.
                IMMessage message = GreetingHelper.sendGreeting(userId, content == null ? StringDecoder.decode("") : content, TokenSource.FromSayHi);
                // Only a created message is posted on the default EventBus, wrapped in a
                // MessagePair with a null second part; setSayHiSent(true) runs either way.
                if (message != null) {
                    EventBus.getDefault().post(new MessagePair(message, null));
                }
                target.setSayHiSent(true);
                Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("su sc iseyachs"));
                break done;
            }
            Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("stoore rr iheya hr"));
        }
        // Only a failed request goes on to report an error event
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        // An outcome that is not a failure (the success, AcceptFilter and NullFilter paths) ends
        // here without a further event.
        if (failure == null) {
            return Unit.INSTANCE;
        }
        MutableSharedFlow<Object> events = viewModel.mutableSayHiEvent;
        DefaultFilter event = new DefaultFilter();
        L$0 = outcome;
        // The saved fields are released before the last suspension, so the response and view model
        // are no longer held.
        this.savedResult = null;
        this.savedViewModel = null;
        this.savedResponse = null;
        this.label = 6;
        if (events.emit(event, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("seri henrrt y oorwak"));
        return Unit.INSTANCE;
    }
}
