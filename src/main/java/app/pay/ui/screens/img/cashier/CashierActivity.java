/*
 * Starts a simple payment for a PayOrder passed in the launch intent and turns the outcome into an
 * activity result. onCreate checks the order, then registers a PayDelegate with PayRouter under
 * the order id, with this activity as the holder's PayListener callback, and attaches a
 * SimplePayTask for that id. A saved launched flag makes a recreated instance finish instead of
 * starting a second task. Each listener callback reports through one of the base class's
 * finishWith methods and then closes the screen, except order errors of kind 8. onDestroy finds
 * the delegate again by order id and releases it.
 */
package app.pay.ui.screens.img.cashier;

import app.core.Logger;

import app.lifecycle.PayListener;
import app.lifecycle.PayRouter;
import app.lifecycle.PayDelegate;
import app.lifecycle.PayHolder;

import app.base.PayBaseActivity;

import app.livecall.TextBuilders;

import message.MessageJoiner;

import payment.task.PayTask.SimplePayTask;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;

public class CashierActivity extends PayBaseActivity implements PayListener {

    public final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("SyyAmiPptiietclva"));

    /**
     * The request code is sent twice: as an intent extra that onCreate reads back, and as the
     * request code of the launch itself.
     */
    public static void start(final Activity activity, final PayOrder payOrder, final int requestCode) {
        final Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra(StringDecoder.decode("paOedyrr"), payOrder);
        intent.putExtra(StringDecoder.decode("rotsCeuqdee"), requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Read from the launch intent, or -1 when that extra is absent, and handed to PayRouter at
     * registration.
     */
    public int requestCode;

    public PayOrder payOrder;

    /**
     * Becomes true once a payment task has been attached; saved and restored across recreation so
     * the task is not started twice.
     */
    public boolean launched;

    /**
     * The key used to register the PayDelegate in PayRouter and to look it up in later callbacks.
     */
    public String orderId;

    @Override
    public final String getOrderId() {
        return this.orderId;
    }

    @Override
    public final int getLayoutId() {
        return com.prirerex.lite.vibe.app.R.layout.sc0;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 10005 that has data goes to the delegate registered for this
        // order. If no delegate is found, it is reported as an order error of kind 7.
        if (requestCode == 10005 && data != null) {
            final PayDelegate payDelegate = PayRouter.getChannel(this.orderId);
            if (payDelegate != null) {
                payDelegate.onActivityResult(requestCode, resultCode, data);
            } else {
                this.onOrderCreated(new TypedLabel(7, StringDecoder.decode("ot irya tlccteieAynSveuRorisvrerp")), this.orderId);
            }
            return;
        }
        final PayOrder payOrder = this.payOrder;
        // Any other result, including 10005 without data, becomes a kind 7 error. Its message
        // includes the order's pay type resolved for the SimplePay group, or null when no order is
        // held.
        final String payType = payOrder != null ? payOrder.resolvePayType(PayGroup.SimplePay, null) : null;
        this.onOrderCreated(new TypedLabel(7, MessageJoiner.join("ot lecsfaAuiriy v oedi,t Rraln:yptatra", new StringBuilder(), payType)), this.orderId);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Transparent status bar drawn over the layout
        final Window window = this.getWindow();
        // These window calls come before super.onCreate, so the status bar settings are in place
        // before the base class sets up the layout.
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        super.onCreate(savedInstanceState);
        this.finished = true;
        final Intent intent = this.getIntent();
        if (intent != null) {
            final PayOrder payOrder = (PayOrder) intent.getParcelableExtra(StringDecoder.decode("paOedyrr"));
            this.payOrder = payOrder;
            // A missing order or an empty order id logs an error and asks the screen to finish.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getOrderId())) {
                {
                    Logger.e(this.logTag, StringDecoder.decode("P e lrroy a!dnOdnnta racIedo ludrn"));
                }
                this.finish();
            } else {
                this.orderId = this.payOrder.getOrderId();
                this.requestCode = intent.getIntExtra(StringDecoder.decode("rotsCeuqdee"), -1);
                // The launched flag is restored here so the check below can see it.
                // onRestoreInstanceState later reads the same key again.
                if (savedInstanceState != null) {
                    this.launched = savedInstanceState.getBoolean(StringDecoder.decode("iaasnigtPtSyr"));
                }
            }
        }
        this.showLoading();
        {
            Logger.d(this.logTag, StringDecoder.decode("iatgytrPnSsia:") + this.launched);
        }
        // For example, after a rotation where launched was saved as true, the new instance
        // finishes at once and the first registration stays the only one.
        if (this.launched) {
            this.finish();
        } else {
            final PayHolder payHolder = new PayHolder();
            payHolder.callback = this;
            // The delegate is registered under orderId before the task is attached for that id, so
            // later lookups by the same id find it.
            final PayDelegate payDelegate = new PayDelegate(this, payHolder);
            payDelegate.setOrder(this.payOrder);
            PayRouter.INSTANCE.register(this.orderId, payDelegate, this.payOrder, this.requestCode);
            new SimplePayTask().attach(this.orderId, null, null);
            this.launched = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when no order id was set, because the delegate is looked up by that id rather
        // than kept as a field.
        if (!TextUtils.isEmpty(this.orderId)) {
            final PayDelegate payDelegate = PayRouter.getChannel(this.orderId);
            if (payDelegate != null) {
                payDelegate.release();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(final Bundle outState) {
        super.onRestoreInstanceState(outState);
        {
            Logger.d(this.logTag, StringDecoder.decode("oeeetentsRcrsatnonatSI"));
        }
        // Reads back the same keys that onSaveInstanceState writes below.
        this.orderId = outState.getString(StringDecoder.decode("orderId"));
        this.launched = outState.getBoolean(StringDecoder.decode("iaasnigtPtSyr"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows the loading view again whenever the screen comes back while it is hidden.
        if (!this.loadingVisible) { this.showLoading(); }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        {
            Logger.d(this.logTag, StringDecoder.decode("osaItnenvnSetaatSce"));
        }
        outState.putString(StringDecoder.decode("orderId"), this.orderId);
        outState.putBoolean(StringDecoder.decode("iaasnigtPtSyr"), this.launched);
    }

    @Override
    public final void onSuccess(final String label) {
        {
            Logger.d(this.logTag, StringDecoder.decode("PsuaoeaSSytc  saPc:utsny")
                    + label + StringDecoder.decode(", ") + this);
        }
        // The outcome is recorded before finish() so the caller receives it.
        this.finishWithSuccess(label);
        this.finish();
    }

    @Override
    public final void onFailure(final String label) {
        {
            Logger.d(this.logTag, StringDecoder.decode("PsPayns: s BCaeSrtdolnkceeutcaa")
                    + label + StringDecoder.decode(", ") + this);
        }
        this.finishWithCancel(label);
        this.finish();
    }

    @Override
    public final void onOrderCreated(final TypedLabel label, final String orderId) {
        final StringBuilder builder = new StringBuilder();
        BuilderAppender.appendDecoded("PsrSP o:nyEutroatyaar ", builder, orderId, ", ");
        final String message = builder.append(label.label).append(StringDecoder.decode(", ")).append(this).toString();
        {
            Logger.e(this.logTag, message);
        }
        this.finishWithPayError(label, orderId);
        // Kind 8 keeps the screen open to show the label in a message dialog. Any other kind
        // closes the screen right after the error is reported.
        if (label.kind == 8) {
            this.showMessageDialog(label.label);
        } else {
            this.finish();
        }
    }

    @Override
    public final void onResult(final String label, final String detail) {
        final StringBuilder builder = new StringBuilder();
        TextBuilders.appendStrings("PsP  nSr:ngTyeutniatnaado", builder, label, ", ", detail);
        final String message = builder.append(StringDecoder.decode(", ")).append(this).toString();
        {
            Logger.d(this.logTag, message);
        }
        // An unknown outcome passes both the label and the detail to the base class before
        // closing.
        this.finishWithUnknown(label, detail);
        this.finish();
    }
}
