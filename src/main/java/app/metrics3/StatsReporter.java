/*
 * Sends two analytics events, each tagged with the caller's values and four permission flags. Each
 * flag is one of two decoded markers, depending on whether the permission check passes. Both
 * methods read the application instance again for each check and pass it, possibly null, to the
 * permission helper. Events go to the dispatcher with the same false flag and value 3.
 */
package app.metrics3;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import log.api.Analytics.EventDispatcher;
import app.permission.PermissionUtils;
import app.util.text.TextBuilders;

import com.prirerex.lite.vibe.app.DatingApplication;

public final class StatsReporter {
    /**
     * Launch event: the caller's value and the first flag go in as one pair, the second and third
     * flags as another, and the fourth flag is set as its own parameter.
     */
    public static void sendLaunchEvent(String eventValue) {
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            datingApplication = null;
        }
        String firstFlag = PermissionUtils.hasPermissions(datingApplication, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        DatingApplication datingApplication2 = DatingApplication.instance;
        String secondFlag = PermissionUtils.hasPermissions(datingApplication2 == null ? null : datingApplication2, StringDecoder.decode("apoPAdiHErES.RTm_r.nndDe_OssAEioNiT")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        DatingApplication datingApplication3 = DatingApplication.instance;
        String thirdFlag = PermissionUtils.hasPermissions(datingApplication3 == null ? null : datingApplication3, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        DatingApplication datingApplication4 = DatingApplication.instance;
        if (datingApplication4 == null) {
            datingApplication4 = null;
        }
        // Two permissions share one flag, which a single helper call decides over both.
        String fourthFlag = PermissionUtils.hasPermissions(datingApplication4, StringDecoder.decode("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd"), StringDecoder.decode("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("poor_hi_ssseldsinawoimg"));
        TextBuilders.setTwoEncoded("frmo", eventBuilder, eventValue, "cmraae", firstFlag);
        TextBuilders.setTwoEncoded("pnoeh", eventBuilder, secondFlag, "rcredo", thirdFlag);
        eventBuilder.putParam(StringDecoder.decode("storage"), fourthFlag);
        // Both methods dispatch with the same arguments, so a change to the sending mode affects
        // only one event unless it is made in both.
        EventDispatcher.Sender.send(eventBuilder, false, 3);
    }

    /**
     * Transition event: carries the same four flags as the launch event plus an extra caller
     * value, all written as three pairs through setTwoEncoded.
     */
    public static void sendTransitionEvent(String eventValue, String extraValue) {
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            datingApplication = null;
        }
        String firstFlag = PermissionUtils.hasPermissions(datingApplication, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        DatingApplication datingApplication2 = DatingApplication.instance;
        String secondFlag = PermissionUtils.hasPermissions(datingApplication2 == null ? null : datingApplication2, StringDecoder.decode("apoPAdiHErES.RTm_r.nndDe_OssAEioNiT")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        DatingApplication datingApplication3 = DatingApplication.instance;
        String thirdFlag = PermissionUtils.hasPermissions(datingApplication3 == null ? null : datingApplication3, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        DatingApplication datingApplication4 = DatingApplication.instance;
        if (datingApplication4 == null) {
            datingApplication4 = null;
        }
        String fourthFlag = PermissionUtils.hasPermissions(datingApplication4, StringDecoder.decode("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd"), StringDecoder.decode("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        // A distinct event name separates this event from the launch event.
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("poomdsse_rliir_esaisgn"));
        TextBuilders.setTwoEncoded("frmo", eventBuilder, eventValue, "rsletu", extraValue);
        TextBuilders.setTwoEncoded("cmraae", eventBuilder, firstFlag, "pnoeh", secondFlag);
        TextBuilders.setTwoEncoded("rcredo", eventBuilder, thirdFlag, "storage", fourthFlag);
        EventDispatcher.Sender.send(eventBuilder, false, 3);
    }
}
