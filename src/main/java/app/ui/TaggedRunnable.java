/*
 * Runs one of several deferred actions on a captured target, chosen by kind when the runnable
 * executes. Kind 0 selects a profile tab. Kinds 3 to 7 show a guide, dismiss a notification view,
 * clear a touch flag, rebuild a game web view or invoke a callback. Kinds 1, 2 and any other value
 * remove a scheduled task from its dispatcher. The target is cast inside each branch, so kind and
 * target must be paired correctly when the runnable is built.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import kotlin.jvm.functions.Function1;
import app.calltask.ProfileSection;
import app.dispatch.TaskDispatcher;
import app.live.gift2.TouchGestureHandler;
import app.live.room2.PipPermissionUtil;
import app.live.room5.GameFragment;
import app.live.room5.LiveWebViewClient;
import app.livecall.DebugFieldFormatter;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import app.settings4.GameType;
import app.signals.CallbackState;
import app.task.ScheduledTask;

import android.view.ViewGroup;

import com.prirerex.lib.offline_webview.web.OfflineWebView;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;
import com.prirerex.lite.vibe.app.internal.widget.NotificationInnerView;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int webViewHash = 0;
        androidx.fragment.app.FragmentActivity fallbackActivity = null;
        TabLayout tabLayout = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                UserProfileActivity userProfileActivity = (UserProfileActivity) obj;
                // Nothing happens when the activity has no entry section set.
                ProfileSection section = userProfileActivity.entryType;
                if (section != null) {
                    Logger.INSTANCE.d(StringDecoder.decode("UAfnotrecIs"), StringDecoder.decode("iI niTet:bnsofUar") + section);
                    int titleRes;
                    // Each listed section maps to the string resource of its tab title; any other
                    // section throws NoWhenBranchMatchedException.
                    switch (section) {
                        case Information:
                            titleRes = R.string.jrj;
                            break;
                        case Moment:
                            titleRes = R.string.qt_;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    List<Integer> list = userProfileActivity.tabTitles;
                    Integer valueOf = Integer.valueOf(titleRes);
                    // The tab index is the position of that title resource in tabTitles; a title
                    // missing from the list gives -1, and no tab is selected.
                    int indexOf = list.indexOf(valueOf);
                    if (indexOf >= 0) {
                        TabLayout tabLayout2 = userProfileActivity.tabLayout;
                        if (tabLayout2 != null) {
                            tabLayout = tabLayout2;
                        }
                        // getTabAt returns null for an index the TabLayout does not have, which
                        // also ends the branch without selecting anything.
                        TabLayout.Tab tabAt = tabLayout.getTabAt(indexOf);
                        if (tabAt != null) {
                            tabAt.select();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                GuideDialogKt.showGuideForCurrentActivity((GuideData) obj);
                return;
            case 4:
                NotificationInnerView.dismiss((NotificationInnerView) obj);
                return;
            case 5:
                ((TouchGestureHandler) obj).multiTouch = false;
                return;
            case 6:
                GameFragment gameFragment = (GameFragment) obj;
                int defaultCode = LiveWebViewClient.DEFAULT_CODE;
                int defaultMode = GameFragment.DEFAULT_MODE;
                // The old web view is destroyed and both it and the game container are emptied.
                // The web view and controller references are then cleared before createWebView
                // builds a replacement.
                OfflineWebView offlineWebView = gameFragment.webView;
                if (offlineWebView != null) {
                    offlineWebView.destroy();
                }
                ViewGroup viewGroup = gameFragment.webView;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    ViewGroup viewGroup2 = gameFragment.gameContainer;
                    (viewGroup2 != null ? viewGroup2 : null).removeAllViews();
                }
                gameFragment.webView = null;
                gameFragment.gameController = null;
                gameFragment.createWebView();
                GameInfo gameInfo = gameFragment.gameInfo;
                GameType gameType;
                // When there is no game info or no game type, GameType.NONE is loaded.
                if (gameInfo == null || (gameType = gameInfo.getGameType()) == null) {
                    gameType = GameType.NONE;
                }
                gameFragment.loadGame(gameType);
                androidx.fragment.app.FragmentActivity hostActivity = gameFragment.hostActivity;
                // When isInPipMode reports true for the host activity, the new web view is paused
                // right after the game loads.
                if (PipPermissionUtil.isInPipMode(hostActivity != null ? hostActivity : fallbackActivity)) {
                    gameFragment.pauseWebView(false);
                }
                Logger logger = Logger.INSTANCE;
                String tag = StringDecoder.decode("xoa-mtGnasrmCemhmFeogn");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("re ble o= edivaww"));
                BaseWebView baseWebView = gameFragment.webView;
                // The logged value is the hash code of the newly created web view, or 0 if none
                // exists.
                if (baseWebView != null) {
                    webViewHash = baseWebView.hashCode();
                }
                DebugFieldFormatter.appendIntAndLog(sb, webViewHash, tag);
                return;
            case 7:
                Function1 callback = (Function1) obj;
                CallbackState state = CallbackState.INSTANCE;
                // The callback always receives Boolean.TRUE.
                callback.invoke(Boolean.TRUE);
                return;
            default:
                ScheduledTask scheduledTask = (ScheduledTask) obj;
                ((TaskDispatcher) scheduledTask.taskRunner).removeTask(scheduledTask);
                return;
        }
    }
}
