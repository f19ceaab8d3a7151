/*
 * Implements each payment-type hook of PayCallbacks as an immediate failure. Each hook decodes its
 * own message and passes it with kind 6 to reportError, which tracks the failure, marks the owning
 * flow failed and tells the flow's task. onPayOrder has an empty body, so it is the only hook that
 * reports nothing.
 */
package payment.task;

import payment.flow.PayFlow.ResultListener;

import StringDecoder.StringDecoder;

import android.app.Activity;

import com.base.paysdk.pay.model.PayOrder;

public final class ErrorReportingPayCallbacks extends PayCallbacks {
    @Override
    public final void onPayStart() {
        String msg = StringDecoder.decode("PIceetproyh oritupmi tOtt eRaavfyso epdlntts llrAnuud");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onDeeplinkPay() {
        String msg = StringDecoder.decode("PI  ppymet  ed ea ttatoldudrlilpOsyupeahpkrfroenn");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onWebPay() {
        String msg = StringDecoder.decode("PI  pPeenralupy t dforawp Ooytmtetabrdushel");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onSimplePay(PayTask.SimplePayTask simplePayTask) {
        String msg = StringDecoder.decode("PI  ppO uumrhntylt ydsPt aerrtdoeoeeslaplpmifa");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onUpiPay() {
        String msg = StringDecoder.decode("PI  papf uresi ttml ttruyaOolrudenoedphp");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onGenericPay() {
        String msg = StringDecoder.decode("PI  pieenralupn t dforaop Ooytmtetotrdushpl");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onCustomPay() {
        String msg = StringDecoder.decode("PI  pdmet deocrapOdurut sp lrfyantoahtrle");
        StringDecoder.decode("");
        reportError(6, msg);
    }

    @Override
    public final void onPayOrder(PayOrder payOrder, PayTask payTask) {

    }

    /**
     * Both arguments go straight to PayCallbacks. The owner must be non-null for any hook here to
     * report, because reportError returns quietly when it is null.
     */
    public ErrorReportingPayCallbacks(Activity activity, ResultListener owner) {
        super(activity, owner);
    }
}
