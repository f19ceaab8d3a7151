/*
 * Runs one web payment for an order passed in the launch intent, and closes itself when the
 * payment reports a result. onCreate checks the order, makes this activity the callback of a
 * PayHolder and PayDelegate, registers the delegate with PayRouter under the order id and request
 * code, and then starts the web payment task. Results come back through the PayListener methods,
 * which pass them to the base class's finishWith methods. The order id and the launched flag
 * survive recreation through saved state, and onDestroy releases the delegate registered under
 * that id.
 */
package app.pay.ui.screens.img.web;

import app.core.Logger;

import app.lifecycle.PayListener;
import app.lifecycle.PayRouter;
import app.lifecycle.PayDelegate;
import app.lifecycle.PayHolder;

import app.base.PayBaseActivity;

import app.livecall.TextBuilders;

import payment.task.PayTask.WebPayTask;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;

public class PayFrameActivity extends PayBaseActivity implements PayListener {

    public static final Logger.LogTag LOG_TAG = new Logger.LogTag(StringDecoder.decode("WtPtiAycibevay"));

    /**
     * Read from the intent, and -1 when the extra is absent; it is handed to PayRouter on
     * registration.
     */
    public int requestCode;

    public PayOrder payOrder;

    /**
     * Becomes true once the web payment has started, and is saved with the instance state so a
     * recreated activity does not start a second payment for the same order.
     */
    public boolean launched;

    public String orderId;

    @Override
    public final String getOrderId() {
        return this.orderId;
    }

    @Override
    public final int getLayoutId() {
        return com.prirerex.lite.vibe.app.R.layout.scx;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finished = true;
        final Intent intent = this.getIntent();
        if (intent != null) {
            final PayOrder payOrder = (PayOrder) intent.getParcelableExtra(StringDecoder.decode("paOedyrr"));
            this.payOrder = payOrder;
            // An order with no id cannot be registered or looked up again later, so the screen
            // closes before any layout or routing work.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getOrderId())) {
                {
                    Logger.e(PayFrameActivity.LOG_TAG, StringDecoder.decode("P e laItrrnOd rcyda eoonlud nadnr"));
                }
                this.finish();
                return;
            } else {
                this.orderId = this.payOrder.getOrderId();
                this.requestCode = intent.getIntExtra(StringDecoder.decode("rotsCeuqdee"), -1);
                // Read here rather than left to onRestoreInstanceState, because Android calls that
                // after onCreate, which is too late for the launch decision below.
                if (savedInstanceState != null) {
                    this.launched = savedInstanceState.getBoolean(StringDecoder.decode("iaasnigtPtSyr"));
                }
            }
        }
        final FrameLayout frameLayout = (FrameLayout) this.findViewById(com.prirerex.lite.vibe.app.R.id.do4);
        {
            Logger.d(PayFrameActivity.LOG_TAG, StringDecoder.decode("iatgytrPnSsia:") + this.launched);
        }
        // This is true only after recreation from saved state, when the earlier instance has
        // already started the payment, so this instance just closes.
        if (this.launched) {
            this.finish();
        } else {
            final PayHolder payHolder = new PayHolder();
            payHolder.callback = this;
            final PayDelegate payDelegate = new PayDelegate(this, payHolder);
            payDelegate.setOrder(this.payOrder);
            // The order id is the key that onDestroy later passes to getChannel to find and
            // release this delegate.
            PayRouter.INSTANCE.register(this.orderId, payDelegate, this.payOrder, this.requestCode);
            new WebPayTask().startWebPay(this.orderId);
            this.launched = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // orderId stays null when onCreate closed early, so no lookup is made in that case.
        if (!TextUtils.isEmpty(this.orderId)) {
            final PayDelegate payDelegate = PayRouter.getChannel(this.orderId);
            if (payDelegate != null) {
                payDelegate.release();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(final Bundle outState) {
        super.onRestoreInstanceState(outState);
        {
            Logger.d(PayFrameActivity.LOG_TAG, StringDecoder.decode("oeeetentsRcrsatnonatSI"));
        }
        this.orderId = outState.getString(StringDecoder.decode("orderId"));
        this.launched = outState.getBoolean(StringDecoder.decode("iaasnigtPtSyr"));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        {
            Logger.d(PayFrameActivity.LOG_TAG, StringDecoder.decode("osaItnenvnSetaatSce"));
        }
        // Writes the same two keys that onCreate and onRestoreInstanceState read back.
        outState.putString(StringDecoder.decode("orderId"), this.orderId);
        outState.putBoolean(StringDecoder.decode("iaasnigtPtSyr"), this.launched);
    }

    @Override
    public final void onSuccess(final String label) {
        {
            Logger.d(PayFrameActivity.LOG_TAG, StringDecoder.decode("PsuaoeaSSytc  saPc:utsny")
                    + label + StringDecoder.decode(", ") + this);
        }
        // Each listener method reports through a finishWith method first and then closes the
        // screen; only onOrderCreated can leave it open.
        this.finishWithSuccess(label);
        this.finish();
    }

    @Override
    public final void onFailure(final String label) {
        {
            Logger.d(PayFrameActivity.LOG_TAG, StringDecoder.decode("PsPayns: s BCaeSrtdolnkceeutcaa")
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
            Logger.e(PayFrameActivity.LOG_TAG, message);
        }
        this.finishWithPayError(label, orderId);
        // When the label's kind is 8, the activity stays open and shows the label text in a
        // dialog; for any other kind it closes at once.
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
            Logger.d(PayFrameActivity.LOG_TAG, message);
        }
        // Both strings go to finishWithUnknown, and then the activity closes like the success and
        // failure paths.
        this.finishWithUnknown(label, detail);
        this.finish();
    }
}
