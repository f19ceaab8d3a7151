/*
 * Runs one of several deferred UI actions chosen by kind, casting target to the type that kind
 * needs. Kind 0 starts the refresh spinner and reloads block data, 2 rebinds the social game view,
 * and 3 makes a view clickable again. Any other kind moves the call preview containers below the
 * video area. All work happens in run, so the caller chooses when it executes by where it posts
 * the task.
 */
package app.ui11;

import app.account.settings.ArticleListFragment;
import app.display.DisplayUtils;
import textutil.PairAppender;
import app.chatroom2.SocialGameHost;
import app.live.room3.LiveRoomView;
import app.core4.Logger;
import app.text.LogChain;
import StringDecoder.StringDecoder;
import app.view.ViewUtilsKt;
import app.upload4.BlockListViewModel;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.game.SocialGameViewGroup;

import java.util.HashMap;

public final class RunnableTask implements Runnable {

    /**
     * Kind 1 has no case of its own and falls into the default branch, as does any value above 3.
     */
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
                // The spinner is shown before refreshBlocks so loading is visible while the block
                // data reloads.
                swipeRefreshLayout.setRefreshing(true);
                BlockListViewModel blockListViewModel = articleListFragment.getViewModel();
                (blockListViewModel != null ? blockListViewModel : null).refreshBlocks(true, true);
                return;
            case 2:
                SocialGameHost gameHost = (SocialGameHost) target;
                SocialGameViewGroup socialGameViewGroup = gameHost.getGameView();
                if (socialGameViewGroup != null) {
                    // bindGame gets the host's current game id and false; nothing happens when the
                    // host has no game view.
                    socialGameViewGroup.bindGame(gameHost.getGameId(), false);
                }
                return;
            case 3:
                View clickableView = (View) target;
                clickableView.setClickable(true);
                return;
            default:
                LiveRoomView liveRoomView = (LiveRoomView) target;
                // Without a video root, top and height are 0, so the margin is only the converted
                // extra of 20.
                int top = liveRoomView.getVideoRoot() != null ? (int) liveRoomView.getVideoRoot().getY() : 0;
                int height = liveRoomView.getVideoRoot() != null ? liveRoomView.getVideoRoot().getHeight() : 0;
                int extra = (int) DisplayUtils.toPx(20);
                // The margin is the bottom edge of the video root plus the extra: y 100, height
                // 500 and an extra of 60 px give 660.
                int margin = top + height + extra;
                Logger debugLogger = Logger.INSTANCE;
                StringBuilder builder = new StringBuilder();
                PairAppender.append("mpo=rniaTg", builder, margin, ", =y", top);
                String message = LogChain.withCode(" hithe=g", builder, height);
                debugLogger.d(LiveRoomView.TAG2, message);
                // A margin of zero or less leaves both containers as they are; the values are
                // still logged above.
                if (margin <= 0) {
                    return;
                }
                ViewGroup localPreviewContainer = liveRoomView.getLocalPreviewContainer();
                if (localPreviewContainer != null) {
                    // Both preview containers get the same top margin, so they start just under
                    // the video area.
                    ViewUtilsKt.setTopMargin(localPreviewContainer, margin);
                }
                ViewGroup remotePreviewContainer = liveRoomView.getRemoteVideoContainer();
                if (remotePreviewContainer != null) {
                    ViewUtilsKt.setTopMargin(remotePreviewContainer, margin);
                }
                return;
        }
    }
}
