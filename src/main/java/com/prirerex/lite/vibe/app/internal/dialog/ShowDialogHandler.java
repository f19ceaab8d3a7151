/*
 * Shows a centred dialog for a NumCmd notice through the dialog-chain strategy and makes the
 * calling coroutine wait on it. data must be a NumCmd or the cast fails. The wait is built on a
 * cancellable continuation whose getResult is returned, and that result is false at once when the
 * host is finishing.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.R;

import app.ui12.ActivityHelper;
import app.core4.AppResources;
import app.core4.DialogFactory;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import app.message2.AnalyticsTracker;
import app.live.notice.NumCmd;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import app.dialog.internal.ViewUtils;

public final class ShowDialogHandler implements DialogChain.DialogStrategy {
    public static final ShowDialogHandler INSTANCE = new ShowDialogHandler();

    @Override
    public Object show(FragmentActivity host, Object data, DialogContinuation continuation) {

        NumCmd model = (NumCmd) data;

        CancellableContinuationImpl next = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuationImpl cont = next;
        cont.initCancellability();
        GuideDialogKt.pendingDismiss = false;

        final View view = host.getLayoutInflater().inflate(R.layout.mar, null);
        RtlDialog dialog = DialogFactory.showCenterDialog(host, view, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvScan = (TextView) view.findViewById(R.id.h01);
        // The label is a resource string followed by a fixed suffix and the number from the
        // notice.
        String str = AppResources.getString5(R.string.jxa) + StringDecoder.decode(" x") + model.getNum();
        ((TextView) view.findViewById(R.id.hvz)).setText(str);

        ViewUtils.setClickHandler(tvScan, new GuideOpenActivityClick(host, dialog));

        // The dismiss listener receives the continuation, and cancellation hands the dialog to
        // DialogDismisser; both are attached before show.
        dialog.setOnDismissListener(new DismissLoggingResumeListener(cont));
        cont.invokeOnCancellation(new DialogDismisser(dialog));

        if (!ActivityHelper.isFinishing(host)) {
            String log = "shwo";
            // The analytics call is made just before show, and only when the host is not
            // finishing.
            AnalyticsTracker.sendDefaultCall(StringDecoder.decode(log));
            dialog.show();

        } else if (cont.isActive()) {
            cont.resumeWith(false);
        }
        Object result = cont.getResult();
        return result;
    }
}
