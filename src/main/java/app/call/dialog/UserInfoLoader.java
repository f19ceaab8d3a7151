/*
 * Fills the call chat screen with the peer's profile. It first sets the fragment's user info to
 * the current user. It then runs UserInfoFetcher on the IO dispatcher and stores the returned
 * UserInfo in the fragment's peerUserInfo. With a non-null peer it loads the avatar, sets the chat
 * frame, nickname, rank icon, follow icon and top-bar width, passes the peer to an open gift
 * panel, and finally calls onCallStart. With a null peer it stops after storing null.
 */
package app.call.dialog;

import app.chat.GiftPanelFragment;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo;

import app.svga.CommonUtils;
import app.core4.LevelIcons;
import app.user3.UserManager;
import app.call.state.CallState;
import app.live.gift2.GiftSendPresenter;
import app.settings4.CallScene;
import app.image5.ImageLoader;
import app.ui12.ViewAndNetUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class UserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keeps the fragment across the withContext suspension so the result can be written to it on
     * resume; it is set just before the suspension point.
     */
    public CallChatFragment translateViewModel;
    /**
     * 0 before the fetch, 1 after resuming from withContext; any other value throws.
     */
    public int label;
    public final CallChatFragment fragment;

    public UserInfoLoader(CallChatFragment holder, Continuation<? super UserInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoLoader(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserInfoLoader) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        GiftPanelFragment giftPanel = null;
        CallChatFragment holder = this.fragment;
        CallChatFragment target;
        // Resumed path: the fragment saved before suspending is the one that receives the result.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            target = this.translateViewModel;
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            // The current user is set before the fetch, so the fragment already holds it while the
            // peer's info is loading.
            holder.setUserInfo(UserManager.getCurrentUser());
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            UserInfoFetcher fetcher = new UserInfoFetcher(holder, null);
            this.translateViewModel = holder;
            this.label = 1;
            // withContext runs the fetcher on the IO dispatcher and resumes this coroutine in its
            // own context with the fetcher's return value.
            $result = BuildersKt.withContext(dispatcher, fetcher, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
            target = holder;
        }

        // A null result is stored as is and skips every update below, including onCallStart.
        target.peerUserInfo = (UserInfo)$result;
        UserInfo peerUserInfo = holder.peerUserInfo;
        if (peerUserInfo != null) {
            Activity activity = holder.hostActivity;
            ImageView avatarView = holder.getCoinIcon();
            // The avatar load is skipped when the activity or the avatar view is missing, or when
            // the activity is destroyed.
            if (activity != null && avatarView != null && !activity.isDestroyed()) {
                ImageLoader.loadWithPlaceholder(activity, avatarView, peerUserInfo.getAvatarUrl(), 0.0F, 0, 0, false, false, 248);
            }

            holder.getChatAdapter().chatFrame = peerUserInfo.getChatFrame();

            TextView nameView = holder.getDurationText();
            if (nameView != null) {
                nameView.setText(peerUserInfo.getNickNameForShow());
            }

            ImageView rankIcon = holder.rankIcon;
            if (rankIcon != null) {
                // The rank icon is shown only for a level of 0 or more; a negative level sets it
                // to gone.
                ViewAndNetUtil.setVisibleOrGone(rankIcon, peerUserInfo.getLevelV2() >= 0);
            }

            int levelV2 = peerUserInfo.getLevelV2();
            boolean anchor = peerUserInfo.isAnchor();
            LevelIcons.loadLevelIcon(levelV2, holder.rankIcon, anchor);
            // Labelled block: the follow icon is shown and the top bar set to 146 dp only when
            // isArrow is false for the follow status and the call scene is not Interview. A
            // missing call state or extra info counts as not Interview. Every other case falls
            // through, hides the icon and uses 110 dp.
            followUi: {
                if (!CommonUtils.isArrow(peerUserInfo.getFollowStatus())) {
                    CallState viewModel = holder.getCallState();
                    if ((viewModel != null && viewModel.extraInfo != null ? viewModel.extraInfo.getCallScene() : null) != CallScene.Interview) {
                        ImageView followView = holder.getFollowIcon();
                        if (followView != null) {
                            ViewAndNetUtil.setVisibleOrGone(followView, true);
                        }

                        View boostLeftView = holder.getTopBar();
                        if (boostLeftView != null) {
                            ViewGroup.LayoutParams layoutParams = boostLeftView.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.width = (int)ViewAndNetUtil.dpToPx(146);
                            }
                        }
                        break followUi;
                    }
                }

                ImageView followView = holder.getFollowIcon();
                if (followView != null) {
                    ViewAndNetUtil.setVisibleOrGone(followView, false);
                }

                View boostLeftView = holder.getTopBar();
                if (boostLeftView != null) {
                    ViewGroup.LayoutParams layoutParams = boostLeftView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = (int)ViewAndNetUtil.dpToPx(110);
                    }
                }
            }

            FragmentActivity hostActivity = holder.hostActivity;
            if (hostActivity != null) {
                String tag = StringDecoder.decode("ggitrffa_");
                // The gift panel is looked up by fragment tag; any fragment found that is not a
                // GiftPanelFragment is ignored.
                Fragment found = hostActivity.getSupportFragmentManager().findFragmentByTag(tag);
                if (found != null && found instanceof GiftPanelFragment) {
                    giftPanel = (GiftPanelFragment)found;
                }

                if (giftPanel != null) {
                    // The panel's mic gift user is replaced with one built from the peer, and the
                    // floating controller, when present, receives that same object.
                    MicGiftUserInfo micGiftUser = giftPanel.micGiftUser = new MicGiftUserInfo(peerUserInfo);
                    GiftSendPresenter controller = giftPanel.floatingGiftController;
                    if (controller != null) {
                        controller.setMicUser(micGiftUser);
                    }
                }
            }

            // onCallStart runs last, after the views and the gift panel have been updated with the
            // peer.
            holder.onCallStart();
        }

        return Unit.INSTANCE;
    }
}
