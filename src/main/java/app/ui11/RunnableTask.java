package app.ui11;

import app.account.settings.ArticleListFragment;
import app.calltask.AppConfig;
import app.display.DisplayUtils;
import textutil.PairAppender;
import app.chatroom2.SocialGameHost;
import app.io.IoUtils;
import app.live.model.RoomInfo;
import app.live.room5.LiveRoomFragment4;
import app.live.room2.LiveRoomRtcPresenter;
import app.live.room3.LiveRoomView;
import app.live.rtc.RtcManager;
import app.core4.Logger;
import app.strings.BuilderTail;
import StringDecoder.StringDecoder;
import app.view.ViewUtilsKt;
import app.upload4.BlockListViewModel;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.game.SocialGameViewGroup;

import java.io.InputStream;
import java.util.HashMap;

/**
 * One Runnable class serves several screens: `kind` picks the branch, and `target` must be the
 * type that branch casts to.
 */
public final class RunnableTask implements Runnable {

    public final int kind;

    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArticleListFragment articleListFragment = (ArticleListFragment) target;
                SwipeRefreshLayout swipeRefreshLayout = articleListFragment.swipeRefresh;
                swipeRefreshLayout = swipeRefreshLayout == null ? null : swipeRefreshLayout;
                // The spinner is shown before the refresh is requested, so it is already visible
                // while the request runs.
                swipeRefreshLayout.setRefreshing(true);
                BlockListViewModel blockListViewModel = articleListFragment.viewModel;
                (blockListViewModel != null ? blockListViewModel : null).refreshBlocks(true, true);
                return;
            case 1:
                InputStream stream = (InputStream) target;
                HashMap cache = com.airbnb.lottie.Dz_2.h1;
                IoUtils.closeQuietly(stream);
                return;
            case 2:
                SocialGameHost gameHost = (SocialGameHost) target;
                SocialGameViewGroup socialGameViewGroup = gameHost.gameView;
                // Without a game view the task does nothing.
                if (socialGameViewGroup != null) {
                    socialGameViewGroup.bindGame(gameHost.gameId, false);
                }
                return;
            case 3:
                View clickableView = (View) target;
                // Restores clicks on a view that was made unclickable earlier.
                clickableView.setClickable(true);
                return;
            case 4:
                LiveRoomFragment4 liveRoomFragment = (LiveRoomFragment4) target;
                int placeholderId = LiveRoomFragment4.PLACEHOLDER_ID;
                // A failure while setting up the children is printed and kept inside run(), so the
                // posted task does not throw.
                try {
                    liveRoomFragment.setupChildren(StringDecoder.decode("pyleadtseDo"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                LiveRoomRtcPresenter presenter = (LiveRoomRtcPresenter) target;
                Logger logger = Logger.INSTANCE;
                Logger.log(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("iaRgiAnrmJAtiodoonno"));
                AppConfig appConfig = AppConfig.INSTANCE;
                appConfig.getClass();
                // While AppConfig reports active, the room is not entered and only a log line is
                // written.
                if (AppConfig.isActive()) {
                    Logger.log(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("igd Cniaerslgilon"));
                    return;
                }
                RtcManager rtcManager = RtcManager.INSTANCE;
                RoomInfo roomInfo = presenter.roomInfo;
                // Local audio is muted only when room info exists and its active flag is set.
                rtcManager.muteLocalAudioStream(roomInfo != null ? roomInfo.active : false);
                rtcManager.addCallBack(presenter.rtcCallback);
                String roomType = presenter.roomType;
                RtcManager.enteringRoom.set(false);
                rtcManager.rtcEnterRoom(roomType, null);
                return;
            default:
                LiveRoomView liveRoomView = (LiveRoomView) target;
                // A missing videoRoot counts as 0 for both top and height.
                int top = liveRoomView.videoRoot != null ? (int) liveRoomView.videoRoot.getY() : 0;
                int height = liveRoomView.videoRoot != null ? liveRoomView.videoRoot.getHeight() : 0;
                int extra = (int) DisplayUtils.toPx(20);
                // Example: top 100, height 600 and toPx(20) giving 60 make a margin of 760.
                int margin = top + height + extra;
                Logger debugLogger = Logger.INSTANCE;
                StringBuilder builder = new StringBuilder();
                PairAppender.append("mpo=rniaTg", builder, margin, ", =y", top);
                String message = BuilderTail.finish(" hithe=g", builder, height);
                debugLogger.d(LiveRoomView.TAG, message);
                // A margin of zero or less leaves both preview containers as they are.
                if (margin <= 0) {
                    return;
                }
                ViewGroup localPreviewContainer = liveRoomView.localPreviewContainer;
                if (localPreviewContainer != null) {
                    // Both containers get the same margin value.
                    ViewUtilsKt.setTopMargin(localPreviewContainer, margin);
                }
                ViewGroup remotePreviewContainer = liveRoomView.remotePreviewContainer;
                if (remotePreviewContainer != null) {
                    ViewUtilsKt.setTopMargin(remotePreviewContainer, margin);
                }
                return;
        }
    }
}
