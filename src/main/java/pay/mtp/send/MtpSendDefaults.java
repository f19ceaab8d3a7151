package pay.mtp.send;

import StringDecoder.StringDecoder;

import app.data.PayNotifier;
import app.payment.handler.TranRequest;
import app.logreport.LogReporter;

import android.app.Activity;

import com.renvero.valnovo.network.ValnoVoOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

public final class MtpSendDefaults extends PayNotifier {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class MtpSender {
        /**
         * Sends one order report. order and orderResponse are dereferenced without checks.
         * payResult and request may be null.
         */
        public static void send(Activity activity, TranOdr order, ValnoVoOdrResponse orderResponse, PayNotifier.PayResult payResult, TranRequest request) {
            // The error fields keep these decoded defaults unless payResult is given.
            String errText = StringDecoder.decode("");
            String payErrLevel = StringDecoder.decode("");
            String errLevel = StringDecoder.decode("");
            String payErrCode = StringDecoder.decode("");
            if (payResult != null) {
                errText = payResult.getText();
                StringDecoder.decode("naem");
                StringDecoder.decode("coed");
                // stage is sent as its decimal string, so 3 becomes "3".
                payErrCode = String.valueOf(payResult.stage);
                StringDecoder.decode("levle");
                payErrLevel = payResult.text;
                errLevel = payResult.hint;
            }
            TranOption option;
            String payChannel;
            // Without a request, null option and channel values are passed to getTranType and
            // getPMidGroup.
            if (request == null) {
                option = null;
                payChannel = null;
            } else {
                option = request.option;
                payChannel = request.payee;
            }

            // The array alternates key then value. Adding or removing an entry must keep each
            // value right after its key.
            LogReporter.getInstance().report(activity, StringDecoder.decode("prconya_aentrtsodri_a"), order.getUid(),
                    new Object[]{StringDecoder.decode("g_pem_ydiaam"), order.getMid(), StringDecoder.decode("mi_doed_rr"), order.getmOdrId(),
                            StringDecoder.decode("orei_ddr"), orderResponse.getOdrId(), StringDecoder.decode("udi"), order.getUid(),
                            StringDecoder.decode("aonmtu"), order.getTranAmt(), StringDecoder.decode("unti"), order.getUnit(),
                            StringDecoder.decode("pnoeh"), order.getPhoneNumber(), StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(),
                            StringDecoder.decode("pnahnl_yeca"), order.getTranType(option, payChannel), StringDecoder.decode("pog_rpimud_"),
                            order.getPMidGroup(option, payChannel), StringDecoder.decode("ci_daenhln"), order.getChannelId(),
                            StringDecoder.decode("omaed_rrne"), order.getOdrName(), StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"),
                            StringDecoder.decode("p_tamae_epyny"), errText, StringDecoder.decode("pr_m_dreayanoe"), payErrLevel,
                            StringDecoder.decode("pr_d_dreoyacoe"), errLevel, StringDecoder.decode("pryed_learl_ove"), payErrCode});
        }
    }

}
