/*
 * Payment gateway for the web-page channel. It reports itself not available yet always ready,
 * needs no initialization, runs its setup task at once, and creates FcWebPayment handlers. It
 * supports card, IPU, NB, WALTS and DalroRen options, and startTran returns false for every
 * option. getPermissions asks the package manager which activities can open the configured payment
 * page.
 */
package app.payment;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import StringDecoder.StringDecoder;
import app.data.PayKeys;
import app.data.Task2;
import app.payment.gateway.PaymentGateway;
import app.payment.handler.TranHandler;
import app.payment.tran.TranController.PaymentErrorCallback;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.List;

public final class FcWebChannel implements PaymentGateway {

   @Override
   public final String getSdkName() {
      return TranOdr.TRAN_TYPE.FC_WEB;
   }

   @Override
   public final boolean isAvailable() {
      return false;
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void init() {
   }

   @Override
   public final void setup(Task2 taskArgs) {
      // The task runs synchronously on the calling thread because there is nothing to prepare
      // first.
      taskArgs.run();
   }

   @Override
   public final TranHandler createHandler(Activity activity, PaymentErrorCallback callback) {
      return new FcWebPayment(activity, callback);
   }

   @Override
   public final boolean supports(TranOption option) {
      // Any other option, including null, gives false.
      return option == TranOption.CARD || option == TranOption.IPU || option == TranOption.NB || option == TranOption.WALTS || option == TranOption.DalroRen;
   }

   @Override
   public final boolean startTran(TranOption option, String token) {
      return false;
   }

   // package names of the activities that can handle the payment page intent
   @Override
   public final String[] getPermissions(ContextWrapper context) {
      Intent intent = new Intent();
      intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
      // The page path is set as the intent's data URI, so only activities registered for that kind
      // of URI match the query.
      intent.setData(Uri.parse(PayKeys.pagePath));
      PackageManager packageManager = context.getPackageManager();
      // Flags 0 adds no extra filtering. When no activity matches, the result is an empty array,
      // not null.
      List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
      String[] permissions = new String[resolveInfos.size()];
      for(int index = 0; index < resolveInfos.size(); index++) {
         // Entries keep the package manager's order. A package with several matching activities
         // appears once for each activity.
         permissions[index] = resolveInfos.get(index).activityInfo.packageName;
      }
      return permissions;
   }

   @Override
   public final String getToken() {
      // Returns the fixed key constant from PayKeys, the same value on every call.
      return PayKeys.payUrlKey;
   }
}
