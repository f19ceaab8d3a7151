/*
 * Builds and parses a pay-order request. create picks the credential key from PayRouter's
 * toastEnabled flag and always uses KEY_ORDER_PREFIX as the path. It fills a sorted field map from
 * the ids, a seconds timestamp and the data map serialised to JSON, then returns the request.
 * parseBody turns the reply into a PayResult, marked succeeded when the inherited status is 1.
 */
package payment.cache;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.core.Logger;

import errors.ErrorDispatcher;

import app.lifecycle.PayRouter;

import app.livecall.TextBuilders;

import app.pay4.PayResult;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.json.JSONObject;

import StringDecoder.StringDecoder;

import pay.net.BaseRequest;
import pay.net.Callback2;
import pay.net.RequestParams;

public final class PayOrderCache extends BaseRequest {
  public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("SPureTqntmadnaasereR"));

  public static PayOrderCache create(Application context, String mid, String uid, String tid, String oid, LinkedHashMap data, String transactionId, Callback2 callback) {
    RequestParams params = new RequestParams<>();
    String baseUrl;
    // Both branches use the same path; they differ only in whether KEY_TOKEN or KEY_SECRET goes
    // into params.baseUrl.
    if (PayRouter.INSTANCE.toastEnabled) {
      baseUrl = KEY_ORDER_PREFIX;
      params.baseUrl = KEY_TOKEN;
      params.path = baseUrl;
    } else {
      baseUrl = KEY_ORDER_PREFIX;
      params.baseUrl = KEY_SECRET;
      params.path = baseUrl;
    }
    // The transaction id, not the uid argument, is stored as the request's userId.
    params.userId = transactionId;
    params.listener = callback;

    // A TreeMap keeps fields iterated in ascending key order, whatever order they are put in.
    TreeMap<String, String> fields = new TreeMap<>();
    StringBuilder builder = new StringBuilder();
    // The debug message is assembled in one shared builder across these two calls, and the second
    // call returns the finished text.
    TextBuilders.appendStrings("brmueiealrdmd daP =Or ri", builder, mid, " tid = ", tid);
    String message = ErrorDispatcher.appendAndBuild("  Ird dr=eo", builder, uid, " uid = ", transactionId);
    Logger.logDebug(logger, message);
    fields.put(StringDecoder.decode("mdi"), mid);
    // This key is sent only for a non-empty transactionId; null and empty are both left out.
    if (!TextUtils.isEmpty(transactionId)) {
      fields.put(StringDecoder.decode("udi"), transactionId);
    }
    fields.put(StringDecoder.decode("orei_ddr"), uid);
    fields.put(StringDecoder.decode("tdi"), tid);
    // Integer division drops milliseconds, e.g. 1700000000987 ms becomes "1700000000".
    fields.put(StringDecoder.decode("stm_ei"), String.valueOf(System.currentTimeMillis() / 1000));
    fields.put(StringDecoder.decode("pa_pyyet"), oid);
    String daat = StringDecoder.decode("");
    try {
      // If the map cannot be converted, the exception is ignored and daat keeps its initial
      // decoded value.
      JSONObject jsonObject = new JSONObject(data);
      daat = jsonObject.toString();
    } catch (Exception e) {
      // the empty default is sent instead
    }
    Logger.logDebug(logger, StringDecoder.decode("brm ddla=r Pi Odaturareae") + daat);
    fields.put(StringDecoder.decode("daat"), daat);

    params.fields = fields;
    return new PayOrderCache(context, params, baseUrl);
  }

  @Override
  public final Object parseBody(String response) {
    PayResult order;
    try {
      order = (PayResult) super.parseBody(response);
      // The inherited status field, set outside this method, decides whether the PayResult is
      // marked succeeded.
      if (status == 1 && order != null) {
        order.markSucceeded();
      }
    } catch (Exception e) {
      e.printStackTrace();
      order = null;
    }
    return order;
  }

  public PayOrderCache(Context context, RequestParams params, String baseUrl) {
    super(context, params, baseUrl);
  }
}
