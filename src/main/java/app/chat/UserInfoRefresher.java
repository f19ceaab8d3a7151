/*
 * Reacts to each emitted UserInfo for the chat page. A blocked user is shown a toast, their uid is
 * added to BlockedUsers.uids, and an IndirectTarget with the screen type and user id is posted on
 * the EventBus, after which the method returns. For other users it fills the title view's default
 * view. Ordinary accounts get name, online status, avatar and the trader icon. Special, official,
 * campaign, interactive and game accounts get a reduced header with only a subtitle. Last, unless
 * the view model reports a special user or a locked seat, it refreshes the user info and starts
 * AccountFlowUpdater.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.call.ui.UserViewBinder;
import app.core4.AppResources;
import app.core4.LevelIcons;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.core4.UserConfigProvider;
import app.chat.sayhi.AccountFlowUpdater;
import app.chat.sayhi.ChatViewModel;
import app.dispatch2.AppUtils;
import app.chat.model.ChatScreenTarget;
import app.event2.EventBus;
import app.ui12.ViewAndNetUtil;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.design.component.image.RoundImageView;
import com.prirerex.lite.vibe.app.internal.dialog.BlockedUsers;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;
import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleDefaultView;
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView;

import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserInfoRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted UserInfo, set by create and read once by invokeSuspend.
     */
    public Object userInfo;
    public final ChatFragment2 chatPage;

    public UserInfoRefresher(ChatFragment2 chatPage, Continuation<? super UserInfoRefresher> completion) {
        super(2, (Continuation) completion);
        this.chatPage = chatPage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UserInfoRefresher refresher = new UserInfoRefresher(chatPage, (Continuation) completion);
        refresher.userInfo = value;
        return (Continuation<Unit>) (Continuation) refresher;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((UserInfoRefresher) (Object) create((UserInfo) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Cast without a null check; user is read straight away for logging.
        UserInfo user = (UserInfo) this.userInfo;
        Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("CenetFtmrrcngahaSe"), StringDecoder.StringDecoder.decode("uutreSt 1ass") + user.getUserStatus());
        boolean blocked = user.isBlocked();
        ChatFragment2 chatPage = this.chatPage;
        if (blocked) {
            // A blocked user is remembered and the chat screen is left
            Lazy lazyValue = ToastHelper.lazyHolder;
            ToastHelper.show(chatPage.getString(com.prirerex.lite.vibe.app.R.string.jjs));
            // The uid is recorded before the navigation event is posted.
            BlockedUsers.uids.add(user.getUid());
            EventBus bus = EventBus.INSTANCE;
            int code = ChatFragment2.ZERO_CODE;
            ChatScreenType screenType = chatPage.getChatViewModel().getScreenType();
            String userId = chatPage.getChatViewModel().getUserId();
            // A null user id becomes a decoded default, so IndirectTarget always gets a string.
            String userIdOrEmpty = userId == null ? StringDecoder.StringDecoder.decode("") : userId;
            EventBus.post(new ChatScreenTarget.IndirectTarget(screenType, userIdOrEmpty));
            // Returning here skips the title setup and the refresh below.
            return Unit.INSTANCE;
        }
        ChatTitleView titleView = chatPage.titleView;
        if (titleView != null) {
            ChatTitleDefaultView defaultView = titleView.defaultView;
            defaultView.getClass();
            MutableStateFlow<UserConfigData> configFlow = UserConfigProvider.configFlow;
            // Special uid status is decided by UserConfigProvider, apart from the user's own
            // flags.
            boolean isSpecial = UserConfigProvider.isSpecialUid(user.getUid());
            boolean trueFlag = true;
            // This branch runs only when the uid is not special and the user is none of official,
            // campaign, interactive or game.
            if (!isSpecial && !user.isOfficialUser() && !user.isCampaignUser() && !user.isInteractiveUser() && !user.isGameUser()) {
                if (AppUtils.isCurrentUserInterviewee()) {
                    // For an interviewee current user, closeIcon is made VISIBLE, and the level
                    // icon is then loaded into the same closeIcon view.
                    ImageView closeIcon = defaultView.closeIcon;
                    (closeIcon == null ? null : closeIcon).setVisibility(0);
                    List<LevelConfig> levels = LevelIcons.primaryLevels;
                    int level = user.getLevel();
                    boolean notUser = !user.isUser();
                    ImageView levelIcon = defaultView.closeIcon;
                    LevelIcons.loadLevelIcon(level, levelIcon == null ? null : levelIcon, notUser);
                }
                TextView titleText = defaultView.titleText;
                (titleText == null ? null : titleText).setText(user.getDisplayName());
                defaultView.setOnlineStatus(user.getUserOnlineStatus());
                RoundImageView avatar = defaultView.avatar;
                UserViewBinder.setAvatarByStatus(avatar == null ? null : avatar, user);
                ImageView moreIconView = defaultView.moreIcon;
                // The more icon is visible only when the user is a trader and trader mode is
                // enabled; otherwise it is gone.
                ViewAndNetUtil.setVisibleOrGone(moreIconView == null ? null : moreIconView, !user.isTrader() || !UserConfigProvider.isTraderEnabled() ? false : trueFlag);
            } else {
                // Reduced header: report icon, title, avatar and online status icon become
                // INVISIBLE, so they still take space, while the divider becomes GONE.
                ImageView reportIcon = defaultView.reportIcon;
                (reportIcon == null ? null : reportIcon).setVisibility(4);
                View dividerView = defaultView.dividerView;
                (dividerView == null ? null : dividerView).setVisibility(8);
                View titleTextView = defaultView.titleText;
                (titleTextView == null ? null : titleTextView).setVisibility(4);
                View avatarView = defaultView.avatar;
                (avatarView == null ? null : avatarView).setVisibility(4);
                ImageView onlineStatusIcon = defaultView.onlineStatusIcon;
                (onlineStatusIcon == null ? null : onlineStatusIcon).setVisibility(4);
                TextView subtitleText = defaultView.subtitleText;
                if (subtitleText == null) {
                    subtitleText = null;
                }
                String displayText;
                // For a special uid, the subtitle depends on whether the current user is a leader.
                // For other special accounts it shows the display name.
                if (isSpecial) {
                    UserManager.instance.getClass();
                    UserInfo info = UserManager.getCurrentUser();
                    displayText = info != null && info.isLeader() ? AppResources.getString5(com.prirerex.lite.vibe.app.R.string.jaq)
                            : AppResources.getString5(com.prirerex.lite.vibe.app.R.string.jax);
                } else {
                    displayText = user.getDisplayName();
                }
                subtitleText.setText(displayText);
            }
        }
        // The refresh runs whether or not the title view exists, but only for non-special users
        // whose seat is not locked.
        if (!chatPage.getChatViewModel().isSpecialUser() && !chatPage.getChatViewModel().isSeatLocked()) {
            chatPage.getChatViewModel().refreshUserInfo();
            ChatViewModel viewModel = chatPage.getChatViewModel();
            // AccountFlowUpdater runs in the view model's scope, so it is cancelled when the view
            // model is cleared, not when this collector ends.
            StringDecoder.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AccountFlowUpdater(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
