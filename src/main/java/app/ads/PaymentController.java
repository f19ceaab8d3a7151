/*
 * Drives one payment session held in a TranController built from the activity and listener in the
 * constructor. setOrder stores the order while the controller state is -1. startPayment checks the
 * order's required fields, picks a handler from the registered gateway modules or falls back to
 * DefaultTranHandler, sets the state to 1, hands the order to that handler and reports order and
 * result fields to LogReporter. onActivityResult restarts the chosen handler's session, and
 * release frees the handler, clears the shared ServiceHolder provider and drops the session, after
 * which every method does nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import app.context2.Sdk;
import app.data.PayKeys;
import app.data.PayNotifier;
import app.device.Logger;
import app.device.ServiceHolder;
import app.logreport.LogReporter;
import app.payment.gateway.PaymentGateway;
import app.payment.gateway.PaymentMethod;
import app.payment.handler.DefaultTranHandler;
import app.payment.handler.TranHandler;
import app.payment.handler.TranRequest;
import app.payment.tran.TranCallback;
import app.payment.tran.TranController;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.ArrayList;
import java.util.HashMap;

import app.context2.TranListener;
import StringDecoder.StringDecoder;

public final class PaymentController {
    public static final Logger.LogTag LOG = new Logger.LogTag(StringDecoder.decode("TirevenacSr"));

    /** LOG's tag name, as the pay processor logs under it. */
    public static final String logTag = LOG.name;
    /**
     * Null after release, so each method checks it first; no lock guards it.
     */
    public TranController session;

    /**
     * The three arguments are ignored; the call only restarts the session of the handler picked by
     * startPayment, and does nothing before one is picked or after release.
     */
    public final void onActivityResult(int resultCode, int adCode, Intent data) {
        // Off the main thread it logs an error and returns without touching the session.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger.logError(LOG, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
            return;
        }
        TranController controller = this.session;
        if (controller != null) {
            TranHandler handler = controller.handler;
            if (handler != null) {
                handler.startSession();
            }
        }
    }

    public PaymentController(Activity activity, TranListener listener) {
        session = new TranController(activity, listener);
    }

    /**
     * Has effect only while the state is -1; once startPayment sets 1 the order stays fixed, and
     * after release there is no session to update.
     */
    public final void setOrder(TranOdr tranOdr) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger.logError(LOG, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
            return;
        }
        TranController controller = this.session;
        if (controller != null) {
            if (controller.state == -1) {
                controller.order = tranOdr;
            }
        }
    }

    /**
     * Unlike setOrder there is no main-thread check here. Nothing happens unless the state is -1,
     * so a call after a successful start is ignored.
     */
    public final void startPayment(TranRequest request) {
        TranController controller = this.session;
        if (controller != null) {
            if (controller.state == -1) {
                // Stored before any check, so the request stays on the controller even when a
                // check below fails.
                controller.request = request;
                // A true result ends the call here with the state still -1.
                if (controller.checkOrder()) {
                    return;
                }

                // Required fields are checked in the order getMid, getmOdrId, getUid, getTranAmt;
                // only the first empty one goes to fail, and the state stays -1.
                if (TextUtils.isEmpty(controller.order.getMid())) {
                    controller.fail(StringDecoder.decode("Tcb.a  oy tnee mpmhd tien"));
                } else if (TextUtils.isEmpty(controller.order.getmOdrId())) {
                    controller.fail(StringDecoder.decode("Tr e  bhdemntim_pae ndoct.yo_ "));
                } else if (TextUtils.isEmpty(controller.order.getUid())) {
                    controller.fail(StringDecoder.decode("Tcb.a  oy tnee upmhd tien"));
                } else if (TextUtils.isEmpty(controller.order.getTranAmt())) {
                    controller.fail(StringDecoder.decode("Tcb.a  oy tnee apmht tmen"));
                } else if (!controller.validateTranType(request) && !controller.validateContact()) {
                    // State 1 turns later setOrder and startPayment calls into no-ops.
                    controller.state = 1;
                    Activity currentActivity = controller.activity;
                    TranOdr currentOrder = controller.order;
                    TranController.PaymentErrorCallback callback = controller.callback;
                    TranHandler handler;
                    // use the handler of a gateway registered for the order's tran type, else the default one
                    pickHandler:
                    {
                        if (currentOrder != null) {
                            String tranType = currentOrder.getTranType(request.option, request.payee);
                            if (!TextUtils.isEmpty(tranType)) {
                                // Modules are scanned in Sdk.getModules order and the first
                                // gateway that yields a non-null handler wins; a module that lists
                                // the type but gives no handler, because the activity, callback or
                                // mapped gateway is null, lets the scan go on.
                                for (PaymentMethod method : Sdk.getModules()) {
                                    if (method.cache.containsKey(tranType)) {
                                        HashMap gateways = method.cache;
                                        PaymentGateway gateway;
                                        if (gateways.containsKey(tranType) && currentActivity != null && callback != null
                                                && (gateway = (PaymentGateway) gateways.get(tranType)) != null) {
                                            handler = gateway.createHandler(currentActivity, callback);
                                        } else {
                                            handler = null;
                                        }
                                        if (handler != null) {
                                            break pickHandler;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the order is null, its tran type is empty, or no module
                        // gave a handler; e.g. with the type listed by two modules whose gateways
                        // both return null from createHandler, DefaultTranHandler is used.
                        handler = new DefaultTranHandler(currentActivity, callback);
                    }
                    // Stored first so onActivityResult and release reach the same handler.
                    controller.handler = handler;
                    if (!controller.validateContact()) {
                        if (handler == null) {
                            controller.fail(StringDecoder.decode("Tmme ndepolpam InlrhrutIar  bljTldTrO Osiynp"));
                        } else {
                            handler.processOrder(controller.order, request);
                            Activity activity = controller.activity;
                            TranOdr order = controller.order;
                            PayNotifier.PayResult result = PayNotifier.PayResult.fromSource(request);
                            Logger.LogTag LOG = PayNotifier.defaultLogger;
                            // No report is sent unless both the activity and the order are
                            // present.
                            if (order != null && activity != null) {
                                String phone = order.getPhoneNumber();
                                // A missing phone number, and below a missing ext info value or
                                // result, is replaced by a fixed default string so each report key
                                // still gets a value.
                                if (TextUtils.isEmpty(phone)) {
                                    phone = StringDecoder.decode("");
                                }

                                Object pp_ext_info = order.getExtInfo(StringDecoder.decode("o_tdpye_nartr"));
                                String pp_ext_info_str;
                                if (pp_ext_info != null) {
                                    pp_ext_info_str = pp_ext_info.toString();
                                } else {
                                    pp_ext_info_str = StringDecoder.decode("");
                                }

                                String pay_result_text;
                                String pay_stage;
                                String pay_result_text_main;
                                String pay_result_text_sub;
                                // With no result, all four result fields fall back to the same
                                // default; the stage goes through String.valueOf.
                                if (result != null) {
                                    pay_result_text = result.getText();
                                    pay_stage = String.valueOf(result.stage);
                                    pay_result_text_main = result.text;
                                    pay_result_text_sub = result.hint;
                                } else {
                                    pay_result_text = StringDecoder.decode("");
                                    pay_result_text_main = StringDecoder.decode("");
                                    pay_result_text_sub = StringDecoder.decode("");
                                    pay_stage = StringDecoder.decode("");
                                }

                                TranOption option = null;
                                String payee = null;
                                if (request != null) {
                                    option = request.option;
                                    payee = request.payee;
                                }

                                // Recomputed from the request's option and payee, the same inputs
                                // used when choosing the handler, so the reported type matches the
                                // one looked up.
                                String paymentType = order.getTranType(option, payee);
                                String pmidGroup = order.getPMidGroup(option, payee);
                                // After the activity, the arguments are read as alternating key
                                // and value pairs, keys coming from decoded strings or PayKeys.
                                LogReporter.getInstance().report(
                                        activity,
                                        StringDecoder.decode("pra_dryeo"), order.getUid(),
                                        PayKeys.midKey, order.getMid(),
                                        PayKeys.orderIdKey, order.getmOdrId(),
                                        StringDecoder.decode("udi"), order.getUid(),
                                        StringDecoder.decode("aonmtu"), order.getTranAmt(),
                                        StringDecoder.decode("unti"), order.getUnit(),
                                        StringDecoder.decode("pnoeh"), phone,
                                        StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(),
                                        StringDecoder.decode("pnahnl_yeca"), paymentType,
                                        StringDecoder.decode("pog_rpimud_"), pmidGroup,
                                        StringDecoder.decode("ci_daenhln"), order.getChannelId(),
                                        PayKeys.orderNameKey, order.getOdrName(),
                                        StringDecoder.decode("chcusemk"), order.getChecksum(),
                                        PayKeys.signKey, PayKeys.channelKey,
                                        StringDecoder.decode("p_tamae_epyny"), pay_result_text,
                                        StringDecoder.decode("pr_m_dreayanoe"), pay_result_text_main,
                                        StringDecoder.decode("pr_d_dreoyacoe"), pay_result_text_sub,
                                        StringDecoder.decode("pryed_learl_ove"), pay_stage,
                                        StringDecoder.decode("oyep_p_aydrtre"), pp_ext_info_str);
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * The handler is released while the controller still references it, then the ServiceHolder
     * provider and the activity are cleared and the state reset to -1 before the session is
     * dropped. A second call finds no session and does nothing, and the controller cannot be
     * reused.
     */
    public final void release() {
        TranController controller = this.session;
        if (controller != null) {
            TranHandler handler = controller.handler;
            if (handler != null) {
                handler.release();
            }

            // Process-wide state on ServiceHolder.INSTANCE, not owned by this controller alone.
            ServiceHolder.INSTANCE.provider = null;
            controller.activity = null;
            controller.state = -1;
            this.session = null;
        }
    }
}
