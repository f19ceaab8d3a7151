/*
 * Models one payment attempt for each payment type. A task is attached with an order key, finds
 * the channel registered for that key in PayRouter, tags the router session with its payment type
 * and asks the channel to start. When onCreate is called, the task runs dispatchPay, which follows
 * the channel's current flow either into flow.pay or into the matching PayCallbacks hook, and
 * fails the flow when it has no callbacks. Every lifecycle event is logged and, when a delegate is
 * attached, forwarded to it; lookup errors reach the delegate through onMessage.
 */
package payment.task;

import app.booster.BoosterEventHandler;

import app.core.Logger;

import app.lifecycle.PayDelegate;

import app.lifecycle.PayRouter;

import payment.flow.PayFlow;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayTracker.PayChannel.ChannelKind;

/**
 * 支付任务抽象类
 **/
public abstract class PayTask extends BoosterEventHandler {
    /**
     * Every task of every type logs under this one tag. The lifecycle log lines below end with
     * true or false for whether a delegate is attached.
     */
    public final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("PayTask"));

    public String tradeNo; // 交易号
    public PayGroup payType; // 支付类型
    public BoosterEventHandler delegate; // 事件监听器
    /**
     * Assigned by the subclass start methods only after the base attach has run; dispatchPay stops
     * with a message while it is null or empty.
     */
    public String orderKey; // 订单会话键
    /**
     * The label of the flow's last outcome: the failure reason, or the result's label (PayFlow sets
     * it when it reports to this task).
     */
    public String label;

    public PayTask() {
        super(0);
    }

    /**
     * Run from onCreate after the delegate's onCreate. Each subclass walks the same checks and
     * differs only in its messages and in the callback hook it finally calls.
     */
    public abstract void dispatchPay(); // 抽象方法，处理支付逻辑

    /** Clears what the task keeps (order, channel, listener, outcome); every task type shares it. */
    @Override
    public void reset() {
        // Fields declared by subclasses, such as appId, callbackUrl, config or params, keep their
        // values.
        tradeNo = null;
        payType = null;
        delegate = null;
        orderKey = null;
        label = null;
    }

    /** Keeps the label of the flow's last outcome. */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final void onDestroy() {
        Logger.logInfo(logger, new StringBuilder().append(StringDecoder.decode("otniqhnseFseRiu ")).append(this.delegate != null).toString());
        if (this.delegate != null) {
            // The delegate is null before attach, for web and deeplink tasks started without a
            // handler, and after TaskLifecycleObserver sees the host destroyed; in those cases the
            // event is only logged.
            delegate.onDestroy();
        }
    }

    @Override
    public final void onMessage(String msg) {
        StringBuilder builder = new StringBuilder();
        BuilderAppender.appendAll("o:nrroE r", builder, msg, ", ");
        Logger.logError(logger, builder.append(this.delegate != null).toString());
        if (this.delegate != null) {
            // Lookup errors from the subclasses and failures sent by reportError through the
            // flow's listener both arrive here.
            delegate.onMessage(msg);
        }
    }

    @Override
    public final void onStart() {
        String sd = new StringBuilder().append(StringDecoder.decode("onttrS a")).append(this.delegate != null).toString();
        Logger.logDebug(logger, sd);
        if (this.delegate != null) delegate.onStart();
    }

    @Override
    public final void onCreate() {
        String pay = new StringBuilder().append(StringDecoder.decode("oe rPnrahsnOiFyid")).append(this.delegate != null).toString();
        Logger.logDebug(logger, pay);
        // The delegate hears onCreate before dispatchPay runs, so it is told even when dispatch
        // stops early.
        if (this.delegate != null) delegate.onCreate();
        dispatchPay();
    }

    /**
     * keyId is not stored here. Each subclass assigns orderKey after this returns, so onStart runs
     * before the new key is in place.
     */
    public void attach(String keyId, BoosterEventHandler handler, LifecycleOwner owner) {
        this.delegate = handler;
        // With a null owner no observer is added, and the delegate stays attached until reset or
        // replaced.
        if (owner != null) owner.getLifecycle().addObserver(new TaskLifecycleObserver(this, owner));
        onStart();
    }

    // 内部类，简单支付任务
    public static final class SimplePayTask extends PayTask {
        @Override
        public final void dispatchPay() {
            // TextUtils.isEmpty treats null and empty alike, so a task that never went through
            // attach stops here with a message.
            if (TextUtils.isEmpty(orderKey)) {
                onMessage(StringDecoder.decode("saru" + " " + "els" + " " + "p" + "di" + "rmd" + "tnio" + " " + "I" + " " + "elskl"));
            } else {
                PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
                if (channel == null) {
                    onMessage(StringDecoder.decode("saesppei  " + "lS" + "uk" + " " + "sny" + "mcrt aillvei"));
                } else {
                    PayFlow flow = channel.state; // 获取支付流程
                    // A channel with no flow yet, or a flow with no order, ends dispatch silently:
                    // no message and no failure.
                    if (flow == null) return;
                    PayOrder order = flow.order;
                    if (order != null) {
                        // A true result ends dispatch here; only on false does the task fall back
                        // to the flow's callbacks.
                        if (flow.pay(this)) return;
                        PayCallbacks callback = flow.callback; // 获取支付回调
                        if (callback == null) {
                            // Without callbacks, the flow itself is failed with a fixed message
                            // instead of a hook being called.
                            flow.fail(StringDecoder.decode("PI " + "e" + "blrm" + "Ii" + "O" + "td " + "repulrn " + "l" + "yy " + "PsaampdjolmrOe h")); // 设置支付失败
                        } else {
                            // With ErrorReportingPayCallbacks, this reports a failure that comes
                            // back to the flow's listener task through onMessage.
                            callback.onSimplePay(this);
                        }
                    }
                }
            }
        }

        @Override
        public final void attach(String keyId, BoosterEventHandler handler, LifecycleOwner owner) {
            // Order matters: the base attach runs first and orderKey is set next, because the
            // channel lookup below and dispatchPay both read orderKey.
            super.attach(keyId, handler, owner);
            this.orderKey = keyId;
            PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
            if (channel == null) {
                onMessage(StringDecoder.decode("saesppei  " + "lS" + "uk" + " " + "sny" + "mcrt aillvei"));
            } else {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(orderKey);
                // A missing session is skipped, and startPay still runs.
                if (session != null) session.payType = PayGroup.SimplePay; // 设置路由会话支付类型
                // This hands the task to the channel; dispatchPay itself runs only when onCreate
                // is called.
                channel.startPay(this);
            }

        }

        public SimplePayTask() {
            super();
            // This default matches the type that attach writes into the router session.
            payType = PayGroup.SimplePay;
        }
    }

    // 内部类，通用支付任务
    public static final class GenericPayTask extends PayTask {
        public String appId;
        public String callbackUrl;
        /**
         * Filled from the builder's params field.
         */
        public ChannelKind config;

        @Override
        public final void attach(String keyId, BoosterEventHandler handler, LifecycleOwner owner) {
            super.attach(keyId, handler, owner);
            this.orderKey = keyId;
            PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
            if (channel == null) {
                onMessage(StringDecoder.decode("oaesipep  " + "oS" + "uk" + " " + "sny" + "tcrt aillvni"));
            } else {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(orderKey);
                // Unlike the other tasks, the session gets the task's own payType, which the
                // builder sets and the no-argument constructor leaves null.
                if (session != null) session.payType = payType; // 设置路由会话支付类型
                channel.startPay(this);
            }
        }

        public GenericPayTask() {
            super();
            callbackUrl = null;
        }

        /**
         * Used by the builder; every field starts null and the builder then copies its values in.
         */
        public GenericPayTask(int i) {
        }

        @Override
        public final void dispatchPay() {
            if (TextUtils.isEmpty(orderKey)) {
                onMessage(StringDecoder.decode("oaru" + " " + "els" + " " + "i" + "dp" + "rtd" + "tnio" + " " + "I" + " " + "noskl"));
            } else {
                PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
                if (channel == null) {
                    onMessage(StringDecoder.decode("oaesipep  " + "oS" + "uk" + " " + "sny" + "tcrt aillvni"));
                } else {
                    PayFlow flow = channel.state; // 获取支付流程
                    if (flow == null) return;
                    PayOrder order = flow.order;
                    if (order != null) {
                        if (flow.pay(this)) return;
                        PayCallbacks callback = flow.callback; // 获取支付回调
                        if (callback == null) {
                            flow.fail(StringDecoder.decode("PI " + "e" + "psO " + "T" + "Iirh" + "Oo" + "l" + "lpbymrutelP rddre" + "lenjyym pm aa")); // 设置支付失败
                        } else {
                            // Reached only when flow.pay declines the task and the flow has
                            // callbacks.
                            callback.onGenericPay();
                        }
                    }
                }
            }
        }

        // 通用支付任务构建器
        public static final class GenericPayTaskBuilder {
            public String appId = null;
            public String tradeNo = null;
            public PayGroup payType;
            public ChannelKind params;
            public String callbackUrl = null;

            // 构建通用支付任务
            public final GenericPayTask build() {
                // The builder does not set orderKey; attach supplies it later.
                GenericPayTask task = new GenericPayTask(0);
                task.appId = this.appId;
                task.tradeNo = this.tradeNo;
                task.payType = this.payType;
                // The builder's params becomes config on the task.
                task.config = this.params;
                task.callbackUrl = this.callbackUrl;
                return task;
            }
        }
    }

    // 内部类，UPI支付任务
    public static final class UpiPayTask extends PayTask {

        public ChannelKind params;

        @Override
        public final void dispatchPay() {
            if (TextUtils.isEmpty(orderKey)) {
                onMessage(StringDecoder.decode("u  " + "p" + "r ad" + " " + "I" + "tsol" + "nr" + "eil" + "ksudi"));
            } else {
                PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
                if (channel == null) {
                    onMessage(StringDecoder.decode("u iusvlp  " + "rpe" + "iekni" + "Sy" + "c atsal"));
                } else {
                    PayFlow flow = channel.state; // 获取支付流程
                    if (flow == null) return;
                    PayOrder order = flow.order;
                    if (order != null) {
                        if (flow.pay(this)) return;
                        PayCallbacks callback = flow.callback; // 获取支付回调
                        if (callback == null) {
                            flow.fail(StringDecoder.decode("PI e" + "blrm" + "Ii" + "O" + "td r" + "epulrn" + " " + "l" + "yy " + "PsaampdjolmrOe h")); // 设置支付失败
                        } else {
                            callback.onUpiPay();
                        }
                    }
                }
            }
        }

        /**
         * Leaves payType null; only the builder sets it to UPI, while attach always tags the
         * router session as UPI.
         */
        public UpiPayTask() {
            super();
        }

        @Override
        public final void attach(String keyId, BoosterEventHandler handler, LifecycleOwner owner) {
            super.attach(keyId, handler, owner);
            this.orderKey = keyId;
            PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
            if (channel == null) {
                onMessage(StringDecoder.decode("u iusvlp  " + "rpe" + "iekni" + "Sy" + "c atsal"));
            } else {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(orderKey);
                if (session != null) session.payType = PayGroup.UPI; // 设置路由会话支付类型
                channel.startPay(this);
            }
        }

        public UpiPayTask(int i) {
        }

        // UPI支付任务构建器
        public static final class UpiPayTaskBuilder {
            public String tradeNo = null;
            public ChannelKind params;

            // 构建UPI支付任务
            public final UpiPayTask build() {
                UpiPayTask task = new UpiPayTask(0);
                task.tradeNo = this.tradeNo;
                task.params = this.params;
                // Every built task carries UPI, because the builder has no payType field to change
                // it.
                task.payType = PayGroup.UPI;
                return task;
            }
        }
    }

    // 内部类，网页支付任务
    public static final class WebPayTask extends PayTask {
        @Override
        public final void dispatchPay() {
            if (TextUtils.isEmpty(orderKey)) {
                onMessage(StringDecoder.decode("waru" + " " + "els" + " Pd" + "erb" + "dt" + "n" + "io" + " " + "I" + " " + "yaskl"));
            } else {
                PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
                if (channel == null) {
                    onMessage(StringDecoder.decode("waesPpee  " + "aS" + "uk" + " " + "snybcrt aillvyi"));
                } else {
                    PayFlow flow = channel.state; // 获取支付流程
                    if (flow == null) return;
                    PayOrder order = flow.order;
                    if (order != null) {
                        if (flow.pay(this)) return;
                        PayCallbacks callback = flow.callback; // 获取支付回调
                        if (callback == null) {
                            flow.fail(StringDecoder.decode("PI e" + "blrm" + "Ii" + "O" + "td r" + "epulrn" + " " + "l" + "yy " + "PsaampdjolmrOe h")); // 设置支付失败
                        } else {
                            callback.onWebPay();
                        }
                    }
                }
            }
        }

        public WebPayTask() {
            super();
            payType = PayGroup.WebPay;
        }

        /**
         * Web tasks start with no delegate and no lifecycle observer, so their events and errors
         * are only logged. keyId becomes orderKey after the base attach has already sent onStart.
         */
        public final void startWebPay(String keyId) {
            super.attach(keyId, null, null);
            this.orderKey = keyId;
            PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
            if (channel == null) {
                onMessage(StringDecoder.decode("waesPpee  " + "aS" + "uk" + " " + "snybcrt aillvyi"));
            } else {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(orderKey);
                if (session != null) session.payType = PayGroup.WebPay; // 设置路由会话支付类型
                channel.startPay(this);
            }
        }
    }

    // 内部类，Deeplink支付任务
    public static final class DeeplinkPayTask extends PayTask {
        @Override
        public final void dispatchPay() {
            if (TextUtils.isEmpty(orderKey)) {
                onMessage(StringDecoder.decode("DP  " + "ey" + "dn" + "n" + "o " + "k" + "el" + "as " + "i" + "tl" + "ri" + "ed" + "I" + "u" + "ls" + "pr" + "a"));
            } else {
                PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
                if (channel == null) {
                    onMessage(StringDecoder.decode("DP iunkclyS kyn vpaeperasesaeiil tl"));
                } else {
                    PayFlow flow = channel.state; // 获取支付流程
                    if (flow == null) return;
                    PayOrder order = flow.order;
                    if (order != null) {
                        if (flow.pay(this)) return;
                        PayCallbacks callback = flow.callback; // 获取支付回调
                        if (callback == null) {
                            flow.fail(StringDecoder.decode("PI " + "e" + "blrm" + "Ii" + "O" + "td " + "repulrn " + "l" + "yy " + "PsaampdjolmrOe h")); // 设置支付失败
                        } else {
                            callback.onDeeplinkPay();
                        }
                    }
                }
            }
        }

        public DeeplinkPayTask() {
            super();
            payType = PayGroup.DeeplinkPay;
        }

        /**
         * Follows the same start sequence as startWebPay, with no delegate or observer, but tags
         * the session as DeeplinkPay.
         */
        public final void startDeeplinkPay(String keyId) {
            super.attach(keyId, null, null);
            this.orderKey = keyId;
            PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
            if (channel == null) {
                onMessage(StringDecoder.decode("DP iunkclyS kyn vpaeperasesaeiil tl"));
            } else {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(orderKey);
                if (session != null) session.payType = PayGroup.DeeplinkPay; // 设置路由会话支付类型
                channel.startPay(this);
            }
        }
    }

    // 内部类，自定义支付任务
    public static final class CustomPayTask extends PayTask {
        @Override
        public final void dispatchPay() {
            if (TextUtils.isEmpty(orderKey)) {
                onMessage(StringDecoder.decode("ckdl" + " " + "idelr" + "udr" + " " + "s n aa" + "I" + "rtso"));
            } else {
                PayDelegate channel = PayRouter.getChannel(orderKey); // 获取支付通道
                if (channel == null) {
                    onMessage(StringDecoder.decode("ckvnte ai" + "las" + " " + "i" + "plr" + " " + "a e" + "ud" + "Syr" + "cs"));
                } else {
                    PayFlow flow = channel.state; // 获取支付流程
                    if (flow == null) return;
                    PayOrder order = flow.order;
                    if (order != null) {
                        if (flow.pay(this)) return;
                        PayCallbacks callback = flow.callback; // 获取支付回调
                        if (callback == null) {
                            flow.fail(StringDecoder.decode("PI " + "e" + "psO " + "T" + "Iirh" + "Oo" + "l" + "lpbymrutelP rddre" + "lenjyym pm aa")); // 设置支付失败
                        } else {
                            callback.onCustomPay();
                        }
                    }
                }
            }
        }

        /**
         * No start method of its own: the inherited attach leaves orderKey unset and payType stays
         * null. dispatchPay therefore reports the missing key unless the public orderKey field is
         * assigned directly.
         */
        public CustomPayTask() {
            super();
        }
    }
}
