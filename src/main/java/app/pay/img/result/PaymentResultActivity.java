/*
 * Starts a payment for the stored order key and turns its outcome into a finished screen. onCreate
 * sets window flags before super, creates a ManagedService if none exists and, unless the saved
 * bundle says payment already started, shows loading, builds a PayDelegate around a PayHolder
 * whose listener is this activity, starts payment through PayRouter and tracks it. The PayListener
 * callbacks log, call the matching finishWith method and finish, except onOrderCreated with kind
 * 8, which shows a dialog. The store key and payStarted are saved and restored with the instance
 * state.
 */
package app.pay.img.result;

import FieldFormatter.BuilderAppender;

import app.base.PayBaseActivity;
import app.core.Logger;
import format.MessageBuilder;
import app.lifecycle.PayDelegate;
import app.lifecycle.PayHolder;
import app.lifecycle.PayListener;
import app.lifecycle.PayRouter;
import payment.task.PayTask;
import app.service.ManagedService;
import com.base.paysdk.pay.model.TypedLabel;

import StringDecoder.StringDecoder;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class PaymentResultActivity extends PayBaseActivity implements PayListener {
    public static final int MODE = 0;
    public final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("DPinvkyAleittpyaeci"));
    public ManagedService payInfo;
    /**
     * Keeps a recreated activity from starting a second payment.
     */
    public boolean payStarted;

    @Override
    public final void onCreate(Bundle bundle) {
        // Window changes are applied before super.onCreate; status bar color 0 is fully
        // transparent.
        Window window;
        window = getWindow();
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        super.onCreate(bundle);
        if (payInfo == null) {
            ManagedService created = new ManagedService();
            new Logger.LogTag(StringDecoder.decode("DPnislekrrapenPetyee"));
            payInfo = created;
        }
        finished = true;
        if (getIntent() != null) {
            payInfo.release();
        }
        // The saved flag, when present, makes onCreate return before any payment call.
        if (bundle != null) {
            payStarted = bundle.getBoolean(StringDecoder.decode("iaasnigtPtSyr"));
        }
        Logger.logInfo(logTag, StringDecoder.decode("iatgytrPnSsia:") + payStarted);
        if (payStarted) {
            return;
        }
        showLoading();
        ManagedService service = payInfo;
        PayHolder holder = new PayHolder();
        // The holder carries this activity as its PayListener into the delegate, which is how the
        // callbacks below are reached.
        holder.listener = this;
        PayDelegate delegate = new PayDelegate(this, holder);
        delegate.attach(null);
        PayRouter.INSTANCE.startPay(service.storeKey, delegate, null, 0);
        new PayTask.Tracker().track(service.storeKey);
        // Set only after startPay and tracking, and written to the bundle in onSaveInstanceState.
        payStarted = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        payInfo.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        Logger.logInfo(logTag, StringDecoder.decode("oeeetentsRcrsatnonatSI"));
        // Reads the store key under the same bundle key that onSaveInstanceState writes, replacing
        // the current value.
        payInfo.storeKey = bundle.getString(StringDecoder.decode("orderId"));
        payStarted = bundle.getBoolean(StringDecoder.decode("iaasnigtPtSyr"));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Logger.logInfo(logTag, StringDecoder.decode("osaItnenvnSetaatSce"));
        bundle.putString(StringDecoder.decode("orderId"), payInfo.storeKey);
        bundle.putBoolean(StringDecoder.decode("iaasnigtPtSyr"), payStarted);
    }

    @Override
    public final int getLayoutId() {
        return com.prirerex.lite.vibe.app.R.layout.mdy;
    }

    @Override
    public final void onOrderCreated(TypedLabel info, String str) {
        StringBuilder builder = new StringBuilder();
        BuilderAppender.append("PsrSP o:nyEutroatyaar ", builder, str, ", ");
        Logger.logError(logTag, builder.append(info.label).append(StringDecoder.decode(", ")).append(this).toString());
        finishWithPayError(info, str);
        // Kind 8 keeps the screen open with a message dialog, and every other kind finishes it.
        if (info.kind == 8) {
            showMessageDialog(info.label);
        } else {
            finish();
        }
    }

    @Override
    public final void onResult(String str, String str2) {
        StringBuilder builder = new StringBuilder();
        MessageBuilder.append("PsP  nSr:ngTyeutniatnaado", builder, str, ", ", str2);
        Logger.logInfo(logTag, builder.append(StringDecoder.decode(", ")).append(this).toString());
        finishWithUnknown(str, str2);
        finish();
    }

    @Override
    public final void onSuccess(String str) {
        Logger.logInfo(logTag, StringDecoder.decode("PsuaoeaSSytc  saPc:utsny") + str + StringDecoder.decode(", ") + this);
        finishWithSuccess(str);
        finish();
    }

    @Override
    public final void onFailure(String str) {
        Logger.logInfo(logTag, StringDecoder.decode("PsPayns: s BCaeSrtdolnkceeutcaa") + str + StringDecoder.decode(", ") + this);
        finishWithCancel(str);
        finish();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        PayDelegate channel;
        super.onActivityResult(i, i2, intent);
        ManagedService service = payInfo;
        // Only request 10005 goes to the channel registered for this store key; with no channel, a
        // kind-7 label goes through onOrderCreated, which finishes since 7 is not 8.
        if (i == 10005) {
            channel = PayRouter.getChannel(service.storeKey);
            if (channel != null) {
                channel.onActivityResult(i, i2, intent);
            } else {
                onOrderCreated(new TypedLabel(7, StringDecoder.decode("ot irya tlccteieAynSveuRorisvrerp")), service.storeKey);
            }
        }
    }

    @Override
    public final String getOrderId() {
        // Reads payInfo directly, so it depends on onCreate having set payInfo.
        return payInfo.storeKey;
    }

}
