/*
 * A fallback TranHandler that carries out no transaction. Each process method and startSession
 * report a TranError with code 6 and a decoded message through reportError. That call records the
 * failure, notifies the controller's listener and ends the request. processOrder ignores the
 * order.
 */
package app.payment.handler;

import StringDecoder.StringDecoder;

import android.app.Activity;

import app.payment.tran.TranCallback;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class DefaultTranHandler extends TranHandler {

    @Override
    public void processOption(final TranRequest.OptionTranRequest request) {
        final String msg = StringDecoder.decode( "TmdnooIet nh tO si ottuaupfoar ldrpnptlrpe");
        StringDecoder.decode( "");
        // Code 6 is also the code TranController.fail uses, so a listener sees this refusal like
        // any other session failure.
        this.reportError(6, msg);
    }

    @Override
    public void processOrder(final TranOdr order, final TranRequest request) {
    }

    @Override
    public void processIpu(final TranRequest.IpuTranRequest request) {
        final String msg = StringDecoder.decode( "Tmdnoa uuullpO  resda hrttfnttpIeopi rp");
        StringDecoder.decode( "");
        this.reportError(6, msg);
    }

    @Override
    public void processSimple(final TranRequest.SimpleTranRequest request) {
        final String msg = StringDecoder.decode( "TmdnolIet nh tO sp omtuauifsar ldrpeptlrpe");
        StringDecoder.decode( "");
        this.reportError(6, msg);
    }

    @Override
    public void processCard(final TranRequest.CardTranRequest request) {
        final String msg = StringDecoder.decode( "TmdnorlasaIfudt  ptch Olaunt tpe orrdper");
        StringDecoder.decode( "");
        this.reportError(6, msg);
    }

    @Override
    public void startSession() {
        final String msg = StringDecoder.decode( "Tmts  pdAedotlthnrouappRurcts  uifOtalnen lyietIrtvo");
        StringDecoder.decode( "");
        this.reportError(6, msg);
    }

    /**
     * The callback must be a TranController.PaymentErrorCallback, because reportError casts it to
     * reach the controller.
     */
    public DefaultTranHandler(final Activity actv, final TranCallback callback) {
        super(actv, callback);
    }
}
