/*
 * Carries time-sync events between processes as small JSON messages and applies received ones to a
 * SyncManager. Each message has a type field: 0 asks for a sync with a forced flag, 1 opens a
 * session with an id and send time, and 2 closes one with an id and receive time. The send methods
 * build the matching message and pass it to IpcDispatcher. handleMessage parses an incoming string
 * and calls requestSync, beginSession or finishSession. All public methods are static
 * synchronized, so they serialize on the class.
 */
package com.netease.nimlib.timesync;

import StringDecoder.StringDecoder;

import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.tagged.TaggedLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncProtocol {

    public static synchronized void sendEnabledState(final boolean forced) {
        IpcDispatcher.send(buildEnabledMessage(forced));
    }

    public static synchronized void sendResponse(short id, long now) {
        IpcDispatcher.send(buildResponse(id, now));
    }

    /**
     * A JSONException is logged, and the partly filled object is still returned and sent.
     */
    private static String buildRequest(short id, long now) {
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode("KEP_EE_TNCPV_YETIY"), 1);
            o.put(StringDecoder.decode("KOI__DOILYRTP_LEOESRAC"), id);
            o.put(StringDecoder.decode("KE_MUTE_SQMEETPTSR_SNATEYI"), now);
        } catch (JSONException e) {
            e.printStackTrace();
            TaggedLogger.d(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("iso mOiRnitSoqsispeneN%etJsJaetmcSp rxSEtnsep %tugnc t"), now, e));
        }
        return o.toString();
    }

    private static String buildResponse(short id, long now) {
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode("KEP_EE_TNCPV_YETIY"), 2);
            o.put(StringDecoder.decode("KOI__DOILYRTP_LEOESRAC"), id);
            o.put(StringDecoder.decode("KOEMYEDMNEP_IEV_IRTSAECE_TPSSRE"), now);
        } catch (JSONException e) {
            e.printStackTrace();
            TaggedLogger.d(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("invtm%x pirsJtRcStOnssiS%Rippon oetce eemcgsnpaeEsoJeNse di"), now, e));
        }
        return o.toString();
    }

    public static synchronized void sendRequest(short id, long now) {
        IpcDispatcher.send(buildRequest(id, now));
    }

    private static String buildEnabledMessage(final boolean forced) {
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode("KEP_EE_TNCPV_YETIY"), 0);
            o.put(StringDecoder.decode("KRFNSYE___EORFHCPTREE"), forced);
        } catch (JSONException e) {
            e.printStackTrace();
            TaggedLogger.d(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("iyarNootSOnitgpNe iHnctoeenss J%ifxJBrtEcpSat"), e));
        }
        return o.toString();
    }

    /**
     * Returns true only when a message was recognized and routed. A missing type, a bad id or
     * time, an unknown type or unparsable JSON all return false.
     */
    public static synchronized boolean handleMessage(final SyncManager manager, String str) {
        short id;
        long then;
        try {
            JSONObject o = new JSONObject(str);
            int v = o.optInt(StringDecoder.decode("KEP_EE_TNCPV_YETIY"), -1);
            if (v == -1) {
                TaggedLogger.e(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("hptnnsI%yienTdt id  lelEeppcasn tevaev%vN"), str, v));
                return false;
            }
            if (v == 0) {
                boolean forced = o.optBoolean(StringDecoder.decode("KRFNSYE___EORFHCPTREE"), false);
                // A sync request over IPC never carries a callback. A forced one also republishes
                // the current sample at once.
                manager.requestSync(null, forced);
                if (forced) {
                    manager.sendRequest();
                }
                return true;
            }
            // The int is narrowed to short, so ids above 32767 wrap to negative values and are
            // rejected below. For example, 40000 becomes -25536.
            id = (short) o.optInt(StringDecoder.decode("KOI__DOILYRTP_LEOESRAC"), -1);
            if (id <= -1) {
                TaggedLogger.e(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("hptildEsvnvrdtsaN  c eallpi%easI nin%e"), str, id));
                return false;
            }
            if (v == 1) {
                then = o.optLong(StringDecoder.decode("KE_MUTE_SQMEETPTSR_SNATEYI"), -1);
                // -1 is the default for a missing key, so any negative time is rejected here. A 0
                // passes, but SyncSample.isValid later refuses it.
                if (then <= -1) {
                    TaggedLogger.e(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("hptuTpdeeqiisp n aEesiIet%neacSl eltnsdmvvarstntNm% "), str, then));
                    return false;
                }
                manager.beginSession(id, then);
                return true;
            }
            if (v == 2) {
                then = o.optLong(StringDecoder.decode("KOEMYEDMNEP_IEV_IRTSAECE_TPSSRE"), -1);
                if (then <= -1) {
                    TaggedLogger.e(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("hptpeensI%sdp tsRmalnesipeevNsi%eilvvarmEtca dcoed ei nnT"), str, then));
                    return false;
                }
                manager.finishSession(id, then);
                return true;
            }
            TaggedLogger.e(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("hptmst tnEoec dn pcIhean%Nev acsla"), str));
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            TaggedLogger.e(StringDecoder.decode("NtUlipst"), String.format(StringDecoder.decode("hptnc t%NspanEelIes%vd "), str, e), e);
            return false;
        }
    }
}
