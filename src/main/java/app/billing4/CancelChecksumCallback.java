/*
 * Handles the server's reply to a checksum request made for cancelling an order. Failures and
 * replies are logged against the manager's current order id. A non-empty checksum starts a second
 * request that sends the app id, order id, a fixed reason and the checksum, and that request's
 * reply goes to a CancelNotifyCallback, which only logs. The order id, user id and app id are read
 * from the manager when the reply arrives, so they reflect its state at that moment rather than
 * when the first request was sent.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import android.app.Application;

import java.util.TreeMap;

import pay.net.Callback2;
import pay.net.BaseRequest;
import pay.net.RequestParams;
import app.pay4.CheckSumResponse;
import app.billing3.GooglePlayOrderResponse;
import app.core.Logger;
import app.lifecycle.PayManager;
import app.lifecycle.PayRouter;
import request.CancelChecksumRequest;
import app.livecall.TextBuilders;
import utils.StringBuilderUtils;

public final class CancelChecksumCallback implements Callback2<CheckSumResponse> {
    public final BillingManager manager;

    public CancelChecksumCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(Exception exc) {
        GooglePlayOrderResponse userInfo = this.manager.userInfo;
        // The order id falls back to null in the log when the manager has no order info.
        Logger.log(BillingManager.TAG, "CancelPayChecksumRequest onResponseFailure orderId = "
                + (userInfo != null ? userInfo.getOrderId() : null) +
                " result = " + exc);
    }

    @Override
    public final void onSuccess(CheckSumResponse checksum) {
        BillingManager manager = this.manager;
        GooglePlayOrderResponse userInfo = manager.userInfo;
        String orderId = null;
        Logger.log(BillingManager.TAG, "CancelPayChecksumRequest onResponseSuccess orderId = "
                + (userInfo != null ? userInfo.getOrderId() : null) +
                " result = " + checksum);
        // A null response or an empty checksum ends handling here, leaving only the log line
        // above.
        if (checksum == null || checksum.checkSum().length() <= 0) {
            return;
        }
        String checkSum = checksum.checkSum();
        // The follow-up request is built only when both request constants are non-empty; if either
        // is empty, the checksum is dropped without any further log.
        if (BaseRequest.KEY_LOG_TAG.length() > 0 && BaseRequest.KEY_ENV.length() > 0) {
            Application application = PayManager.getApplication();
            String appId = manager.appId;
            GooglePlayOrderResponse orderInfo = manager.userInfo;
            // With no current order info, orderId stays null and is still written into the log
            // message and the request parameters.
            if (orderInfo != null) {
                orderId = orderInfo.getOrderId();
            }
            String reason = StringDecoder.decode("ucacnlree_s");
            StringDecoder.decode("gl_epygoalo");
            String userId = manager.userId;
            // The follow-up's reply is routed to this callback through requestParams.callback
            // below.
            CancelNotifyCallback callback = new CancelNotifyCallback(manager);
            Logger.LogTag requestTag = CancelChecksumRequest.TAG;
            RequestParams requestParams = new RequestParams<>();
            boolean debug = PayRouter.config.debug;
            String path = BaseRequest.REQUEST_PATH;
            // The host depends on the configured environment
            if (debug) {
                requestParams.host = BaseRequest.TEST_HOST;
                requestParams.path = path;
            } else {
                requestParams.host = BaseRequest.HOST;
                requestParams.path = path;
            }
            requestParams.callback = callback;
            // TreeMap keeps the parameters ordered by key, whatever order they are put in.
            TreeMap map = new TreeMap<>();
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendAll("brmueiealrdmd daP =Or ri", builder, appId, " =  eosrna", reason);
            String message = StringBuilderUtils.appendAndBuild("  Ird dr=eo", builder, orderId, " uid = ", userId);
            Logger.log(CancelChecksumRequest.TAG, message);
            map.put(StringDecoder.decode("mdi"), appId);
            map.put(StringDecoder.decode("orei_ddr"), orderId);
            map.put(StringDecoder.decode("raoens"), reason);
            map.put(StringDecoder.decode("chcusemk"), checkSum);
            requestParams.params = map;
            // The path is set on the params and also passed to the constructor; the request is
            // sent at once with no retry here.
            new CancelChecksumRequest(application, requestParams, path).execute();
        }
    }
}
