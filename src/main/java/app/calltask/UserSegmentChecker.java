/*
 * Decides whether to open a call for a user and, if so, opens it. As a coroutine state machine it
 * fetches the user's info four times, stopping early if the user is official, a campaign user, an
 * interactive user or a game user. It then stops if a live session is active or the last start was
 * under a second ago. Otherwise it stamps the session start time and runs SegmentReporter on the
 * main dispatcher.
 */
package app.calltask;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.me.ProfileFragment;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import session.SessionClock;

import app.user3.UserRepository2;

public final class UserSegmentChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 is the first call, 1 to 4 resume after the matching user info fetch, and 5 resumes after
     * SegmentReporter. Any other value throws.
     */
    public int label;
    public final String $userId;
    public final Context $context;
    public final ListType $store;
    public final String $campaignId;
    public final String $eventSource;
    public final ProfileSection $reporter;

    public UserSegmentChecker(final Context $context, final ListType $store, final ProfileSection $reporter, final String $userId, final String $campaignId, final String $eventSource, final Continuation continuation) {
        super(2, continuation);
        this.$userId = $userId;
        this.$context = $context;
        this.$store = $store;
        this.$campaignId = $campaignId;
        this.$eventSource = $eventSource;
        this.$reporter = $reporter;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        String userId = this.$userId;
        Context context = this.$context;
        ListType store = $store;
        String campaignId = this.$campaignId;
        String eventSource = this.$eventSource;
        return (Continuation<Unit>) (Continuation) new UserSegmentChecker(context, store, $reporter, userId, campaignId, eventSource, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((UserSegmentChecker) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String userId = this.$userId;
        gameCheck: {
            interactiveCheck: {
                campaignCheck: {
                    // Resuming at label 1 falls through to the official check, 2 jumps to the
                    // campaign check, 3 to the interactive check, 4 to the game check, and 5
                    // returns. In each case o already holds the fetched result.
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label != 4) {
                                        if (label != 5) {
                                            String message = StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
                                            throw new IllegalStateException(message);
                                        }
                                        ResultKt.throwOnFailure(o);
                                        return Unit.INSTANCE;
                                    }
                                    ResultKt.throwOnFailure(o);
                                    break gameCheck;
                                }
                                ResultKt.throwOnFailure(o);
                                break interactiveCheck;
                            }
                            ResultKt.throwOnFailure(o);
                            break campaignCheck;
                        }
                        ResultKt.throwOnFailure(o);
                    } else {
                        ResultKt.throwOnFailure(o);
                        UserRepository2 repository = UserRepository2.instance;
                        // The label is set before the call so that a suspended fetch resumes at
                        // the check that reads its result.
                        this.label = 1;
                        o = repository.getUserInfo(userId, this);
                        if (o == suspended) {
                            return suspended;
                        }
                    }
                    UserProperties properties = (UserInfo) o;
                    // Null info does not stop the flow; it just fails this check and moves on to
                    // the next fetch.
                    if (properties != null && properties.isOfficialUser()) {
                        return Unit.INSTANCE;
                    }
                    UserRepository2 repository = UserRepository2.instance;
                    this.label = 2;
                    // Each check uses a fresh fetch rather than the earlier result, so the four
                    // checks may see different data.
                    o = repository.getUserInfo(userId, this);
                    if (o == suspended) {
                        return suspended;
                    }
                }
                UserProperties properties = (UserInfo) o;
                if (properties != null && properties.isCampaignUser()) {
                    return Unit.INSTANCE;
                }
                UserRepository2 repository = UserRepository2.instance;
                this.label = 3;
                o = repository.getUserInfo(userId, this);
                if (o == suspended) {
                    return suspended;
                }
            }
            UserProperties properties = (UserInfo) o;
            if (properties != null && properties.isInteractiveUser()) {
                return Unit.INSTANCE;
            }
            UserRepository2 repository = UserRepository2.instance;
            this.label = 4;
            o = repository.getUserInfo(userId, this);
            if (o == suspended) {
                return suspended;
            }
        }
        UserProperties properties = (UserInfo) o;
        if (properties != null && properties.isGameUser()) {
            return Unit.INSTANCE;
        }
        // No call is opened while the session manager reports a live session as active.
        if (SessionManager.SessionManagerHolder.getInstance().getLiveActive().get()) {
            return Unit.INSTANCE;
        }
        // Ignores calls that follow the previous one within a second.
        if (System.currentTimeMillis() - SessionClock.sessionStart < 1000L) {
            return Unit.INSTANCE;
        }
        // The timestamp is updated only once every check has passed, so a rejected attempt does
        // not move the window. With the last start at 10,000 ms, an attempt at 10,600 is dropped
        // (600 < 1000), and one at 11,200 proceeds and stores 11,200.
        SessionClock.sessionStart = System.currentTimeMillis();
        kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // SegmentReporter runs on the main dispatcher loaded by MainDispatcherLoader.
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        Context context = this.$context;
        String reportedUserId = this.$userId;
        ListType store = $store;
        String campaignId = this.$campaignId;
        String eventSource = this.$eventSource;
        ProfileSection reporter = $reporter;
        SegmentReporter segmentReporter = new SegmentReporter(context, store, reporter, reportedUserId, campaignId, eventSource, null);
        // Label 5 lets the resumed call return Unit once SegmentReporter finishes.
        this.label = 5;
        if (BuildersKt.withContext(dispatcher, segmentReporter, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
