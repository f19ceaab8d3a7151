/*
 * Bottom-anchored dialog fragment for a PK room, with wrap-content width, full height and no
 * background dim. bindData wires two image buttons to their click listeners: one starts a request
 * and one opens the record page. A status report is sent when content is ready. The fragment
 * listens for failure notifications and dismisses itself on a successful PK status result.
 * onDestroy also closes the separate lazily created dialog that the start listener shows.
 */
package app.liveroom.dialogs;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.R;

import org.greenrobot.eventbus.ThreadMode;

import app.event2.BindEventBus;
import app.message2.RequestSender;
import app.liveroom.model.NotificationCmdFailure;
import app.pk.cmd.PkStatusCmd;
import app.ui14.BaseDialogFragment;

@BindEventBus
public final class PkRoomDialog extends BaseDialogFragment {

    public static final class FragmentLauncher {
        /**
         * Skips a null, finishing or destroyed activity, since adding a fragment to it would be
         * pointless or fail.
         */
        public static void showInActivity(FragmentActivity activity) {
            if (activity == null) return;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The lookup uses the same tag as add. A repeated call therefore shows the existing
            // instance instead of adding a second one.
            Fragment existing = fm.findFragmentByTag(StringDecoder.StringDecoder.decode("PtgeRiEoolKmDroan"));
            if (existing != null) {
                transaction.show(existing);
            } else {
                transaction.add(new PkRoomDialog(), StringDecoder.StringDecoder.decode("PtgeRiEoolKmDroan"));
            }
            // Allowing state loss lets the commit go through after the activity has saved its
            // state, though the change may then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final float getDimAmount() {
        // A dim amount of zero leaves the content behind the dialog fully visible.
        return 0.0f;
    }

    public static final int MODE_NONE = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.s_z;
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void bindData() {
        ImageView showDialogView;
        View view = this.getRootView();
        // Each listener is attached only when the root view exists and the id resolves to a view;
        // otherwise that button stays without a handler.
        if (view != null && (showDialogView = (ImageView) view.findViewById(R.id.oqj)) != null) {
            showDialogView.setOnClickListener(new ShowDialogClickListener(showDialogView, this));
        }
        View view2 = this.getRootView();
        if (view2 != null) {
            ImageView openRecordView = (ImageView) view2.findViewById(R.id.oqc);
            if (openRecordView != null) {
                openRecordView.setOnClickListener(new OpenRecordClickListener(openRecordView, this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is the dialog the start listener shows before its request. It is dismissed here if
        // still showing, so it does not outlive the fragment.
        Dialog lazyDialog = getLazyDialog();
        if (lazyDialog != null) {
            if (lazyDialog.isShowing()) {
                Dialog lazyDialog2 = getLazyDialog();
                if (lazyDialog2 != null) {
                    lazyDialog2.dismiss();
                }
            }
        }
    }

    @Override
    public final void onContentReady() {
        RequestSender.sendStatusFortyTwo(StringDecoder.StringDecoder.decode("shwo"));
    }

    /**
     * Delivered on the main thread, so dismiss() runs on the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPKRoomEvent(NotificationCmdFailure notification) {
        PkStatusCmd cmd = null;
        // Only notifications with code 69636 are considered. A payload of any other type leaves
        // cmd null, and the dialog stays open unless isResultOk() returns true.
        if (notification.getCode() == 69636) {
            Object payload = notification.getPayload();
            if (payload instanceof PkStatusCmd) {
                cmd = (PkStatusCmd) payload;
            }
            if (cmd != null && cmd.isResultOk()) {
                dismiss();
            }
        }
    }
}
