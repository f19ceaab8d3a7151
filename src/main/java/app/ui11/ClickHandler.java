package app.ui11;

import app.account.preview.MediaPreviewActivity;
import app.account.settings.TabbedFragment;
import app.analytics4.EventBuilder;
import app.appinput.TextInputActivity;
import app.ui14.BaseActivity;
import app.call.ui5.CallStatusFragment;
import app.device3.RomDetector;
import app.selnorel.RecoVideoViewHolder;
import app.selnorel.ReportCallback;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import log.api.Analytics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.internal.dialog.ReportDialog;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * One listener class serves several screens: `kind` picks the branch, and `target` must be the
 * type that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0–7 falls through to the default branch, which expects a
        // MsgViewHolderBase.
        switch (kind) {
            case 0:
                BaseActivity tabbedActivity = (TabbedFragment) target;
                int defaultIndex = TabbedFragment.DEFAULT_INDEX;
                tabbedActivity.onBackPressed();
                return;
            case 1:
                MediaPreviewActivity previewActivity = (MediaPreviewActivity) target;
                // In preview-only mode the user is asked before leaving; otherwise the activity
                // closes at once.
                if (previewActivity.isPreviewOnly) {
                    previewActivity.showExitDialog();
                } else {
                    previewActivity.finish();
                }
                return;
            case 2:
                BaseActivity textInputActivity = (TextInputActivity) target;
                int defaultValue = TextInputActivity.DEFAULT_VALUE;
                textInputActivity.onBackPressed();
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
            case 4:
                Context context = (Context) target;
                try {
                    // The intent is sent only on devices the detector matches; on others the click
                    // does nothing.
                    if (RomDetector.isTargetManufacturer()) {
                        Intent intent = new Intent();
                        intent.setAction(StringDecoder.decode("meoEOtnMua_R.PiiDt_nEtiP.nicPTIA.R"));
                        intent.addCategory(StringDecoder.decode("aiaDdeoLngTn.iertoytUEc.rA.dFtn"));
                        intent.putExtra(StringDecoder.decode("egaxmaerkptn_"), context.getPackageName());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.e(StringDecoder.decode("BngaePrkuocdr"), StringDecoder.decode("tgo tlfnisieSat:") + e.getMessage());
                    e.printStackTrace();
                }
                return;
            case 5:
                RtlDialog dialog = (RtlDialog) target;
                dialog.cancel();
                return;
            case 6:
                CallStatusFragment callStatusFragment = (CallStatusFragment) target;
                callStatusFragment.logCallStart();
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
