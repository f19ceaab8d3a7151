/*
 * Coroutine that follows one user and then updates the local lists. It sends the follow request,
 * reports success to onResult, resolves the user, normalizes and stores the follow status, and
 * completes the user record. It then seeds a P2P recent contact with a greeting text, posts a
 * UserEntry event, refreshes the list, notifies observers and records an analytics event. The
 * label field marks the resume point, while listType and userInfo keep locals across the four
 * suspension points. A server rejection, or any exception caught along the way, is reported
 * through GuideType.notifyFailure to actionCallbacks.
 */
package app.call.message;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Iterator;

import app.message2.AnalyticsTracker;
import app.api3.AccountApi;
import app.event2.EventBus;
import app.device.util.AppUtils;
import app.model.data.UserEntry;
import api.gson.ServiceFactory;
import app.util7.UiHelper;
import api.ApiResponse;
import app.svga.CommonUtils;
import StringDecoder.StringDecoder;
import app.user3.UserManager;
import app.user3.UserRepository2;
import app.core4.Logger;

public final class FollowAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set to 1 at the start and copied back on each resume; it picks the list used for refresh and
     * observer notification.
     */
    public int listType;
    /**
     * Resolved user, stored before the save (label 3) and refresh (label 4) suspensions so later
     * steps can read it after resuming.
     */
    public UserInfo userInfo;
    /**
     * Resume point: 0 before the follow request, 1 after it, 2 after the user lookup, 3 after the
     * user save, 4 after the list refresh.
     */
    public int label;
    public final String $sessionId;
    public final String $peerId;
    public final String $sourceTag;
    /**
     * Only ever invoked with TRUE, right after a successful follow response; failures go through
     * actionCallbacks instead.
     */
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> $onResult;
    public final String $fromTag;
    public final String $extraTag;

    public FollowAction(String sessionId, String peerId, String sourceTag, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult, String fromTag, String extraTag, kotlin.coroutines.Continuation<? super FollowAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$sessionId = sessionId;
        this.$peerId = peerId;
        this.$sourceTag = sourceTag;
        this.$onResult = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) onResult;
        this.$fromTag = fromTag;
        this.$extraTag = extraTag;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a new instance carrying the same captured arguments, so label and the
        // spilled fields start fresh.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FollowAction(this.$sessionId, this.$peerId, this.$sourceTag, this.$onResult, this.$fromTag, this.$extraTag, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FollowAction) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Resumes at the step stored in label: follow request, user lookup, user save, list refresh.
    @Override
    public final Object invokeSuspend(Object result) {
        // Sentinel returned by a suspending call that has not finished yet; returning it hands
        // control back to the caller until resumption.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        String sessionId = this.$sessionId;
        // The nested labeled blocks are jump targets. A resumed state breaks to the step after its
        // suspension point, and any caught exception breaks to failed, which passes the message to
        // notifyFailure.
        done: {
            Throwable error;
            failed: {
                int listType;
                UserInfo userInfo;
                afterRefresh: {
                    afterSave: {
                        Object userResult;
                        afterFetch: {
                            Object followResult;
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state != 4) {
                                                // Reached only if label holds a value other than 0
                                                // to 4.
                                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                            }
                                            listType = this.listType;
                                            userInfo = this.userInfo;
                                            try {
                                                // Resume after the list refresh: a failed result is
                                                // rethrown, otherwise the flow goes on to observer
                                                // notification and tracking.
                                                kotlin.ResultKt.throwOnFailure(result);
                                                break afterRefresh;
                                            } catch (Exception e) {
                                                error = e;
                                                break failed;
                                            }
                                        }
                                        listType = this.listType;
                                        userInfo = this.userInfo;
                                        try {
                                            // Resume after completeUserInfo: its return value is
                                            // not used, only whether it failed.
                                            kotlin.ResultKt.throwOnFailure(result);
                                            break afterSave;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    listType = this.listType;
                                    try {
                                        // Resume after resolveUser: the delivered value becomes
                                        // the user lookup result.
                                        kotlin.ResultKt.throwOnFailure(result);
                                        userResult = result;
                                        break afterFetch;
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                listType = this.listType;
                                try {
                                    // Resume after followUser: the delivered value is the
                                    // ApiResponse checked below.
                                    kotlin.ResultKt.throwOnFailure(result);
                                    followResult = result;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            } else {
                                // This check sits outside the try, so a failure handed in at the
                                // start propagates to the caller rather than reaching
                                // notifyFailure.
                                kotlin.ResultKt.throwOnFailure(result);
                                try {
                                    AccountApi accountApi = ServiceFactory.getApiService(AccountApi.class, true, true);
                                    String target = this.$sessionId;
                                    String peerId = this.$peerId;
                                    String sourceTag = this.$sourceTag;
                                    // listType and label are stored before the call so that, if it
                                    // suspends, resumption at label 1 can restore them.
                                    this.listType = 1;
                                    this.label = 1;
                                    followResult = accountApi.followUser(target, StringDecoder.decode("0"), peerId, sourceTag, this);
                                    if (followResult == suspended) {
                                        return suspended;
                                    }
                                    listType = 1;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                ApiResponse response = (ApiResponse) followResult;
                                // A rejected follow stops the whole flow. The server message, or a
                                // decoded fallback when it is null, goes to actionCallbacks, and
                                // nothing else runs.
                                if (!response.isSuccess()) {
                                    GuideType instance = GuideType.INSTANCE;
                                    ArrayList callbacks = GuideType.actionCallbacks;
                                    String msg = response.getMsg();
                                    GuideType.notifyFailure(instance, callbacks, msg == null ? StringDecoder.decode("") : msg);
                                    break done;
                                }
                                // Success is reported before the user lookup, so the caller sees
                                // TRUE even if a later step fails and notifyFailure also fires.
                                this.$onResult.invoke(Boolean.TRUE);
                                UserRepository2 repository = UserRepository2.INSTANCE;
                                this.listType = listType;
                                this.label = 2;
                                // The followed user is looked up by sessionId, the same id sent as
                                // the follow target.
                                userResult = repository.resolveUser(sessionId, StringDecoder.decode(""), this);
                                if (userResult == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            userInfo = (UserInfo) userResult;
                            // Without a user record the flow ends early. It logs, reports failure,
                            // posts a UserEntry with no user or status, and returns before list
                            // refresh, observer calls and tracking.
                            if (userInfo == null) {
                                Logger.INSTANCE.e(StringDecoder.decode("FftwsoinypollIeroRoo"), StringDecoder.decode("dwnl=o=ole f-lsluuqr"));
                                GuideType.notifyFailure(GuideType.INSTANCE, GuideType.actionCallbacks, StringDecoder.decode("uod evnrilsini af"));
                                EventBus.post(new UserEntry(sessionId, true, null, null));
                                return kotlin.Unit.INSTANCE;
                            }
                            // The status is normalized and written back onto the user before it is
                            // added to followedUsers, so listeners see the normalized value.
                            String status = CommonUtils.normalizeArrow(userInfo.getFollowStatus());
                            userInfo.setFollowStatus(status);
                            Logger.debug(StringDecoder.decode("FftwsoinypollIeroRoo"), StringDecoder.decode("dwS-ouoaltfqwllo o=slft").concat(status));
                            GuideType.followedUsers.add(userInfo);
                            UserRepository2 repository = UserRepository2.INSTANCE;
                            this.userInfo = userInfo;
                            this.listType = listType;
                            this.label = 3;
                            // userInfo is saved first because the refresh and later steps need it
                            // after this call resumes.
                            if (repository.completeUserInfo(userInfo, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        RecentListListener listener = GuideType.recentListListener;
                        if (listener != null) {
                            // The listener gets the whole followedUsers list, not just the new
                            // entry.
                            listener.onListChanged(GuideType.followedUsers);
                        }
                        GuideType instance = GuideType.INSTANCE;
                        String uid = userInfo.getUid();
                        // A null uid is replaced by a decoded default before it is used as the
                        // recent-contact account.
                        if (uid == null) {
                            uid = StringDecoder.decode("");
                        }
                        // Put the followed user into the recent chat list with a greeting text.
                        MsgService service = NimHelper.msgService();
                        // msgService can be null; then both recent-contact calls are skipped,
                        // though the text message is still built.
                        if (service != null) {
                            // Creates an empty P2P recent contact for the user, stamped with the
                            // current time.
                            service.createEmptyRecentContact(uid, SessionTypeEnum.P2P, 0L, System.currentTimeMillis(),
                                    false);
                        }
                        IMMessage message = MessageBuilder.createTextMessage(uid, SessionTypeEnum.P2P,
                                UiHelper.getString(com.prirerex.lite.vibe.app.R.string.qq2));
                        if (service != null) {
                            // Uses the built greeting text message to update that recent contact's
                            // latest entry.
                            service.updateRecentByMessage(message, true);
                        }
                        // Posts the success event with the user and its normalized follow status,
                        // the counterpart of the no-user event posted above.
                        EventBus.post(new UserEntry(sessionId, true, userInfo, userInfo.getFollowStatus()));
                        // listType is 1 here, so this picks list 1 for the refresh.
                        ArrayList list = GuideType.getUserList(listType);
                        this.userInfo = userInfo;
                        this.listType = listType;
                        this.label = 4;
                        // label 4 is set before the call so that resumption skips straight to
                        // observer notification.
                        if (GuideType.refresh(instance, userInfo, list, this) == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // After the refresh, observers of list listType and of list 3 are told to
                    // update. The cached and pinned lists are then resubmitted with both flags
                    // false.
                    UserManager.INSTANCE.changeListenerCount(true);
                    GuideType instance = GuideType.INSTANCE;
                    Iterator iterator = GuideType.getObservers(instance, listType).iterator();
                    while (iterator.hasNext()) {
                        ((ListObserver) iterator.next()).onChanged();
                    }
                    Iterator iterator1 = GuideType.getObservers(instance, 3).iterator();
                    while (iterator1.hasNext()) {
                        ((ListObserver) iterator1.next()).onChanged();
                    }
                    GuideType.submitList(instance, GuideType.cachedUsers, GuideType.cachedObservers, false, false);
                    GuideType.submitList(instance, GuideType.pinnedUsers, GuideType.pinnedObservers, false, false);
                    // The analytics event uses the captured tags, the current page and the user's
                    // stat role.
                    AnalyticsTracker.trackFollow(this.$sourceTag, trace.PageTracker.currentPage(), userInfo.getStatUserRole(), this.$fromTag, this.$extraTag, this.$sessionId);
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Shared failure path: every caught exception lands here, and its message, or a
            // decoded fallback when null, goes to actionCallbacks.
            GuideType instance = GuideType.INSTANCE;
            ArrayList callbacks = GuideType.actionCallbacks;
            String message = error.getMessage();
            GuideType.notifyFailure(instance, callbacks, message == null ? StringDecoder.decode("") : message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
