/*
 * Reports the launch of a web payment transaction to the log reporter. It gathers order fields,
 * the server's order id, the optional result's text, stage, label and hint, and the transaction
 * type and group chosen from the request's option and payee. These are sent as key and value
 * entries along with the user id.
 */
package payment.launcher;

import StringDecoder.StringDecoder;
import app.data.PayNotifier;
import app.logreport.LogReporter;
import app.payment.handler.TranRequest;

import android.app.Activity;

import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

public final class PaymentLauncher extends PayNotifier {
   public static void launchTransaction(Activity activity, TranOdr order, FCWebOdrResponse response, PayNotifier.PayResult result, TranRequest tranRequest) {
      // Without an order, a response or an activity nothing is reported, while a null result or
      // request is tolerated.
      if (order == null || response == null || activity == null) {
         return;
      }

      String text;
      String stageText;
      String label;
      String detail;
      // getText() and the text field are read separately and sent under different keys.
      if (result != null) {
         text = result.getText();
         stageText = String.valueOf(result.stage);
         label = result.text;
         detail = result.hint;
      } else {
         // A missing result still yields a value for each of the four result keys, so the key list
         // below keeps its length.
         text = StringDecoder.decode("");
         label = StringDecoder.decode("");
         detail = StringDecoder.decode("");
         stageText = StringDecoder.decode("");
      }

      TranOption option;
      String region;
      if (tranRequest != null) {
         option = tranRequest.option;
         region = tranRequest.payee;
      } else {
         // A missing request leaves option and region null, and these nulls are still passed to
         // getTranType and getPMidGroup.
         option = null;
         region = null;
      }

      LogReporter reporter = LogReporter.getInstance();
      String uid = order.getUid();
      // The array alternates key then value, 17 pairs in 34 slots, so a key and its value must be
      // added or removed together or every later pair shifts.
      Object[] args = {StringDecoder.decode("g_pem_ydiaam"), order.getMid(), StringDecoder.decode("mi_doed_rr"), order.getmOdrId(),
              StringDecoder.decode("orei_ddr"), response.getOdrId(), StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"),
              order.getTranAmt(), StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), order.getPhoneNumber(),
              StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), order.getTranType(option, region),
              StringDecoder.decode("pog_rpimud_"), order.getPMidGroup(option, region), StringDecoder.decode("ci_daenhln"), order.getChannelId(),
              StringDecoder.decode("omaed_rrne"), order.getOdrName(), StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"),
              StringDecoder.decode("p_tamae_epyny"), text, StringDecoder.decode("pr_m_dreayanoe"), label, StringDecoder.decode("pr_d_dreoyacoe"), detail,
              StringDecoder.decode("pryed_learl_ove"), stageText};
      // The user id is sent both as its own argument and again inside the pairs.
      reporter.report(activity, StringDecoder.decode("prconya_aentrtsodri_a"), uid, args);
   }
}
