/*
 * Coroutine that claims a reply reward for a user in a room and then refreshes the balance
 * displays. It calls ContentApi.replyReward. On a successful reply it shows the increase through
 * SpecieIncrToast on the main dispatcher and waits via TabItem.delay(1500L). It then reloads the
 * user with UserManager.refreshUser and, if a user comes back, posts the new balances through
 * AnchorMoneyReporter on the main dispatcher. invokeSuspend is a state machine keyed by label 0 to
 * 5. An exception in any step ends the run with Unit.
 */
package app.call.message2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.TabItem;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.Specie;

import api.ApiResponse;
import api.gson.ServiceFactory;

import app.api3.ContentApi;

import app.user3.UserManager;

public final class SpecieSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 is the fresh start; 1 waits for the reward reply, 2 for the toast, 3 for the delay, 4 for
     * the user refresh and 5 for the balance post.
     */
    public int label;
    public final String userId;
    public final String roomId;

    public SpecieSyncCoroutine(String userId, String roomId, Continuation<? super SpecieSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SpecieSyncCoroutine(this.userId, this.roomId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpecieSyncCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Each resumed step jumps to the block that follows its suspension point.
        finish: {
            failure: {
                Exception exception;
                userLoaded: {
                    delayed: {
                        rewarded: {
                            // Each resume for labels 1 to 5 first rethrows a failed result; that
                            // lands in failure and skips every later step.
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label != 5) {
                                                    // Reached only for a label that this state machine
                                                    // never assigns.
                                                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                                }
                                                try {
                                                    ResultKt.throwOnFailure(obj);
                                                    // Balance post finished, so nothing remains and
                                                    // control goes straight to the final return.
                                                    break finish;
                                                } catch (Exception e) {
                                                    exception = e;
                                                    break failure;
                                                }
                                            }
                                            try {
                                                ResultKt.throwOnFailure(obj);
                                                // Refresh resumed: obj now holds the UserInfo, or
                                                // null, which the userLoaded step reads.
                                                break userLoaded;
                                            } catch (Exception e) {
                                                exception = e;
                                                break failure;
                                            }
                                        }
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                            // Delay finished: go on to the user refresh.
                                            break delayed;
                                        } catch (Exception e) {
                                            exception = e;
                                            break failure;
                                        }
                                    }
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        // Toast finished: go on to the delay, because the reward
                                        // was already confirmed before label 2 was set.
                                        break rewarded;
                                    } catch (Exception e) {
                                        exception = e;
                                        break failure;
                                    }
                                }
                                try {
                                    // Reward reply resumed: fall through to the success check with
                                    // obj holding the ApiResponse.
                                    ResultKt.throwOnFailure(obj);
                                } catch (Exception e) {
                                    exception = e;
                                    break failure;
                                }
                            } else {
                                // Outside any try, so a failure delivered on the first start is
                                // thrown to the caller rather than sent to failure.
                                ResultKt.throwOnFailure(obj);
                                try {
                                    ContentApi contentApi = ServiceFactory.getService(ContentApi.class, true, true);
                                    String userId = this.userId;
                                    String roomId = this.roomId;
                                    // Set before the call so that a later resume lands in the
                                    // label 1 branch.
                                    this.label = 1;
                                    obj = contentApi.replyReward(userId, roomId, this);
                                    if (obj == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                } catch (Exception e) {
                                    exception = e;
                                    break failure;
                                }
                            }
                            try {
                                ApiResponse apiResponse = (ApiResponse) obj;
                                // An unsuccessful reply skips the toast, the delay, the refresh
                                // and the balance post entirely.
                                if (!apiResponse.isSuccess()) {
                                    break finish;
                                }
                                Specie data = (Specie) apiResponse.getData();
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                CoroutineContext context = MainDispatcherLoader.dispatcher;
                                SpecieIncrToast specieIncrToast = new SpecieIncrToast(data, null);
                                this.label = 2;
                                // Passes the toast body and the main dispatcher context to
                                // CoroutineLauncher.withContext; a suspended result means this
                                // coroutine resumes later through label 2.
                                if (CoroutineLauncher.withContext(context, specieIncrToast, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } catch (Exception e) {
                                exception = e;
                                break failure;
                            }
                        }
                        try {
                            this.label = 3;
                            // The pause comes between the toast and the refresh, so the user is
                            // reloaded only after it ends; the resume arrives through label 3.
                            if (TabItem.delay(1500L, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Exception e) {
                            exception = e;
                            break failure;
                        }
                    }
                    try {
                        UserManager userManager = UserManager.instance;
                        this.label = 4;
                        // refreshUser either returns the user now or suspends and later resumes
                        // through label 4 with the result.
                        obj = userManager.refreshUser(this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failure;
                    }
                }
                try {
                    UserInfo userInfo = (UserInfo) obj;
                    // A null user skips the balance post, and the coroutine still ends normally.
                    if (userInfo != null) {
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        CoroutineContext context = MainDispatcherLoader.dispatcher;
                        AnchorMoneyReporter anchorMoneyReporter = new AnchorMoneyReporter(userInfo, null);
                        this.label = 5;
                        // Last suspension point; on resume, label 5 goes straight to finish.
                        if (CoroutineLauncher.withContext(context, anchorMoneyReporter, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    exception = e;
                }
            }
        }
        // Both finish and failure exit here, so a rejected reply, a thrown step and a completed
        // run all return Unit.
        return Unit.INSTANCE;
    }
}
