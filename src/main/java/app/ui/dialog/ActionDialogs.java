/*
 * Builds and shows a product dialog from an inflated layout. It sends an analytics request when
 * shown, then wires two views whose listeners send their own requests. The confirm listener also
 * runs the caller's callback. Both listeners dismiss the dialog.
 */
package app.ui.dialog;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.view.View;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lib.images.LayoutInflaterProvider;

import kotlin.jvm.functions.Function0;

import payment.ProductInfo;
import app.message2.AnalyticsTracker.RequestSender;
import app.core4.DialogFactory;
import app.ui14.RtlDialog;

public final class ActionDialogs {
    public static final RtlDialog show(Context context, ProductInfo data, Function0 function0) {
        View view = LayoutInflaterProvider.getInflater(context).inflate(R.layout.mfk, null);
        RtlDialog dialog = DialogFactory.createCustom(context, view, false, false, false, false, false, false, 0.0F, 508);
        View confirmView = view.findViewById(R.id.hr7);
        View actionView = view.findViewById(R.id.hxa);
        // The request goes out before any click listener is attached, so it is sent once per call,
        // whether or not a view is ever tapped.
        RequestSender.send(StringDecoder.decode("r_iegaerevtpe"), StringDecoder.decode("r_oewarsgvep_teeih"), null, null, null, null, null, null, null, null, null, null, data.name, null, null, data.description, null, null, null, null, null, null, null, null, 16740348);
        confirmView.setOnClickListener(new ConfirmDismissClickListener(data, function0, dialog));
        actionView.setOnClickListener(new ActionDismissClickListener(data, dialog));
        dialog.show();
        // The shown dialog is returned so the caller can keep or dismiss it.
        return dialog;
    }
}
