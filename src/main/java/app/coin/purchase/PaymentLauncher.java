/*
 * Starts a coin payment as a coroutine body. When it runs, it reads the order id, scene, page tag
 * and page name from the dialog. It combines them with the order source, coin products data and
 * extra info it was built with, and hands the resulting payment parameters to the dialog's view
 * model. The body never suspends, so it finishes in a single call to invokeSuspend.
 */
package app.coin.purchase;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.upload4.PurchaseViewModel;

import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class PaymentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinPurchaseDialog dialog;
   public final String orderSource;
   public final CoinProductsData coinProductsData;
   public final String extraInfo;

   public PaymentLauncher(CoinPurchaseDialog dialog, String orderSource, CoinProductsData coinProductsData, String extraInfo, Continuation<? super PaymentLauncher> completion) {
      super(2, (Continuation) completion);
      this.dialog = dialog;
      this.orderSource = orderSource;
      this.coinProductsData = coinProductsData;
      this.extraInfo = extraInfo;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies the captured dialog, source, products data and extra info into a fresh instance
      // bound to the new completion; the scope value is not kept.
      return (Continuation<Unit>) (Continuation) new PaymentLauncher(this.dialog, this.orderSource, this.coinProductsData, this.extraInfo, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for this scope and runs its body at once, with Unit as the
      // incoming result.
      return ((PaymentLauncher) (kotlin.coroutines.Continuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failed result; otherwise the body runs
      // straight through to the payment call.
      ResultKt.throwOnFailure(result);
      CoinPurchaseDialog dialog = this.dialog;
      PurchaseViewModel viewModel = dialog.getViewModel();
      Context context = dialog.requireContext();
      EventScene scene = dialog.scene;
      // The fixed zeros, flags and nulls are passed as given. Only the order id, order source,
      // products data, scene, page tag, extra info and page name vary between payments.
      PaymentParamModel model = new PaymentParamModel(dialog.orderId, this.orderSource, this.coinProductsData, scene, dialog.getPageTag(), 0, this.extraInfo, dialog.getPageName(), 0, false, null, false, null, null, 0, 32544, null);
      viewModel.startPayment(context, model);
      return Unit.INSTANCE;
   }
}
