/*
 * Runs one deferred action chosen by an integer id against a target object supplied at
 * construction. run casts the target to the type its id expects and then updates a view, a
 * presenter's state, a web view or cache counters. Ids with no case of their own, including 2 and
 * 5, go to the default branch. A target of the wrong type for its id fails with
 * ClassCastException.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.game.web.SuperWinActivity;
import app.live.pk.PkRankPanel;
import app.live.room2.LiveRoomPresenter;
import app.live.room2.LiveWallPresenter;
import app.live.room3.FaceDetectPresenter;
import app.live.listeners.SessionTracker;
import app.live.model2.ResultWrapper;
import app.util3.AppUtils;
import app.core4.Logger;
import app.game.FeatureBridge;
import app.core.FileCache;
import app.coin.dialog.BaseRechargeDialog;
import app.image5.ImageLoader;
import app.ui12.ActivityHelper;
import app.ui12.ViewAndNetUtil;
import display.DisplayInfo;
import logging.LogHelper;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.fI;

import com.prirerex.lite.vibe.app.internal.widget.user.UserGalleryRow;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Deferred task that runs one of several UI, logging or cache actions on {@code target},
 * selected by {@code id}.
 */
public final class LiveActionTask implements Runnable {

    /**
     * Fixed at construction and selects the branch of run.
     */
    public final int id;

    /**
     * Its runtime type must match the id; case 10 casts this field directly.
     */
    public final Object target;

    public LiveActionTask(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.id;
        Object target = this.target;
        switch (i) {
            case 0:
                ((SuperWinActivity) target).setFinishPending(true);
                return;
            case 1:
                throw null;
            case 3:
                UserGalleryRow.refreshArrows((UserGalleryRow) target);
                return;
            case 4:
                PkRankPanel pkRankPanel = (PkRankPanel) target;
                // getLocationInWindow fills x then y; only the y offset is used.
                int[] iArr = new int[2];
                pkRankPanel.leftRankList.getLocationInWindow(iArr);
                int i2 = iArr[1];
                // A y of 0 is treated as not yet laid out and uses 360 dp in pixels. Otherwise the
                // height below the list plus the status bar is used; for example, screenHeight
                // 2400, y 1800 and a status bar of 80 give 680.
                pkRankPanel.rankRound = i2 == 0 ? (int) ViewAndNetUtil.dpToPx(360) : (DisplayInfo.screenHeight - i2) + ActivityHelper.getStatusBarHeight(pkRankPanel.host);
                return;
            case 6:
                String str = LiveRoomPresenter.logTag;
                ((Function0<?>) target).invoke();
                return;
            case 7:
                LiveWallPresenter liveWallPresenter = (LiveWallPresenter) target;
                String str2 = LiveWallPresenter.TAG;
                // Within 0 to 350 ms of creation the action is rescheduled to land about 400 ms
                // after creation; for example, 100 ms elapsed schedules a retry in 300 ms. A
                // negative elapsed time proceeds at once.
                long currentTimeMillis = System.currentTimeMillis() - liveWallPresenter.createdAt;
                if (0 <= currentTimeMillis && currentTimeMillis < 351) {
                    liveWallPresenter.scheduleRetry(400 - currentTimeMillis);
                    return;
                }
                UserInfo curModel = liveWallPresenter.blurLayout.getCurModel();
                String uid = curModel != null ? curModel.getUid() : null;
                // Null uid, liveId and from are each replaced with a decoded default, so the
                // title, params and wrapper never receive null.
                if (uid == null) {
                    uid = StringDecoder.decode("");
                }
                liveWallPresenter.roomViewModel.titleText.setValue(uid);
                String liveId = curModel != null ? curModel.getLiveId() : null;
                if (liveId == null) {
                    liveId = StringDecoder.decode("");
                }
                BaseRoomParams baseRoomParams = liveWallPresenter.roomParams;
                if (baseRoomParams != null) {
                    baseRoomParams.setLiveId(liveId);
                }
                // Static field, so the value is seen by any later reader of
                // SessionTracker.entryType.
                SessionTracker.entryType = StringDecoder.decode("setrie_wnp");
                BaseRoomParams baseRoomParams2 = liveWallPresenter.roomParams;
                String from = baseRoomParams2 != null ? baseRoomParams2.getFrom() : null;
                if (from == null) {
                    from = StringDecoder.decode("");
                }
                ResultWrapper resultWrapper = new ResultWrapper(from, curModel);
                Logger logger2 = Logger.Logger;
                StringBuilder sb = new StringBuilder(StringDecoder.decode("dhsmRtico-qow "));
                sb.append(uid);
                logger2.d(LiveWallPresenter.TAG, sb.toString());
                AppUtils.notifyActivityClosed(liveWallPresenter.host, resultWrapper, true);
                // Set only after the close notification is sent; the early retry return leaves it
                // unchanged.
                liveWallPresenter.enabled = true;
                return;
            case 8:
                FaceDetectPresenter faceDetectPresenter = (FaceDetectPresenter) target;
                if (!faceDetectPresenter.hasFace) {
                    // The refresh may change hasFace, so the hint update and logging below read
                    // the refreshed value.
                    faceDetectPresenter.refreshFaceCheckState();
                    Logger logger3 = Logger.Logger;
                    LogHelper.appendAndLog(new StringBuilder(StringDecoder.decode("crm=aacnekcieHTkaFhs,gIsc")), faceDetectPresenter.hasFace, FaceDetectPresenter.TAG);
                }
                faceDetectPresenter.updateNoFaceHint(faceDetectPresenter.hasFace);
                Logger logger4 = Logger.Logger;
                fI.appendFlagAndLog(new StringBuilder(StringDecoder.decode("ceecaleRHcbhaemcaann FFksu=")), faceDetectPresenter.hasFace, logger4, FaceDetectPresenter.TAG);
                // Once a face is present, the mask, avatar and countdown are left untouched.
                if (faceDetectPresenter.hasFace) {
                    return;
                }
                ViewAndNetUtil.setVisibleOrGone(faceDetectPresenter.maskView, faceDetectPresenter.showNoFaceHint);
                fI.appendFlagAndLog(new StringBuilder(StringDecoder.decode("so ropcwIUhniTAsh")), faceDetectPresenter.showNoFaceHint, logger4, FaceDetectPresenter.TAG);
                if (faceDetectPresenter.showNoFaceHint) {
                    String avatarUrl = faceDetectPresenter.resolveAvatarUrl();
                    ImageLoader.INSTANCE.loadSizedWithDefaults(faceDetectPresenter.avatarView, avatarUrl, FaceDetectPresenter.avatarPlaceholderRes, false);
                    // Pending countdown callbacks are removed before ticking so that two
                    // countdowns do not run at once.
                    faceDetectPresenter.mainHandler.removeCallbacks(faceDetectPresenter.countdownTask);
                    faceDetectPresenter.tickCountdown();
                    // Counts how many times the no-face hint path has run.
                    faceDetectPresenter.statusCode++;
                    return;
                }
                // Taken when there is no face but the hint is not shown.
                faceDetectPresenter.recoverCountdown();
                return;
            case 9:
                FeatureBridge featureBridge2 = (FeatureBridge) target;
                String str3 = StringDecoder.decode("jpGan):(ovnisemariMcat");
                Logger logger5 = Logger.Logger;
                logger5.d(featureBridge2.bridgeName, StringDecoder.decode("calsjl  ") + str3);
                // The decoded string is logged and then passed straight to loadUrl.
                featureBridge2.webView.loadUrl(str3);
                return;
            case 10:
                FileCache.CacheDirectory cacheDirectory = (FileCache.CacheDirectory) this.target;
                File[] listFiles = cacheDirectory.cacheDir.listFiles();
                // listFiles returns null when the directory cannot be listed; the counters are
                // then left as they were.
                if (listFiles != null) {
                    int i3 = 0;
                    int length = listFiles.length;
                    int i4 = 0;
                    int i5 = 0;
                    while (i4 < length) {
                        File file = listFiles[i4];
                        // Running total of file lengths; for example, files of 100, 200 and 300
                        // bytes give 600 with a count of 3.
                        int length2 = (int) (file.length() + i5);
                        i3++;
                        // Records each file's last-modified time, overwriting any earlier entry
                        // for the same file.
                        cacheDirectory.fileTimes.put(file, Long.valueOf(file.lastModified()));
                        i4++;
                        i5 = length2;
                    }
                    // Both counters are set only after the whole listing is scanned, so readers
                    // never see a partial total from this pass.
                    cacheDirectory.totalSize.set(i5);
                    cacheDirectory.fileCount.set(i3);
                    return;
                }
                return;
            default:
                MessageListPanelEx.cv((MessageListPanelEx) target);
        }
    }
}
