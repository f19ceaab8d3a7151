/*
 * Sends an order over a web request and checks the reply against the order held locally. It then
 * uses that reply to open a payment page, start an audit scene or write a log report. processOrder
 * marks the order DALROREN and sends it with a sorted parameter map; its listener checks the reply
 * and stores it with the order in a DalroRenState, then executes the request. processSimple and
 * startSession read only that state, and release drops its activity and callback. The handler
 * fields webResponse and tranOdr are shared between the listener and later calls, and within this
 * class only the listener creates dalroRenState.
 */
package app.dalroren;

import audit.AuditListener;
import app.payment.tran.TranController;
import app.payment.tran.TranCallback;
import kotlin.Unit;
import app.constants.TranConstants;
import app.data.OrderParamsBuilder;
import app.data.PayKeys;
import app.data.PayNotifier;
import app.payment.handler.TranHandler;
import app.payment.handler.TranRequest;
import app.logreport.LogReporter;
import app.context2.TranManager;
import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;
import scene.AuditScene;
import app.web.WebRequest;

import StringDecoder.StringDecoder;
import kotlin.text.StringsKt;

import app.sdk.core.ui.img.pay.PaymentNavigator;

import android.app.Activity;

import kotlin.jvm.internal.Ref;
import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * Handles web transactions. processOrder sends the order, checks the reply and stores it in
 * dalroRenState, and processSimple then opens the payment page. Option, card and Ipu requests
 * always fail with code 6.
 */
public final class DalroRenHandler
        extends TranHandler {

    /**
     * Last reply handed to the listener's onSuccess, stored before any check, so it can hold a
     * null, unsuccessful or mismatched reply that processSimple's report then uses.
     */
    public WebOdrResponse webResponse;
    /**
     * Null until the first reply that passes every check; from then on it holds the activity,
     * callback, reply and order that processSimple and startSession use.
     */
    public DalroRenState dalroRenState;
    /**
     * Order from the latest processOrder call, null included; the listener reads this field when
     * the reply arrives, so a newer call changes what an older reply is compared against.
     */
    public TranOdr tranOdr;

    /**
     * The activity and callback handed to TranHandler here are the ones read later through the
     * inherited fields and copied into a new DalroRenState.
     */
    public DalroRenHandler(Activity activity, TranCallback callback) {
        super(activity, callback);
    }

    @Override
    public final void processSimple(final TranRequest.SimpleTranRequest request) {
        Unit unit = null;
        // With no state, unit stays null and only reportError runs below; the request gets neither
        // onSuccess nor onError.
        if (this.dalroRenState == null)
        {
            unit = null;
        } else
        {
            DalroRenState webtranwrapper = this.dalroRenState;
            // Checks run in order: stored reply, then activity, then a non-empty jump URL; each
            // failure reports code 6 to the state's callback and passes the same message to
            // request.onError.
            if (webtranwrapper.webResponse == null)
            {
                String errMsg = StringDecoder.decode("Wcerelers r eniosSrnerspoIpmi buRe e:lldv");
                String para = StringDecoder.decode("");
                // The callback is null after release, and then only the request hears of the
                // failure.
                TranCallback callback = (TranCallback) webtranwrapper.callback;
                if (callback != null) {
                    TranError tranError = new TranError(6, errMsg);
                    ((TranController.PaymentErrorCallback) callback).onFailure(tranError, para);
                }
                if (request != null) {
                    request.onError(StringDecoder.decode("Wcerelers r eniosSrnerspoIpmi buRe e:lldv"));
                }
            } else
            if (webtranwrapper.activity == null)
            {
                String errMsg = StringDecoder.decode("Wcei SpAibltui svmlmtrveiInr:e.er y lc");
                // The reply's order id goes to onFailure as its second argument so the failure can
                // be matched to the order.
                String para = webtranwrapper.webResponse.getOdrId();
                TranCallback callback = (TranCallback) webtranwrapper.callback;
                if (callback != null) {
                    TranError tranError = new TranError(6, errMsg);
                    ((TranController.PaymentErrorCallback) callback).onFailure(tranError, para);
                }
                if (request != null) {
                    request.onError(StringDecoder.decode("Wcei SpAibltui svmlmtrveiInr:e.er y lc"));
                }
            } else
            {
                String jumppayurl = webtranwrapper.webResponse.getJumpUrl();
                // A null or zero-length URL takes the error branch instead of opening the page.
                if (jumppayurl != null && jumppayurl.length() != 0)
                {
                    Activity activity = webtranwrapper.activity;
                    TranOdr tranOdr = webtranwrapper.tranOdr;
                    WebOdrResponse webOdrResponse = webtranwrapper.webResponse;
                    // The reply is non-null here, so the ternary always yields the same URL
                    // checked above.
                    PaymentNavigator.start(activity, tranOdr, webOdrResponse != null ? webOdrResponse.getJumpUrl() : null);
                    if (request != null) {
                        // Called as soon as start returns; it reports only that the page was
                        // started, not the outcome of the payment.
                        request.onSuccess();
                    }
                } else
                {
                    String errMsg = StringDecoder.decode("Wce eSpusblppi  vjtmlruerImr:e.eri  ym");
                    String para = webtranwrapper.webResponse.getOdrId();
                    TranCallback callback = (TranCallback) webtranwrapper.callback;
                    if (callback != null) {
                        TranError tranError = new TranError(6, errMsg);
                        ((TranController.PaymentErrorCallback) callback).onFailure(tranError, para);
                    }
                    if (request != null) {
                        request.onError(StringDecoder.decode("Wce eSpusblppi  vjtmlruerImr:e.eri  ym"));
                    }
                }
            }
            // Unit.INSTANCE marks that a state existed, whichever branch ran above. Only a missing state
            // reaches reportError below.
            unit = Unit.INSTANCE;
        }
        // Any state at all, even one that took an error branch above, goes on to the log report
        // rather than reportError.
        if (unit == null) {
            String errMsg = StringDecoder.decode("Wptiib Spl:e d Ieemrnnhst aOerlmrcluvIl");
            if (webResponse != null) {
                webResponse.getOdrId();
            }
            reportError(6, errMsg);
        } else {
            // These are the handler's own fields, not the state's, so the report is skipped if
            // either is null even though the state existed.
            if (tranOdr != null && webResponse != null) {
                int code = TranConstants.DEFAULT_CODE;
                Activity act = activity;
                // When no result comes from the request, the four result strings keep their
                // decoded defaults; otherwise the status is the stage as text, so stage 2 becomes
                // "2".
                PayNotifier.PayResult payResult = PayNotifier.PayResult.fromSource(request);
                StringDecoder.decode("acitityv");
                String resultLabel = StringDecoder.decode("");
                String resultReason = StringDecoder.decode("");
                String resultDetail = StringDecoder.decode("");
                String resultStatus = StringDecoder.decode("");
                if (payResult != null) {
                    resultLabel = payResult.getText();
                    StringDecoder.decode("naem");
                    StringDecoder.decode("coed");
                    resultStatus = String.valueOf(payResult.stage);
                    StringDecoder.decode("levle");
                    resultReason = payResult.text;
                    resultDetail = payResult.hint;
                }
                TranOption option = null;
                String subType;
                // A null request passes null option and payee to getTranType and getPMidGroup.
                if (request == null) {
                    subType = null;
                } else {
                    option = request.option;
                    subType = request.payee;
                }
                LogReporter reporter = LogReporter.getInstance();
                String uid = tranOdr.getUid();
                // Alternating key/value pairs describing the order
                Object[] reportParams = {PayKeys.midKey, tranOdr.getMid(), StringDecoder.decode("mi_doed_rr"), tranOdr.getmOdrId(),
                        StringDecoder.decode("orei_ddr"), webResponse.getOdrId(), StringDecoder.decode("udi"), tranOdr.getUid(),
                        StringDecoder.decode("aonmtu"), tranOdr.getTranAmt(), StringDecoder.decode("unti"), tranOdr.getUnit(),
                        StringDecoder.decode("pnoeh"), tranOdr.getPhoneNumber(), StringDecoder.decode("c_allbklrcau"),
                        tranOdr.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), tranOdr.getTranType(option, subType),
                        StringDecoder.decode("pog_rpimud_"), tranOdr.getPMidGroup(option, subType),
                        StringDecoder.decode("ci_daenhln"), tranOdr.getChannelId(), PayKeys.orderNameKey, tranOdr.getOdrName(),
                        PayKeys.signKey, PayKeys.channelKey, StringDecoder.decode("p_tamae_epyny"), resultLabel,
                        StringDecoder.decode("pr_m_dreayanoe"), resultReason, StringDecoder.decode("pr_d_dreoyacoe"),
                        resultDetail, StringDecoder.decode("pryed_learl_ove"), resultStatus};
                // reportParams alternates keys and values, so adding or removing one element moves
                // every later key onto a value; the uid is passed both as an argument and inside
                // the array.
                reporter.report(act, StringDecoder.decode("prconya_aentrtsodri_a"), uid, reportParams);
            }
        }
    }

    @Override
    public final void processOption(TranRequest.OptionTranRequest optionTranRequest) {
        // The request is never notified; only reportError hears of the refusal.
        String errMsg = StringDecoder.decode("WpeornlTsprW tmaoObpdnohp ut rbitnte eo I");
        if (webResponse != null) {
            webResponse.getOdrId();
        }
        reportError(6, errMsg);
    }

    @Override
    public final void processCard(TranRequest.CardTranRequest cardTranRequest) {
        // Same pattern as processOption with its own message; the card request is ignored.
        String errMsg = StringDecoder.decode("Wpeorbtapd nodWse urrceth TO  lmbtranIp");
        if (webResponse != null) {
            webResponse.getOdrId();
        }
        reportError(6, errMsg);
    }

    @Override
    public final void processIpu(TranRequest.IpuTranRequest ipuTranRequest) {
        // Same pattern again; the Ipu request is not notified.
        String errMsg = StringDecoder.decode("WpeorOhnpben mroIaitsrtd  tT eulbpuWp ");
        if (webResponse != null) {
            webResponse.getOdrId();
        }
        reportError(6, errMsg);
    }

    @Override
    public final void release() {

        // webResponse and tranOdr are kept. Afterward processSimple, given a stored reply, takes
        // its activity-null branch and only the request hears of the error, and startSession does
        // nothing.
        activity = null;
        if (this.dalroRenState != null) {
            this.dalroRenState.activity = null;
            this.dalroRenState.callback = null;
        }
    }

    @Override
    public final void startSession() {
        DalroRenState dalroRenState = this.dalroRenState;
        if (dalroRenState != null) {
            WebOdrResponse response = dalroRenState.webResponse;
            // Starts nothing unless the state holds both a reply and an activity, so it is a no-op
            // before a reply has passed every check and after release.
            if (response != null && dalroRenState.activity != null) {
                // gpOdrNumber and orderId both come from the same getOdrId of the state's reply.
                String gpOdrNumber = response.getOdrId();
                LinkedHashMap extras = new LinkedHashMap<>();
                Activity act = dalroRenState.activity;
                WebOdrResponse midSource = dalroRenState.webResponse;
                String mid = (midSource == null ? null : midSource.getMid());
                WebOdrResponse orderSource = dalroRenState.webResponse;
                String orderId = (orderSource == null ? null : orderSource.getOdrId());
                // The pay name is the fixed MTP type, whatever type the order was given.
                String payName = (TranOdr.TRAN_TYPE.MTP);
                WebOdrResponse uidSource = dalroRenState.webResponse;
                String uid = (uidSource == null ? null : uidSource.getUid());
                // extras is passed empty, and the listener gets the state itself rather than a
                // copy of its fields.
                AuditScene.create(act, mid, orderId, gpOdrNumber, payName, extras, uid, new AuditListener(dalroRenState)).execute();
            }
        }
    }

    /**
     * A null order is stored but sends nothing and reports nothing. Otherwise the order is marked
     * DALROREN before it is sent.
     */
    @Override
    public final void processOrder(final TranOdr tranOdr, final TranRequest request) {

        this.tranOdr = tranOdr;
        if (tranOdr != null) {
            // This changes the caller's order object, so anyone holding it sees the DALROREN type
            // afterward.
            tranOdr.setTranType(TranOdr.TRAN_TYPE.DALROREN);
            int code = WebRequest.DEFAULT_CODE;
            Activity act = activity;
            ResponseListener listener = new ResponseListener<WebOdrResponse>() {
                @Override
                public final void onSuccess(WebOdrResponse response) {
                    String errMsg;
                    // Stored before validation, so a rejected reply still replaces the previous
                    // one in the handler field.
                    webResponse = response;
                    // Codes: 5 for a null reply, a transport failure or an unsuccessful reply; 8
                    // only for an order error that carries a message; 6 for the checks that
                    // follow. An order error with an empty message gets code 5 and the fixed text.
                    if (response == null)
                    {
                        errMsg = StringDecoder.decode("Wpe, b r .:rtdvreryretelsa Otolmr rerIi");
                        StringDecoder.decode("");
                        reportError(5, errMsg);
                    } else
                    if (!response.isSuc())
                    {
                        errMsg = response.getMsg();
                        if (response.isOdrError() && errMsg != null && errMsg.length() != 0)
                        {
                            StringDecoder.decode("");
                            reportError(8, errMsg);
                        } else
                        if (errMsg != null && errMsg.length() != 0)
                        {
                            StringDecoder.decode("");
                            reportError(5, errMsg);
                        } else
                        {
                            errMsg = StringDecoder.decode("Wpe, b r .:rtdvreryretelsa Otolmr rerIi");
                            StringDecoder.decode("");
                            reportError(5, errMsg);
                        }
                    } else
                    {
                        // Reads the field, not the processOrder parameter, so a null set by a
                        // newer call fails here with code 6.
                        TranOdr currentOdr = DalroRenHandler.this.tranOdr;
                        if (currentOdr == null)
                        {
                            errMsg = StringDecoder.decode("Wptomdhrer j.  yt Ontrpabb:I seldOmie");
                            StringDecoder.decode("");
                            reportError(6, errMsg);
                        } else
                        {
                            String uid = currentOdr.getUid();
                            // A missing local uid fails before the reply's uid is looked at.
                            if (uid == null || uid.length() == 0)
                            {
                                errMsg = StringDecoder.decode("Wpts b O .:dsd ieedrnphetmaOurlmr yt'Ii");
                                StringDecoder.decode("");
                                reportError(6, errMsg);
                            } else
                            {
                                uid = response.getUid();
                                if (uid == null || uid.length() == 0)
                                {
                                    errMsg = StringDecoder.decode("Wpts b O .:dsd ieedrnphetmaOurlmr yt'Ii");
                                    StringDecoder.decode("");
                                    reportError(6, errMsg);
                                } else
                                {
                                    // The returned order must match the local one field by field
                                    TranOdr tranOdr0 = DalroRenHandler.this.tranOdr;
                                    // StringsKt.equals with ignoreCase false is an exact match and
                                    // treats two nulls as equal. Checks stop at the first mismatch
                                    // in the order uid, mid, amount, merchant order id.
                                    if (!StringsKt.equals(tranOdr0 == null ? null : tranOdr0.getUid(), response.getUid(), false))
                                    {
                                        response.getOdrId();
                                        reportError(6, StringDecoder.decode("WpuocI t.:irm e nOdeib lr ehsordctt"));
                                    } else
                                    {
                                        TranOdr tranOdr1 = DalroRenHandler.this.tranOdr;
                                        if (!StringsKt.equals(tranOdr1 == null ? null : tranOdr1.getMid(), response.getMid(), false))
                                        {
                                            response.getOdrId();
                                            reportError(6, StringDecoder.decode("WpmocI t.:irm e nOdeib lr ehsordctt"));
                                        } else
                                        {
                                            TranOdr tranOdr2 = DalroRenHandler.this.tranOdr;
                                            // The amounts are compared as text, so "100" against
                                            // "100.00" is a mismatch and fails with code 6.
                                            if (!StringsKt.equals(tranOdr2 == null ? null : tranOdr2.getTranAmt(), response.getYapAmt(), false))
                                            {
                                                response.getOdrId();
                                                reportError(6, StringDecoder.decode("Wptiob At.:mcd neeornehrtraO tlmrstc I "));
                                            } else
                                            {
                                                TranOdr tranOdr3 = DalroRenHandler.this.tranOdr;
                                                if (!StringsKt.equals(tranOdr3 == null ? null : tranOdr3.getmOdrId(), response.getMOdrId(), false))
                                                {
                                                    response.getOdrId();
                                                    reportError(6, StringDecoder.decode("Wpmittm_ oOh_cd sc det bdrorrei:r o.lreIne"));
                                                } else
                                                {
                                                    // The state is built once, from the activity and
                                                    // callback in the handler's fields at that moment.
                                                    // Later replies reuse it without refreshing them, so
                                                    // after release a new matching reply still leaves
                                                    // its activity null.
                                                    if (dalroRenState == null) {
                                                        // The Ref only carries the callback into the state;
                                                        // the cast needs it to be a TranCallback.
                                                        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
                                                        ref.element = callback;
                                                        DalroRenState state = new DalroRenState();
                                                        dalroRenState = state;
                                                        state.activity = activity;
                                                        state.callback = (TranCallback) ref.element;
                                                    }
                                                    DalroRenState currentState = dalroRenState;
                                                    if (currentState == null) {
                                                        errMsg = StringDecoder.decode("Wpt ndhp r b. lltjOnlruabo:IsielmIm e");
                                                        if (webResponse != null) {
                                                            webResponse.getOdrId();
                                                        }
                                                        reportError(6, errMsg);
                                                    } else {
                                                        // Each reply that passes every check overwrites the
                                                        // stored reply and order.
                                                        currentState.webResponse = response;
                                                        currentState.tranOdr = DalroRenHandler.this.tranOdr;
                                                        // The request is executed only after every check
                                                        // passes; on any failure here it is neither executed
                                                        // nor notified.
                                                        if (request != null)
                                                            request.execute();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    String errMsg;
                    // A null exception and one with an empty message both fall to the fixed text
                    // with code 5.
                    if (e == null)
                        errMsg = null;
                    else
                        errMsg = e.getMessage();

                    // A null exception, or one with an empty message, reports a fixed text instead.
                    if (errMsg != null && errMsg.length() != 0) {
                        errMsg = e != null ? e.getMessage() : null;
                        StringDecoder.decode("");
                        reportError(5, errMsg);
                    } else {
                        reportError(5, StringDecoder.decode("Wpe, b r .:rtdvreryretelsa Otolmr rerIi"));
                    }
                }
            };
            StringDecoder.decode("acitityv");
            RequestParams params = new RequestParams<>();
            // The host depends on whether TranManager is initialized; the path is the same either
            // way.
            if (TranManager.INSTANCE.initialized) {
                params.host = ApiRequest.configAppKey;
                params.path = ApiRequest.configLogTag;
            } else {
                params.host = ApiRequest.configSecret;
                params.path = ApiRequest.configLogTag;
            }
            // The order's uid doubles as the device id of the request.
            params.deviceId = tranOdr.getUid();
            params.listener = listener;
            // TreeMap keeps the order parameters sorted by key, whatever order putOrderParams adds
            // them in.
            TreeMap<String, String> map = new TreeMap<>();
            OrderParamsBuilder.putOrderParams(tranOdr, request, StringDecoder.decode("wbaeyp"), map);
            params.extras = map;
            // The outcome comes back only through the listener above; this method returns nothing
            // and reports nothing itself.
            new WebRequest(act, params, ApiRequest.configLogTag).execute();
        }
    }
}
