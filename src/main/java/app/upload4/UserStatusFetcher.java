/*
 * Refreshes one user's status for the profile view model. At label 0 it requests the user info
 * from UserRepository2 and may suspend. At label 1 it builds a UserStatus snapshot from that info,
 * passes it to the view model's userStatus, then calls UserProfileViewModel.loadUserStatus. It
 * suspends again at label 2 if that call does. A null UserInfo is accepted: every derived field
 * becomes null or 0. Any exception at any step is logged with the tag, and nothing more is
 * published after it.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity;

import app.core4.Logger;
import app.text.LogChain;
import app.user3.UserRepository2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserStatusFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String userId;
    public final UserProfileViewModel viewModel;

    /**
     * Takes a raw Continuation, unlike the other loaders, and passes it straight to the
     * SuspendLambda.
     */
    public UserStatusFetcher(UserProfileViewModel viewModel, String id, Continuation completion) {
        super(2, completion);
        this.userId = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserStatusFetcher(this.viewModel, this.userId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserStatusFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UserProfileViewModel viewModel = this.viewModel;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String userId = this.userId;
        // label 0 requests the user info, 1 resumes with it, 2 resumes after the status reload
        done:
        {
            Exception error;
            failed:
            {
                Object fetched;
                if (label != 0) {
                    if (label != 1) {
                        // Labels above 2 mean an invalid resumption and throw.
                        if (label != 2) {
                            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        try {
                            ResultKt.throwOnFailure(result);
                            // Resuming at label 2 means loadUserStatus has finished, so nothing
                            // remains but a normal return.
                            break done;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                        fetched = result;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // This check sits outside the try, so a failure passed in at label 0
                    // propagates rather than being logged below.
                    ResultKt.throwOnFailure(result);
                    Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("UVoMenIsfr"), StringDecoder.StringDecoder.decode("lSdutesrtaoaUs"));
                    try {
                        UserRepository2 repository = UserRepository2.instance;
                        // Set before the call so that the repository's resumption lands in the
                        // label-1 branch with the fetched info.
                        this.label = 1;
                        fetched = repository.getUserInfo(userId, this);
                        if (fetched == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    UserInfo userInfo = (UserInfo) fetched;
                    LivePlayUrlEntity entity = null;
                    LiveChannelInfo liveChannelInfo;
                    // The live channel is read only from a non-null UserInfo; otherwise it stays
                    // null and is still passed on.
                    if (userInfo != null) {
                        liveChannelInfo = userInfo.getLiveChannelInfo();
                    } else {
                        liveChannelInfo = null;
                    }
                    // Called even when the channel info is null.
                    UserProfileViewModel.applyAnchorUid(userId, liveChannelInfo);
                    // Online and busy stay null when no info came back, and the user status
                    // defaults to 0; the fourth argument is always 0 and the last always false.
                    UserStatus userStatus = new UserStatus(this.userId, userInfo != null ? userInfo.isOnline() : null,
                            userInfo != null ? userInfo.isBusy() : null, 0, userInfo != null ? userInfo.getUserStatus() : 0,
                            userInfo != null ? userInfo.getLivePlayUrl() : entity, liveChannelInfo, false);
                    viewModel.userStatus.tc(userStatus);
                    // Set before the call so that, if loadUserStatus suspends, resumption takes
                    // the label-2 branch and does not rebuild the status.
                    this.label = 2;
                    // When loadUserStatus completes without suspending, its return value is
                    // ignored and execution goes straight to the normal return.
                    if (UserProfileViewModel.loadUserStatus(viewModel, userId, this) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Shared error path for all three labels: it only logs. A status already passed at
            // label 1 is kept.
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("UVoMenIsfr");
            LogChain.withError("lSas Ufr:utdaetliaos", new StringBuilder(), error, logger, tag);
        }
        return Unit.INSTANCE;
    }
}
