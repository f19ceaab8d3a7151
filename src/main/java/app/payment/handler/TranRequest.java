/*
 * Wraps one payment request of a given kind (card, option, IPU or simple) and forwards its
 * progress to a listener. A subclass's start keeps the token as simSlot, looks up the
 * PaymentController registered for it, records the option on TranManager and asks that controller
 * to start payment. Later, onResume or onReady calls dispatch. dispatch finds the controller's
 * TranController session, checks the transaction type and contact data, and hands the request to
 * the session's handler. Errors, pauses and channel hand-offs end the listener's part through
 * onStop.
 */
package app.payment.handler;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import Hub.RequestLifecycleObserver;

import app.ads.PaymentController;
import app.booster.BoosterEventHandler;
import app.context2.TranManager;
import app.data.PayNotifier;
import app.device.Logger;
import app.payment.tran.TranController;

import com.renvero.yapsdk.yap.model.TranOption;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

public abstract class TranRequest extends BoosterEventHandler {
    /**
     * Set by start and may stay null; in that case error, reset, resume and pause notices are only
     * logged.
     */
    public BoosterEventHandler listener;
    public String payee;
    public TranOption option;
    /**
     * Holds the token given to start; dispatch uses it to find the PaymentController again, so a
     * dispatch before start fails with the empty-id error.
     */
    public String simSlot;
    public final Logger.LogTag logger;

    public TranRequest() {
        super(0);
        this.logger = new Logger.LogTag(StringDecoder.decode( "TrnsaakT"));
    }

    /**
     * TranHandler.reportError, TranController.fail and PaymentErrorCallback.onFailure all end
     * here: the message is logged together with whether a listener is attached, then the listener
     * is told and stopped.
     */
    @Override
    public final void onError(final String msg) {
        final StringBuilder sb = new StringBuilder();
        BuilderAppender.append("o:nrroE r", sb, msg, ", ");
        sb.append(this.listener != null);
        final String message = sb.toString();
        Logger.logError(this.logger, message);
        final BoosterEventHandler h = this.listener;
        if (h != null) {
            h.onError(msg);
            this.listener.onStop();
        }
    }

    @Override
    public final void reset() {
        // Runs from start before any subclass sets simSlot, so at that point only the listener is
        // notified.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("onttrS a"));
        sb.append(this.listener != null);
        final String message = sb.toString();
        Logger.logDebug(this.logger, message);
        final BoosterEventHandler h = this.listener;
        if (h != null) {
            h.reset();
        }
    }

    @Override
    public final void onResume() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("orniahndOFsrTin "));
        sb.append(this.listener != null);
        final String message = sb.toString();
        Logger.logDebug(this.logger, message);
        final BoosterEventHandler h = this.listener;
        if (h != null) {
            h.onResume();
        }
        // Dispatches after forwarding the resume, so each resume again tries to hand the request
        // to the session's handler.
        this.dispatch();
    }

    @Override
    public final void onPause() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("otniqhnseFseRiu "));
        sb.append(this.listener != null);
        final String message = sb.toString();
        Logger.logInfo(this.logger, message);
        final BoosterEventHandler h = this.listener;
        if (h != null) {
            h.onPause();
            // A pause ends the listener's part, but the request itself is neither failed nor
            // dispatched.
            this.listener.onStop();
        }
    }

    /**
     * The handler stored the order reply of processOrder (the handlers call it right after): the request is now
     * dispatched to the handler's process call, as a resume does.
     */
    public final void onReady() {
        Logger.logDebug(this.logger, "onReady, " + (this.listener != null));
        this.dispatch();
    }

    /**
     * The channel took the request over (its payment page or app was opened, or the card payment was handed on;
     * the handlers call it right after): logged like the other notices, then the listener's part ends, as after
     * an error but without one.
     */
    public final void onSuccess() {
        Logger.logDebug(this.logger, "onSuccess, " + (this.listener != null));
        final BoosterEventHandler h = this.listener;
        if (h != null) {
            h.onStop();
        }
    }

    /**
     * The base only attaches the listener and, when a lifecycle owner is given, a
     * RequestLifecycleObserver for this request; the token is not used here. Subclasses call it
     * first and then begin payment.
     */
    public void start(final String token, final BoosterEventHandler handler, final LifecycleOwner lifecycleOwner) {
        this.listener = handler;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new RequestLifecycleObserver(this, lifecycleOwner));
        }
        // Runs after the listener is assigned, so the reset reaches the new listener.
        this.reset();
    }

    public abstract void dispatch();

    public static final class CardTranRequest extends TranRequest {
        public final String cardNumber;
        public final String cardHolder;
        public final String expiryDate;
        public final String securityCode;
        public final String zipCode;
        public String cardToken;

        @Override
        public final void start(final String token, final BoosterEventHandler handler, final LifecycleOwner lifecycleOwner) {
            super.start(token, handler, lifecycleOwner);
            // Set after super.start, so the reset there runs before the token is known.
            this.simSlot = token;

            final PaymentController callback = TranManager.getCallbackById(token);
            // A token with no registered PaymentController fails at once through onError, before
            // any option is recorded or payment started.
            if (callback == null) {
                this.onError(StringDecoder.decode( "ckr  nidSnscrvaiasa lltr etue"));
                return;
            }
            // Always records CARD, whichever constructor built the request.
            TranManager.INSTANCE.setOption(TranOption.CARD, this.simSlot);
            callback.startPayment(this);
        }

        @Override
        public final void dispatch() {
            // 检查原始信息
            if (TextUtils.isEmpty(this.simSlot)) {
                this.onError(StringDecoder.decode( "ckirdus anoa rt  dllIds"));
                return;
            }
            final PaymentController callback = TranManager.getCallbackById(this.simSlot);
            if (callback == null) {
                this.onError(StringDecoder.decode( "ckr  nidSnscrvaiasa lltr etue"));
                return;
            }

            final TranController tranController = callback.session;
            if (tranController != null && tranController.order != null) {
                if (tranController.validateTranType(this)) {
                    return;
                }
                if (tranController.validateContact()) {
                    return;
                }
                if (tranController.handler != null) {
                    tranController.handler.processCard(this);
                    return;
                }
                // A session with an order but no handler fails through TranController.fail with
                // code 6.
                tranController.fail(StringDecoder.decode( "Tmme ndepolpam InlrhrutIar  bljTldTrO Osiynp"));
            }
        }

        /**
         * The cardId argument is stored as securityCode; cardToken starts null.
         */
        public CardTranRequest(final String cardNumber, final String cardName, final String cardExpiry, final String cardId, final String cardZip) {
            super();
            this.cardToken = null;
            this.cardNumber = cardNumber;
            this.cardHolder = cardName;
            this.expiryDate = cardExpiry;
            this.securityCode = cardId;
            this.zipCode = cardZip;
            super.option = TranOption.CARD;
        }

        /**
         * Leaves option unset; start still records TranOption.CARD on TranManager.
         */
        public CardTranRequest() {
            super();
            this.cardNumber = null;
            this.cardHolder = null;
            this.expiryDate = null;
            this.securityCode = null;
            this.zipCode = null;
            this.cardToken = null;
        }
    }

    public static final class OptionTranRequest extends TranRequest {
        /**
         * Set only by the five-argument constructor; start keeps its own token in simSlot, not
         * here.
         */
        public String token;
        public final String extra;
        public PayNotifier.PayResult.ResultStage resultStage;

        @Override
        public final void start(final String token, final BoosterEventHandler handler, final LifecycleOwner lifecycleOwner) {
            super.start(token, handler, lifecycleOwner);
            this.simSlot = token;

            final PaymentController callback = TranManager.getCallbackById(token);
            if (callback == null) {
                this.onError(StringDecoder.decode( "oaSit ilsvlt nrieoekusnacnt  rp"));
                return;
            }
            // Unlike the other kinds, the recorded option comes from the option field: the
            // constructor's argument, or null after the no-argument constructor.
            TranManager.INSTANCE.setOption(super.option, this.simSlot);
            callback.startPayment(this);
        }

        @Override
        public final void dispatch() {
            // 检查原始信息
            if (TextUtils.isEmpty(this.simSlot)) {
                this.onError(StringDecoder.decode( "oadlsiidl uot ton p Irnsk"));
                return;
            }
            final PaymentController callback = TranManager.getCallbackById(this.simSlot);
            if (callback == null) {
                this.onError(StringDecoder.decode( "oaSit ilsvlt nrieoekusnacnt  rp"));
                return;
            }

            final TranController tranController = callback.session;
            if (tranController != null && tranController.order != null) {
                if (tranController.validateTranType(this)) {
                    return;
                }
                if (tranController.validateContact()) {
                    return;
                }
                if (tranController.handler != null) {
                    tranController.handler.processOption(this);
                    return;
                }
                tranController.fail(StringDecoder.decode( "Tmme ndepolpam InlrhrutIar  bljTldTrO Osiynp"));
            }
        }

        /**
         * TranRequest() still runs first, even though no super call is written, so the logger
         * exists before these fields are set.
         */
        public OptionTranRequest(final String token, final String payee, final TranOption option, final PayNotifier.PayResult.ResultStage resultStage, final String extra) {
            this.token = token;
            this.payee = payee;
            super.option = option;
            this.resultStage = resultStage;
            this.extra = extra;
        }

        public OptionTranRequest() {
            this.extra = null;
        }
    }

    public static final class IpuTranRequest extends TranRequest {

        public PayNotifier.PayResult.ResultStage resultStage;

        @Override
        public final void start(final String token, final BoosterEventHandler handler, final LifecycleOwner lifecycleOwner) {
            super.start(token, handler, lifecycleOwner);
            this.simSlot = token;

            final PaymentController callback = TranManager.getCallbackById(token);
            if (callback == null) {
                this.onError(StringDecoder.decode( "i vnae silastirlrtp eu Snuck"));
                return;
            }
            TranManager.INSTANCE.setOption(TranOption.IPU, this.simSlot);
            callback.startPayment(this);
        }

        @Override
        public final void dispatch() {
            // 检查原始信息
            if (TextUtils.isEmpty(this.simSlot)) {
                this.onError(StringDecoder.decode( "i s Ildlruiktunps da o"));
                return;
            }
            final PaymentController callback = TranManager.getCallbackById(this.simSlot);
            if (callback == null) {
                this.onError(StringDecoder.decode( "i vnae silastirlrtp eu Snuck"));
                return;
            }

            final TranController tranController = callback.session;
            if (tranController != null && tranController.order != null) {
                if (tranController.validateTranType(this)) {
                    return;
                }
                if (tranController.validateContact()) {
                    return;
                }
                if (tranController.handler != null) {
                    tranController.handler.processIpu(this);
                    return;
                }
                tranController.fail(StringDecoder.decode( "TmmI rla uIroltr pdnhlOOannp sbT mirdjel"));
            }
        }
        /**
         * The user id becomes payee, which validateTranType passes, together with IPU, to pick the
         * order's transaction type.
         */
        public IpuTranRequest(final String userId, final PayNotifier.PayResult.ResultStage stage) {
            super();
            this.payee = userId;
            this.resultStage = stage;
            super.option = TranOption.IPU;
        }

        /**
         * Leaves payee, resultStage and option unset; start still records TranOption.IPU.
         */
        public IpuTranRequest() {
        }
    }
    public static final class SimpleTranRequest extends TranRequest {

        @Override
        public final void start(final String token, final BoosterEventHandler handler, final LifecycleOwner lifecycleOwner) {
            super.start(token, handler, lifecycleOwner);
            this.simSlot = token;

            final PaymentController callback = TranManager.getCallbackById(token);
            if (callback == null) {
                this.onError(StringDecoder.decode( "saSim ilsvlt erpelekusnacnt  ri"));
                return;
            }
            TranManager.INSTANCE.setOption(TranOption.SimpleTran, this.simSlot);
            callback.startPayment(this);
        }

        @Override
        public final void dispatch() {
            // 检查原始信息
            if (TextUtils.isEmpty(this.simSlot)) {
                this.onError(StringDecoder.decode( "sadlsipdl uom tln i Iresk"));
                return;
            }
            final PaymentController callback = TranManager.getCallbackById(this.simSlot);
            if (callback == null) {
                this.onError(StringDecoder.decode( "saSim ilsvlt erpelekusnacnt  ri"));
                return;
            }

            final TranController tranController = callback.session;
            if (tranController != null && tranController.order != null) {
                if (tranController.validateTranType(this)) {
                    return;
                }
                if (tranController.validateContact()) {
                    return;
                }
                if (tranController.handler != null) {
                    tranController.handler.processSimple(this);
                    return;
                }
                tranController.fail(StringDecoder.decode( "TmmI rla uIroltr pdnhlOOannp sbT mirdjel"));
            }
        }

        /**
         * The simple kind has no data of its own beyond the option it fixes here.
         */
        public SimpleTranRequest() {
            super();
            super.option = TranOption.SimpleTran;
        }
    }
}
