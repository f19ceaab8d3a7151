package app.metrics3;

import KoV.aoG;

import app.analytics4.EventBuilder;
import log.api.Analytics.EventDispatcher;
import app.permission.PermissionUtils;
import app.util.text.TextBuilders;

import com.prirerex.lite.vibe.app.DatingApplication;

/**
 * Permission-state analytics events. Each flag is "1" or "0" from PermissionUtils.hasPermissions.
 */
public final class StatsReporter {
    public static void sendLaunchEvent(String eventValue) {
        // The singleton is read again for each flag; a null application is passed on unchanged.
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            datingApplication = null;
        }
        String firstFlag = PermissionUtils.hasPermissions(datingApplication, aoG.WF("apoAe.rsRmEidn.oMAndisiCr")) ? aoG.WF("1") : aoG.WF("0");
        DatingApplication datingApplication2 = DatingApplication.instance;
        String secondFlag = PermissionUtils.hasPermissions(datingApplication2 == null ? null : datingApplication2, aoG.WF("apoPAdiHErES.RTm_r.nndDe_OssAEioNiT")) ? aoG.WF("1") : aoG.WF("0");
        DatingApplication datingApplication3 = DatingApplication.instance;
        String thirdFlag = PermissionUtils.hasPermissions(datingApplication3 == null ? null : datingApplication3, aoG.WF("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")) ? aoG.WF("1") : aoG.WF("0");
        DatingApplication datingApplication4 = DatingApplication.instance;
        if (datingApplication4 == null) {
            datingApplication4 = null;
        }
        // The fourth flag checks two permissions in one call.
        String fourthFlag = PermissionUtils.hasPermissions(datingApplication4, aoG.WF("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd"), aoG.WF("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")) ? aoG.WF("1") : aoG.WF("0");
        EventBuilder eventBuilder = new EventBuilder(aoG.WF("poor_hi_ssseldsinawoimg"));
        // Keys and values are set in pairs, so order matters: each key must sit beside its own
        // value.
        TextBuilders.setTwoEncoded("frmo", eventBuilder, eventValue, "cmraae", firstFlag);
        TextBuilders.setTwoEncoded("pnoeh", eventBuilder, secondFlag, "rcredo", thirdFlag);
        // Here the fourth flag uses putParam; sendTransitionEvent sends it through setTwoEncoded.
        eventBuilder.putParam(aoG.WF("storage"), fourthFlag);
        EventDispatcher.Sender.send(eventBuilder, false, 3);
    }

    /**
     * Same four flags as sendLaunchEvent under a different event name, plus extraValue. Keep the
     * parameter keys of both events matching.
     */
    public static void sendTransitionEvent(String eventValue, String extraValue) {
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            datingApplication = null;
        }
        String firstFlag = PermissionUtils.hasPermissions(datingApplication, aoG.WF("apoAe.rsRmEidn.oMAndisiCr")) ? aoG.WF("1") : aoG.WF("0");
        DatingApplication datingApplication2 = DatingApplication.instance;
        String secondFlag = PermissionUtils.hasPermissions(datingApplication2 == null ? null : datingApplication2, aoG.WF("apoPAdiHErES.RTm_r.nndDe_OssAEioNiT")) ? aoG.WF("1") : aoG.WF("0");
        DatingApplication datingApplication3 = DatingApplication.instance;
        String thirdFlag = PermissionUtils.hasPermissions(datingApplication3 == null ? null : datingApplication3, aoG.WF("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")) ? aoG.WF("1") : aoG.WF("0");
        DatingApplication datingApplication4 = DatingApplication.instance;
        if (datingApplication4 == null) {
            datingApplication4 = null;
        }
        String fourthFlag = PermissionUtils.hasPermissions(datingApplication4, aoG.WF("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd"), aoG.WF("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")) ? aoG.WF("1") : aoG.WF("0");
        EventBuilder eventBuilder = new EventBuilder(aoG.WF("poomdsse_rliir_esaisgn"));
        // The first pair carries eventValue and extraValue; the permission flags follow in two
        // more pairs.
        TextBuilders.setTwoEncoded("frmo", eventBuilder, eventValue, "rsletu", extraValue);
        TextBuilders.setTwoEncoded("cmraae", eventBuilder, firstFlag, "pnoeh", secondFlag);
        TextBuilders.setTwoEncoded("rcredo", eventBuilder, thirdFlag, "storage", fourthFlag);
        EventDispatcher.Sender.send(eventBuilder, false, 3);
    }
}
