package app.ui11;

import android.view.View;

import app.ui14.BaseActivity;
import StringDecoder.StringDecoder;
import app.account.settings.TabbedFragment;
import app.analytics4.EventBuilder;
import app.selnorel.RecoVideoViewHolder;
import app.selnorel.ReportCallback;
import log.api.Analytics;
import androidx.fragment.app.FragmentActivity;
import com.prirerex.lite.vibe.app.internal.dialog.ReportDialog;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * Four branches of {@link ClickHandler#onClick} moved unchanged here: the
 * tree builds ClickHandler only as kinds 2 (TextInputActivity), 4 (RankTabClickListener), 5 (PermissionDialogUtils)
 * and 6 (CallStatusFragment). Kind 0 casts to app.account.settings.TabbedFragment and kind 3 to
 * app.selnorel.RecoVideoViewHolder / ReportDialog (declared nowhere); kind 7 and the default branch call
 * PictureSelector's and the NIM kit's shrunk internals ({@code PictureExternalPreviewActivity.e2},
 * {@code MsgViewHolderBase.h1}). The imports only these branches used moved with them. This file stays out of the
 * build.
 */
final class ClickHandlerInternals {

    static void onClickKinds(int kind, Object target, View view) {
        switch (kind) {
            case 0:
                BaseActivity tabbedActivity = (TabbedFragment) target;
                int defaultIndex = TabbedFragment.DEFAULT_INDEX;
                tabbedActivity.onBackPressed();
                return;
            case 3:
                RecoVideoViewHolder holder = (RecoVideoViewHolder) target;
                String eventValue = StringDecoder.decode("Vedoi");
                RecoVideoEntity recoVideoEntity = holder.video;
                String uid;
                // A missing entity or a null uid falls back to a decoded default, so the dialog
                // and callback never get a null uid.
                if (recoVideoEntity == null || (uid = recoVideoEntity.getUid()) == null) {
                    uid = StringDecoder.decode("");
                }
                EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ipcekroltr_ocbn_xi"));
                eventBuilder.putParam(StringDecoder.decode("frmo"), eventValue);
                // The analytics event goes out before the dialog is shown.
                Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                FragmentActivity hostActivity = holder.activity;
                ReportDialog.show(hostActivity == null ? null : hostActivity, uid, new ReportCallback(eventValue, uid));
                return;
            case 7:
                ((PictureExternalPreviewActivity.e2) target).this$0.finish();
                return;
            default:
                MsgViewHolderBase.h1((MsgViewHolderBase) target, view);
                return;
        }
    }
}
