/*
 * Shows a bottom sheet through the dialog-chain strategy when the user type passes the containsInt
 * check against 1 and 2 and isCurrentUserInterviewee returns false. show wraps the caller's
 * continuation in a cancellable one and returns its getResult(). That result is false at once when
 * nothing is shown, or the suspended marker while the sheet is up, leaving the dismiss listener
 * and the cancellation handler to end the wait.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import app.ui12.ActivityHelper;
import app.ui12.KvStore;
import app.ui12.ViewAndNetUtil;
import app.core4.DialogFactory;
import app.core4.Logger;
import app.core4.UserConfigProvider;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import app.dialog.internal.ViewUtils;

public final class ConditionalDialogHandler implements DialogChain.DialogStrategy {
    public static final ConditionalDialogHandler INSTANCE = new ConditionalDialogHandler();

    @Override
    public Object show(final FragmentActivity host, Object data, DialogContinuation continuation) {
        CancellableContinuationImpl next = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuationImpl cont = next;
        cont.initCancellability();
        boolean shouldShow = ViewAndNetUtil.containsInt(UserConfigProvider.getUserType(), 1, 2) && !app.dispatch2.AppUtils.isCurrentUserInterviewee();
        if (shouldShow) {
            final View view = LayoutInflaterProvider.from(host).inflate(R.layout.mfx, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.hfm);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.o1t);
            TextView tvNeedGuild = (TextView) view.findViewById(R.id.hkw);
            TextView tvMessage = (TextView) view.findViewById(R.id.hfx);
            TextView tvGoGuild = (TextView) view.findViewById(R.id.hau);
            // Type 2 shows the message line and hides the title, and the other branch does the
            // reverse, so exactly one of the two text views is visible.
            if (UserConfigProvider.getUserType() == 2) {
                tvNeedGuild.setText(host.getString(R.string.jbs));
                tvMessage.setText(host.getString(R.string.jbv));
                ivIcon.setImageResource(R.mipmap.ldw);
                ViewAndNetUtil.setVisibleOrGone(tvTitle, false);
                ViewAndNetUtil.setVisibleOrGone(tvMessage, true);
            } else {
                tvNeedGuild.setText(host.getString(R.string.jbo));
                tvTitle.setText(host.getString(R.string.jbq));
                ivIcon.setImageResource(R.mipmap.lds);
                ViewAndNetUtil.setVisibleOrGone(tvTitle, true);
                ViewAndNetUtil.setVisibleOrGone(tvMessage, false);
            }
            final RtlDialog dialog = DialogFactory.showBottomDialog(host, view, true, 24);
            dialog.setCanceledOnTouchOutside(true);
            ViewUtils.setClickHandler(tvGoGuild, new PayGuideClick(host, dialog));
            // The dismiss listener is given the continuation and the cancellation handler the
            // dialog, and both are attached before show so neither event can come first.
            dialog.setOnDismissListener(new DismissResumeListener2(cont));
            cont.invokeOnCancellation(new DialogDismissOnError(dialog));
            if (!ActivityHelper.isFinishing(host)) {
                dialog.show();
                StringBuilder sb = new StringBuilder();
                // Records the show time under a key made of a fixed prefix and the user type, so
                // types 1 and 2 each keep their own timestamp.
                sb.append(StringDecoder.decode("kaeaipd_sgc_yy_t_teu"));
                sb.append(UserConfigProvider.getUserType());
                String str = sb.toString();
                KvStore.putValue(new Long(System.currentTimeMillis()), str);
                Logger.ErrorLogger.debug(StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.decode("s laaygt hidowcao p"));
            } else if (cont.isActive()) {
                cont.resumeWith(false);
            }
        } else if (cont.isActive()) {
            cont.resumeWith(false);
        }
        // Returns false if the continuation was resumed above, otherwise COROUTINE_SUSPENDED, so
        // the caller's coroutine waits for the sheet.
        Object result = cont.getResult();
        return result;
    }
}
