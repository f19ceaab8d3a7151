/*
 * Drives one payment attempt held in a PayFlow: setOrder stores the order, startPay validates it
 * and hands it to callbacks chosen for the pay type, onActivityResult forwards to those callbacks,
 * and release tears the flow down. A PayFlow state of -1 counts as idle. startPay moves it to 1
 * when it creates callbacks, and release puts it back to -1 and drops the flow, so every later
 * call does nothing. setOrder and onActivityResult only log an error when called off the main
 * thread; startPay and release do not check the thread. After creating callbacks, startPay sends
 * an order report through ReportLogger.
 */
package app.lifecycle;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import payment.channel2.ChannelBase;
import payment.channel2.Channel2;

import app.core.Logger;

import payment.flow.PayFlow;
import payment.flow.PayFlow.ResultListener;


import app.util.ReportLogger;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.util.PayTracker;

import payment.task.ErrorReportingPayCallbacks;
import payment.task.PayCallbacks;
import payment.task.PayTask;

import java.util.Iterator;

public final class PayDelegate {
	public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("PcieyreavS"));
	/**
	 * The flow this delegate works on. It is null after release, and each public method then
	 * returns without effect.
	 */
	public PayFlow state;

	public PayDelegate(Activity activity, PayHolder holder) {
		state = new PayFlow(activity, holder);
	}

	/**
	 * Compares the calling thread with the main Looper's thread, so this is true only on the UI
	 * thread.
	 */
	public static boolean isMainThread() {
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			return false;
		}
		return true;
	}

	/**
	 * The request code, result code and data are not read. On the main thread this only calls
	 * onPayStart on the current callbacks, and only when both a flow and callbacks exist.
	 */
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (!isMainThread()) {
			Logger.logError(TAG, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
		} else {
			PayFlow state = this.state;
			if (state != null) {
				PayCallbacks callbacks = state.callback;
				if (callbacks != null) {
					callbacks.onPayStart();
				}
			}
		}
	}


	/**
	 * The steps run in order: the callbacks drop their activity first, then the flow's activity is
	 * cleared and its state reset to -1, then the delegate forgets the flow.
	 */
	public final void release() {
		PayFlow state = this.state;
		if (state != null) {
			PayCallbacks callbacks = state.callback;
			if (callbacks != null) {
				callbacks.clearActivity();
			}
			state.activity = null;
			state.state = -1;
			this.state = null;
		}
	}

	public final void setOrder(PayOrder order) {
		if (!isMainThread()) {
			Logger.logError(TAG, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
		} else {
			PayFlow state = this.state;
			if (state != null) {
				// The order is replaced only while the flow is idle (-1), so it cannot change
				// after startPay has moved the flow to 1.
				if (state.state == -1) {
					state.order = order;
				}
			}
		}
	}


	/**
	 * Runs only while the flow is idle. The task is stored as the listener before validation, so
	 * it is already set when any fail call below runs.
	 */
	public final void startPay(PayTask task) {
		PayFlow state = this.state;
		if (state != null) {
			if (state.state == -1) {
				state.listener = task;
				// The checks run in this order: order present, then mid, order id, uid and pay
				// amount. The first null or empty value fails the flow with its own message and
				// ends the call.
				if (state.order == null) {
					state.fail(StringDecoder.decode("PIeesylyj.pOirhoatbdau  :nPO rmr rllde "));
					return;
				}
				if (TextUtils.isEmpty(state.order.getMid())) {
					state.fail(StringDecoder.decode("Tcb.a  oy tnee mpmhd tien"));
					return;
				}
				if (TextUtils.isEmpty(state.order.getOrderId())) {
					state.fail(StringDecoder.decode("Tdaehrnponmro.de_ iy _eb tmc  te"));
					return;
				}
				if (TextUtils.isEmpty(state.order.getUid())) {
					state.fail(StringDecoder.decode("Tcb.a  oy tnee upmhd tien"));
					return;
				}
				if (TextUtils.isEmpty(state.order.getPayAmount())) {
					state.fail(StringDecoder.decode("Tnopm mot.cet  ynahebt nae u"));
					return;
				}
				// Callbacks are created only when state.pay(task) returns false. A true result
				// ends startPay with no further work here.
				if (!state.pay(task)) {
					state.state = 1;
					Activity activity = state.activity;
					PayOrder orderInfo = state.order;
					int i = app.pay3.PayManager.ZERO_CODE;
					ResultListener resultHandler = state.resultHandler;
					PayCallbacks pXTaskProxy;
					// use the first module that creates callbacks for the resolved pay type, else the fallback
					found:
					{
						if (orderInfo != null) {
							String resolvePayType = orderInfo.resolvePayType(task.payType, task.tradeNo);
							if (!TextUtils.isEmpty(resolvePayType)) {
								// A module matches when its params contain the resolved pay type.
								// A match is still passed over if the activity, the result handler
								// or the Channel2 entry is null, or if createTask returns null;
								// the search then goes on to the next module.
								Iterator it = PayManager.getModules().iterator();
								while (it.hasNext()) {
									ChannelBase channelName = (ChannelBase) it.next();
									if (channelName.params.containsKey(resolvePayType)) {
										PayCallbacks pxTask = null;
										Channel2 pxCameraParam;
										if (channelName.params.containsKey(resolvePayType) && activity != null && resultHandler != null
												&& (pxCameraParam = (Channel2) channelName.params.get(resolvePayType)) != null) {
											pxTask = pxCameraParam.createTask(activity, resultHandler);
										}
										if (pxTask != null) {
											pXTaskProxy = pxTask;
											break found;
										}
									}
								}
							}
						}
						// Reached when there is no order, when the resolved pay type is empty, or
						// when no module produced callbacks.
						pXTaskProxy = new ErrorReportingPayCallbacks(activity, resultHandler);
					}

					// Stored before onPayOrder, so onActivityResult and release reach these same
					// callbacks.
					state.callback = pXTaskProxy;
					pXTaskProxy.onPayOrder(state.order, task);
					Activity activity2 = state.activity;
					PayOrder orderInfo2 = state.order;
					PayTracker.PayChannel from = PayTracker.PayChannel.forChannelType(task);
					Logger.LogTag logTag = PayTracker.log;
					// The report is sent only when both the order and the activity are present. A
					// missing phone number or ext value is replaced by a decoded default string.
					if (!(orderInfo2 == null || activity2 == null)) {
						String phoneNum = orderInfo2.getPhoneNumber();
						if (TextUtils.isEmpty(phoneNum)) {
							phoneNum = StringDecoder.decode("");
						}
						Object ext_ntf = orderInfo2.getExt(StringDecoder.decode("oyep_p_aydrtre"));
						String ext_ntf_txt = StringDecoder.decode("");
						if (ext_ntf != null) {
							ext_ntf_txt = ext_ntf.toString();
						}
						String pl_txt;
						String pl_v_txt;

						String pl_r_txt = pl_v_txt = pl_txt =  StringDecoder.decode("");
						String pl_k_txt = StringDecoder.decode("");
						// The tracker channel fields keep their defaults when forChannelType
						// returns null.
						if (from != null) {
							pl_txt = from.getChannelName();
							pl_k_txt = String.valueOf(from.kind);
							pl_r_txt = from.label;
							pl_v_txt = from.detail;
						}
						PayGroup pairPayType = null;
						String pairTradeNo = null;
						// resolvePayType and resolvePMidGroup here get the task's pay type and
						// trade number, the same inputs the module lookup used.
						if (task != null) {
							pairPayType = task.payType;
							pairTradeNo = task.tradeNo;
						}
						// The arguments after the activity alternate between a decoded key and its
						// value. They cover the order ids, amount, unit, phone, callback URL,
						// resolved pay type and group, channel id, order name, checksum and the
						// tracker channel fields.
						ReportLogger.getInstance().report(activity2, StringDecoder.decode("pra_dryeo"), orderInfo2.getUid(), StringDecoder.decode("g_pem_ydiaam"), orderInfo2.getMid(), StringDecoder.decode("mi_doed_rr"), orderInfo2.getOrderId(), StringDecoder.decode("udi"), orderInfo2.getUid(), StringDecoder.decode("aonmtu"), orderInfo2.getPayAmount(), StringDecoder.decode("unti"), orderInfo2.getUnit(), StringDecoder.decode("pnoeh"), phoneNum, StringDecoder.decode("c_allbklrcau"), orderInfo2.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), orderInfo2.resolvePayType(pairPayType, pairTradeNo), StringDecoder.decode("pog_rpimud_"), orderInfo2.resolvePMidGroup(pairPayType, pairTradeNo), StringDecoder.decode("ci_daenhln"), orderInfo2.getChannelId(), StringDecoder.decode("omaed_rrne"), orderInfo2.getOrderName(), StringDecoder.decode("chcusemk"), orderInfo2.getChecksum(), StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"), StringDecoder.decode("p_tamae_epyny"), pl_txt, StringDecoder.decode("pr_m_dreayanoe"), pl_r_txt, StringDecoder.decode("pr_d_dreoyacoe"), pl_v_txt, StringDecoder.decode("pryed_learl_ove"), pl_k_txt, StringDecoder.decode("oyep_p_aydrtre"), ext_ntf_txt);
					}
				}
			}
		}
	}

}
