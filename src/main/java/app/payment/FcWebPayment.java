/*
 * Runs one web-based payment for an order. processOrder first posts the order to the server,
 * checks the reply, and stores the reply and the order in a session that is created once and
 * shared by every later step. Each process method then checks that session in a fixed order and
 * either opens the jump URL in an in-app screen or, in processIpu, hands it to an external app
 * through an intent. Failures go to the session callback and to the request's onError. Past their
 * early returns, each process method ends with PaymentLauncher.launchTransaction, and release
 * drops the activity and callback references.
 */
package app.payment;

import StringDecoder.StringDecoder;

import app.ads.cache.ApiRequest;
import app.ads.cache.PaymentUtils;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;
import app.payment.tran.TranController;
import app.payment.tran.TranCallback;
import app.context2.Sdk;
import app.context2.TranManager;
import app.payment.handler.TranHandler;
import app.payment.handler.TranRequest;
import payment.launcher.PaymentLauncher;
import app.device.Logger;
import app.network2.FCWebRequest;
import app.data.OrderParamsBuilder;
import app.data.PayNotifier;
import app.order.OrderQueryRequest;
import app.util.text.TextBuilders;

import app.sdk.core.ui.img.pay.PaymentNavigator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import kotlin.jvm.internal.Ref;
import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public final class FcWebPayment extends TranHandler {

    /**
     * Set by the order listener before the reply is checked, so it may hold a rejected or null
     * reply when launchTransaction reads it.
     */
    public FCWebOdrResponse response;
    /**
     * Assigned at the start of processOrder and forced to TRAN_TYPE.FC_WEB; the session gets its
     * own reference only once the reply passes all checks.
     */
    public TranOdr tranOdr;
    /**
     * Created lazily by the first accepted order reply and then reused, so a later order
     * overwrites its response and tranOdr instead of making a new session.
     */
    public FcWebSession session;

    public FcWebPayment(Activity activity, TranCallback callback) {
        super(activity, callback);
    }

    /**
     * Card payment: runs the shared session checks plus a billing-data check, then opens the jump
     * URL in-app. Only this method also requires TranManager to be initialized first.
     */
    @Override
    public void processCard(TranRequest.CardTranRequest cardRequest) {
        // This return and the null-session return below skip the launchTransaction call at the
        // end. They report through reportError only, because there is no session callback to
        // reach.
        if (!TranManager.INSTANCE.initialized) {
            reportError(6, StringDecoder.decode("FI orWlepdpbobesChuOWctt  Ce  mrFtrandp"));
            return;
        }
        if (null == session) {
            reportError(6, StringDecoder.decode("FI l e IiWtpurasdnllbO bopnrhC.mt jelm"));
            return;
        }
        // The checks must stay in this order because each later branch dereferences what an
        // earlier one proved non-null. With no response there is no order id, so the failure
        // carries the result of decoding an empty literal instead.
        if (session.response == null) {
            String msg = StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb ");
            String odrId = StringDecoder.decode("");
            // The callback is cast to TranController.PaymentErrorCallback, so a callback of any
            // other type throws ClassCastException here. The same cast recurs in every error
            // branch of this class.
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, odrId);
            }
            if (cardRequest != null) {
                cardRequest.onError(StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb "));
            }
        } else if (session.activity == null) {
            String msg = StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (cardRequest != null) {
                cardRequest.onError(StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti"));
            }
        } else if (TextUtils.isEmpty(session.response.getJumpUrl())) {
            String msg = StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (cardRequest != null) {
                cardRequest.onError(StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C"));
            }
        } else if (cardRequest != null
                && !PaymentUtils.checkBillingData(
                        cardRequest.cardNumber
                        , cardRequest.expiryDate
                        , cardRequest.securityCode
                        , cardRequest.cardHolder
                        , cardRequest.zipCode)) {
            String msg = StringDecoder.decode("Fvrarr aW. .ederrc ieeCdceS rorabt");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            // No null check is needed here, because this branch is only reached when cardRequest
            // was non-null in the condition above.
            cardRequest.onError(StringDecoder.decode("Fvrarr aW. .ederrc ieeCdceS rorabt"));
        } else {
            // onSuccess below means the payment screen was started, not that the payment
            // completed.
            PaymentNavigator.start(session.activity
                    , session.tranOdr
                    , session.response.getJumpUrl()
            );
            if (cardRequest != null) {
                cardRequest.onSuccess();
            }
        }
        // Runs after every branch that did not return early, error branches included. It uses this
        // handler's own tranOdr and response fields, not the session's copies.
        PaymentLauncher.launchTransaction(this.activity, tranOdr, response, PayNotifier.PayResult.fromSource((cardRequest)), cardRequest);
    }

    /**
     * Queries the order's state using the session, returning silently with no error when the
     * session, its response or its activity is missing. The mid passed comes from the response,
     * into which processOrder copied the order's mid.
     */
    @Override
    public void startSession() {
        if (session == null) {
            return;
        }
        Logger.logDebug(FcWebSession.logTag, StringDecoder.decode("otnRtleivyucAsit"));
        Logger.logDebug(FcWebSession.logTag, StringDecoder.decode("sPTearmdnanar"));
        if (session.response == null) {
            return;
        }
        if (session.activity == null) {
            return;
        }
        // An empty raw map; the query gets no extra gateway parameters. The order id is passed
        // twice, and the result goes to TranParamCallback bound to the same session.
        HashMap gatewayParams = new HashMap<>();
        OrderQueryRequest.create(
                session.activity
                , session.response.getmMid()
                , session.response.getOdrId()
                , session.response.getOdrId()
                , TranOdr.TRAN_TYPE.FC_WEB
                , gatewayParams
                , StringDecoder.decode("")
                , new TranParamCallback(session)
        ).execute();
    }

    /**
     * Hands the jump URL to an installed app. Unlike processCard, it does not require TranManager
     * to be initialized.
     */
    @Override
    public void processIpu(TranRequest.IpuTranRequest ipuTranRequest) {
        if (null == session) {
            reportError(6, StringDecoder.decode("FI l e IiWtpurasdnllbO bopnrhC.mt jelm"));
            return;
        }
        if (session.response == null) {
            String msg = StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb ");
            String odrId = StringDecoder.decode("");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, odrId);
            }
            if (ipuTranRequest != null) {
                ipuTranRequest.onError(StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb "));
            }
        } else if (session.activity == null) {
            String msg = StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (ipuTranRequest != null) {
                ipuTranRequest.onError(StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti"));
            }
        } else if (TextUtils.isEmpty(session.response.getJumpUrl())) {
            String msg = StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (ipuTranRequest != null) {
                ipuTranRequest.onError(StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C"));
            }
        } else {
            Logger.logDebug(FcWebSession.logTag, StringDecoder.decode("i:k uilpn ") + session.response.getJumpUrl());
            // Below API 30 the installed handlers are listed and the one whose package equals
            // payee is chosen. From API 30, queryIntentActivities results are limited by package
            // visibility, so the intent is started directly and a failure is caught instead.
            if (Build.VERSION.SDK_INT < 30) {
                final Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
                intent.setData(Uri.parse(session.response.getJumpUrl()));
                PackageManager pm = Sdk.application.getPackageManager();
                // Flag 0 asks for every activity matching the action and data, with no extra
                // filtering.
                List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
                boolean existed = false;
                ResolveInfo _resolveInfo = null;
                // look for the handler that belongs to the requested payee app
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    // This holds the last entry examined and is read only when existed is true,
                    // which means it is the match. Example: for handlers [A, payee, C], the loop
                    // stops at payee and C is never examined.
                    _resolveInfo = resolveInfo;
                    Logger.logDebug(FcWebSession.logTag, resolveInfo.activityInfo.packageName);
                    if (ipuTranRequest != null && resolveInfo.activityInfo.packageName.equals(ipuTranRequest.payee)) {
                        existed = true;
                        break;
                    }
                }
                if (existed) {
                    // Naming the class makes the intent explicit, so only the payee's activity can
                    // receive it and no chooser is shown.
                    intent.setClassName(_resolveInfo.activityInfo.packageName, _resolveInfo.activityInfo.name);
                    Logger.logDebug(FcWebSession.logTag, StringDecoder.decode("Pc :eprdalceke p S tpegaea") + Sdk.application.getPackageManager().getApplicationLabel(
                            _resolveInfo.activityInfo.applicationInfo).toString());
                    // The result comes back to the session activity under request code 10005.
                    session.activity.startActivityForResult(intent, 10005);
                    // ipuTranRequest is non-null here, since existed can only be set when it was.
                    ipuTranRequest.onSuccess();
                } else {
                    // Also reached when no handler matched or the list was empty. With a null
                    // request nothing is reported, because this path uses session.reportError and
                    // not the callback cast.
                    if (ipuTranRequest != null) {
                        String msg = TextBuilders.concat(new StringBuilder().append(StringDecoder.decode("FvuCclSpeibciti : nreeeW")), ipuTranRequest.payee,
                                " nofu.tod n");
                        session.reportError(msg, session.response.getOdrId());
                        ipuTranRequest.onError(StringDecoder.decode("Fvu nepn.ciorluetecC Wnifoi e Sbt:d"));
                    }
                }
            } else {
                Logger.logDebug(FcWebSession.logTag, StringDecoder.decode("suiartpeicttda t  ylnrr"));
                final Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
                intent.setData(Uri.parse(session.response.getJumpUrl()));
                boolean launched = false;
                // startActivityForResult throws when no activity can handle the URL. The catch
                // turns any exception into a callback failure and a request error.
                try {
                    session.activity.startActivityForResult(intent, 10005);
                    launched = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = StringDecoder.decode("ndpn!i apuo  toufp");
                    if (session.callback != null) {
                        TranError tranError = new TranError(6,
                                msg);
                        ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
                    }
                    if (ipuTranRequest != null) {
                        ipuTranRequest.onError(StringDecoder.decode("FvtiCcoae  ru! uep:pfSW dpboneni"));
                    }
                }
                // launched keeps onSuccess from firing after a caught failure.
                if (launched && ipuTranRequest != null) {
                    ipuTranRequest.onSuccess();
                }

            }
        }
        // Reached on every path, including the error paths above.
        PaymentLauncher.launchTransaction(this.activity, tranOdr, response, PayNotifier.PayResult.fromSource((ipuTranRequest)), ipuTranRequest);
    }

    /**
     * Same guard chain as processCard, without the initialization check and the billing-data
     * check. On success it opens the jump URL in-app.
     */
    @Override
    public void processSimple(TranRequest.SimpleTranRequest simpleTranRequest) {
        if (null == session) {
            reportError(6, StringDecoder.decode("FIeiouOtvblmCpnrS C Il:mWFiljp  .eedbhc srel"));
            return;
        }
        if (session.response == null) {
            String msg = StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb ");
            String odrId = StringDecoder.decode("");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, odrId);
            }
            if (simpleTranRequest != null) {
                simpleTranRequest.onError(StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb "));
            }
        } else if (session.activity == null) {
            String msg = StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (simpleTranRequest != null) {
                simpleTranRequest.onError(StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti"));
            }
        } else if (TextUtils.isEmpty(session.response.getJumpUrl())) {
            String msg = StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (simpleTranRequest != null) {
                simpleTranRequest.onError(StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C"));
            }
        } else {
            PaymentNavigator.start(session.activity,
                    session.tranOdr,
                    session.response.getJumpUrl()
            );
            if (simpleTranRequest != null) {
                simpleTranRequest.onSuccess();
            }
        }
        // Reached on every path, including the error branches above.
        PaymentLauncher.launchTransaction(this.activity, tranOdr, response, PayNotifier.PayResult.fromSource((simpleTranRequest)), simpleTranRequest);
    }

    /**
     * Sends the order and, once the reply is accepted, fills the session and calls
     * request.onReady, which is the point after which the process methods can proceed.
     */
    @Override
    public void processOrder(TranOdr tranOdr, TranRequest request) {
        this.tranOdr = tranOdr;
        if (tranOdr != null) {
            this.tranOdr.setTranType(TranOdr.TRAN_TYPE.FC_WEB);
        }

        // Failures reported here use code 8 for order errors, 5 for other server or transport
        // messages and unknown errors, and 6 for local consistency checks.
        ResponseListener<FCWebOdrResponse> listener = new ResponseListener<FCWebOdrResponse>() {
            @Override
            public void onSuccess(FCWebOdrResponse response) {
                FcWebPayment.this.response = response;
                if (response == null) {
                    reportUnknownError();
                } else if (!response.isSuc()) {
                    String msg = response.getMsg();
                    if (response.isOdrError()) {
                        StringDecoder.decode("");
                        reportError(8, msg);
                    } else {
                        if (TextUtils.isEmpty(msg)) {
                            reportUnknownError();
                        } else {
                            StringDecoder.decode("");
                            reportError(5, msg);
                        }
                    }
                } else if (FcWebPayment.this.tranOdr == null
                        || TextUtils.isEmpty(FcWebPayment.this.tranOdr.getUid())) {
                    String msg = StringDecoder.decode("Feaoi.rO mOPjpdd eydbeehi ut rWtb sC eyrr");
                    StringDecoder.decode("");
                    reportError(6, msg);
                } else if (!FcWebPayment.this.tranOdr.getTranAmt().equals(response.getOdrAmt())) {
                    response.getOdrId();
                    reportError(6, StringDecoder.decode("FeasrettcWhieduornc oO bn:roeC.rm t t "));
                } else {
                    if (FcWebPayment.this.session == null) {
                        // The current callback is wrapped in a Ref.ObjectRef holder before it goes
                        // to setup.
                        Ref.ObjectRef<Object> callbackHolder = new Ref.ObjectRef<>();
                        callbackHolder.element = FcWebPayment.this.callback;
                        FcWebPayment.this.session = new FcWebSession();
                        FcWebPayment.this.session.setup(FcWebPayment.this.activity, callbackHolder);
                    }
                    if (FcWebPayment.this.session == null) {
                        FcWebPayment.this.response.getOdrId();
                        reportError(6, StringDecoder.decode("FeablrPj. pndmutoeICyW r   elsObihl"));
                    } else {
                        TranOdr localOdr = FcWebPayment.this.tranOdr;
                        if (localOdr == null) {
                            String msg = StringDecoder.decode("FeP nbhe O b. rltjeOlauyWo:rsiCrdrd e");
                            StringDecoder.decode("");
                            reportError(6, msg);
                        } else {
                            // Copies the order's mid into the response so startSession's getmMid
                            // call returns it.
                            FcWebPayment.this.response.setmMid(localOdr.getMid());
                            // Both values must be stored before onReady, because every process
                            // method reads them from the session.
                            FcWebPayment.this.session.response = response;
                            FcWebPayment.this.session.tranOdr = FcWebPayment.this.tranOdr;
                            if (request != null) {
                                request.onReady();
                            }
                        }
                    }
                }
            }

            // Transport failures carry the exception message with code 5; a null exception or an
            // empty message becomes the generic unknown error.
            @Override
            public void onFailure(Exception e) {
                if (e != null) {
                    String msg = e.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        StringDecoder.decode("");
                        reportError(5, msg);
                        return;
                    }
                }
                reportUnknownError();
            }
        };
        int requestFlags = FCWebRequest.DEFAULT_STATUS;
        RequestParams<FCWebOdrResponse> params = new RequestParams<>();
        boolean initialized = TranManager.INSTANCE.initialized;
        String orderPath = ApiRequest.ORDER_PATH;
        // An initialized TranManager selects BASE_URL, otherwise TEST_BASE_URL; the path is
        // ORDER_PATH in both cases.
        if (initialized) {
            params.baseUrl = ApiRequest.BASE_URL;
            params.path = orderPath;
        } else {
            params.baseUrl = ApiRequest.TEST_BASE_URL;
            params.path = orderPath;
        }
        params.uid = tranOdr.getUid();
        params.listener = listener;
        // A TreeMap keeps the order parameters sorted by key before they are attached to the
        // request.
        TreeMap<String, String> gatewayParams = new TreeMap<>();
        OrderParamsBuilder.putOrderParams(tranOdr, request, TranOdr.TRAN_TYPE.FC_WEB, gatewayParams);
        params.params = gatewayParams;
        // The reply, or any failure, reaches the listener built above.
        new FCWebRequest(this.activity, params, orderPath).execute();
    }

    /**
     * Option payment: after the shared session checks, it requires a request with an option and a
     * non-empty payee.
     */
    @Override
    public void processOption(TranRequest.OptionTranRequest optionRequest) {

        if (null == session) {
            reportError(6, StringDecoder.decode("FI l e IiWtpurasdnllbO bopnrhC.mt jelm"));
            return;
        }
        if (session.response == null) {
            String msg = StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb ");
            String odrId = StringDecoder.decode("");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, odrId);
            }
            if (optionRequest != null) {
                optionRequest.onError(StringDecoder.decode("FvrelrRiW:n.esedncsi oCoeeS plusb "));
            }
        } else if (session.activity == null) {
            String msg = StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (optionRequest != null) {
                optionRequest.onError(StringDecoder.decode("FvciCcvuetnri.  es:liSW ylbAmeti"));
            }
        } else if (TextUtils.isEmpty(session.response.getJumpUrl())) {
            String msg = StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C");
            if (session.callback != null) {
                TranError tranError = new TranError(6,
                        msg);
                ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
            }
            if (optionRequest != null) {
                optionRequest.onError(StringDecoder.decode("FvmsWerliu.:iS epb cl ujluren C"));
            }
        } else {
            // Invalid input is reported to the session callback, and to the request when it is
            // present.
            if (optionRequest == null
                    || optionRequest.option == null
                    || TextUtils.isEmpty(optionRequest.payee)) {
                String msg = StringDecoder.decode("Fvrnrr oW: .eierrc ieeCkteS sorabf");
                if (session.callback != null) {
                    TranError tranError = new TranError(6,
                            msg);
                    ((TranController.PaymentErrorCallback) session.callback).onFailure(tranError, session.response.getOdrId());
                }
                if (optionRequest != null) {
                    optionRequest.onError(StringDecoder.decode("Fvrnrr oW: .eierrc ieeCkteS sorabf"));
                }
            } else {
                // Only TranOption.NB opens the in-app screen; any other option reports success
                // without navigating.
                if (optionRequest.option == TranOption.NB) {
                    PaymentNavigator.start(session.activity,
                            session.tranOdr,
                            session.response.getJumpUrl()
                    );
                }
                optionRequest.onSuccess();
            }
        }
        // Reached on every path, including the error branches above.
        PaymentLauncher.launchTransaction(this.activity, tranOdr, response, PayNotifier.PayResult.fromSource((optionRequest)), optionRequest);

    }


    /**
     * Clears the references held by the handler and the session. After release, the process
     * methods hit the null-activity branch and can notify only the request, because the callback
     * is gone, and startSession returns silently.
     */
    @Override
    public void release() {
        activity = null;
        if (session != null) {
            session.activity = null;
            session.callback = null;
        }
    }

    /**
     * Reports code 5 with a fixed message; used when the reply is null, a rejection carries no
     * message, or a failure has no message.
     */
    public void reportUnknownError() {
        String msg = StringDecoder.decode("Fer leeotWr.tdr rresyOtbr aevC.r i err");
        StringDecoder.decode("");
        reportError(5, msg);
    }
}
