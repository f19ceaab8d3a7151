/*
 * Serves per-key values to other processes through two kinds of preference store, chosen by the
 * store name passed to createProvider. One decoded name gets a ParamsStore that answers reads from
 * live SDK state: mix-push context, secret key config, auth token, login extension, reconnect
 * delay and A/B switches. Every other name gets a PushCallback that serves login info and session
 * counters as JSON. Its writes go either to savePreference or, for one long key, to SessionManager
 * before the normal store. Reads never cache: each call builds its answer from SdkContext,
 * SessionManager or AbTestManager at that moment.
 */
package com.netease.nimlib.ipc.cp.provider;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.MixPushContext;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.abtest.model.SecretKeyConfig;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.ipc.cp.store.ParamsStore;
import com.netease.nimlib.ipc.cp.store.PreferenceStore;
import com.netease.nimlib.ipc.cp.store.PushCallback;
import com.netease.nimlib.ipc.session.SessionCounters;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.ReconnectStrategy;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthProvider;
import com.netease.nimlib.sdk.auth.LoginExtProvider;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONObject;

public class PreferenceContentProvider extends AbsContentProvider {

    /**
     * Exactly one decoded name selects the ParamsStore branch. For any other name, the
     * PushCallback keeps the name and later passes it to savePreference as the namespace.
     */
    @Override
    public PreferenceStore createProvider(Context context, final String name) {
        if (StringDecoder.decode("PRMASA").equals(name)) {
            return new ParamsStore() {

                // Read once when the store is built, so the auth, login-ext and reconnect branches
                // use this object, while the mix-push branch calls SdkContext.getSdkOptions()
                // again on each read.
                final SDKOptions sdkOptions = SdkContext.getSdkOptions();

                @Override
                public boolean isEnabled(String key) {
                    // Every key is reported enabled, whatever its value.
                    return true;
                }

                @Override
                public String getString(String key, String defValue) {
                    if (StringDecoder.decode("KLFDN_O_YN_SIS_NTGOOPIED_TE_NOIAGK").equals(key)) {
                        boolean isLogout = SessionManager.getInstance().isLogout();
                        // Once logged out, the context is built with null login info, so no
                        // account data reaches the JSON.
                        MixPushContext context = new MixPushContext(isLogout ? null : SdkContext.getLoginInfo(), SdkContext.getSdkOptions());
                        return context.toJson().toString();
                    }
                    if (StringDecoder.decode("AE_5TT1_S_B").equals(key)) {
                        try {
                            SecretKeyConfig config = SessionManager.getInstance().getSecretKeyConfig();
                            // A null config yields a decoded constant, not defValue; defValue is
                            // returned only when the lookup or toJson throws.
                            return config == null ? StringDecoder.decode("") : config.toJson().toString();
                        } catch (Exception e) {
                            TaggedLogger.logTrace(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("g tta e wi5ethe 1ptt nbscxeoi") + e);
                            return defValue;
                        }
                    }
                    // The JSON always carries a presence flag for the provider; the token is added
                    // only when a provider is set, so a missing provider gives just the flag set
                    // to false.
                    if (StringDecoder.decode("KDLKT_EYI_CEIYG_ONMAOTEG_NN").equals(key)) {
                        AuthProvider authProvider = sdkOptions.authProvider;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringDecoder.decode("J_ROOIYEEXRSEVK_PDTSIN_"), authProvider != null);
                            if (authProvider != null) {
                                String token = authProvider.getToken(SdkContext.getAccount());
                                // Only the token's length, or the decoded null marker, is logged,
                                // never the token itself.
                                TaggedLogger.d(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("KDLKECOTO ATY_NN_GENIE_IMYG_") + (token == null ? StringDecoder.decode("null") : token.length()));
                                jsonObject.put(StringDecoder.decode("J_OK__TYNILNOEGEKOSN"), token);
                            } else {
                                TaggedLogger.d(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("KDLKinECOdlYIr _NvEI uMpYG AeNrOlN_TG_E==T_o"));
                            }
                            return jsonObject.toString();
                        } catch (Throwable e) {
                            TaggedLogger.logTrace(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("gmnx iwpdkc etahtietneocnoyte  i ") + e);
                            return defValue;
                        }
                        // on failure, the caller receives its own default
                    } else if (!StringDecoder.decode("KDLTYG_IXAEMYO_G_NET_CEIN").equals(key)) {
                        // Keys matched by no branch do not get defValue back; they get a string
                        // formatted from the key and defValue.
                        return String.format(StringDecoder.decode("SamCr  V%v ni=u= Perdunonkas o,lrao, rvfgs%tmslPlatratiydfete eeue"), key, defValue);
                    }
                    // Reached only for its own key.
                    LoginExtProvider loginExtProvider = sdkOptions.loginExtProvider;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Same shape as the auth branch: a presence flag, plus the extension text
                        // only when a LoginExtProvider is configured.
                        jsonObject.put(StringDecoder.decode("J_ROOIYEEXRSEVK_PDTSIN_"), loginExtProvider != null);
                        if (loginExtProvider != null) {
                            String ext = loginExtProvider.getLoginExt(SdkContext.getAccount());
                            TaggedLogger.d(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("KDLTECXTOsAEY_N%_GENI _IMYG_") + (ext == null ? StringDecoder.decode("null") : ext.length()));
                            jsonObject.put(StringDecoder.decode("J_XYTON_GEKLNOSI_E"), ext);
                        } else {
                            TaggedLogger.d(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("KDLTel_Op=_IX G_ouA nMvYN G=IErNErdlYE_TiC"));
                        }
                        return jsonObject.toString();
                    } catch (Throwable e) {
                        TaggedLogger.logTrace(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("gmni onioxe eh lseyxedtpcw nt iceonia tigtn") + e);
                        return defValue;
                    }
                }

                @Override
                public int getIntExtra(String key, int defValue) {
                    if (StringDecoder.decode("KNR_TYEGCYTORETECS_EAN").equals(key)) {
                        ReconnectStrategy strategy = sdkOptions.reconnectStrategy;
                        // The value -1 means no strategy is set, and negative delays clamp to 0.
                        // For example, reconnectDelay() of -200 returns 0 and 3000 returns 3000.
                        return strategy != null ? Math.max(strategy.reconnectDelay(), 0) : -1;
                    }
                    if (StringDecoder.decode("KEHELIBC_AABAYLERATR_I_Y").equals(key)) {
                        // Switch states go over the int channel as 1 or 0.
                        return AbTestManager.getInstance().isDefaultSwitchEnabled() ? 1 : 0;
                    }
                    if (StringDecoder.decode("AKEEIE_LXP_I_PBTKR_ETRNPNOEOC").equals(key)) {
                        return AbTestManager.getInstance().isSwitchEnabled() ? 1 : 0;
                    }
                    // Any other key gets the caller's default unchanged.
                    return defValue;
                }
            };
        } else {
            // All names other than the params one land here, so the name doubles as the namespace
            // for putString.
            return new PushCallback(context, name) {
                @Override
                public String getString(String key, String defValue) {
                    if (StringDecoder.decode("KN_F_GOINYEILO").equals(key)) {
                        LoginInfo loginInfo = SdkContext.getLoginInfo();
                        // With no login info there is nothing to serialize, so the caller's
                        // default is returned before any JSON is built.
                        if (loginInfo == null) {
                            return defValue;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            String userAccount = loginInfo.getAccount();
                            String token = loginInfo.getToken();
                            String authType = loginInfo.getAuthType();
                            String loginExt = loginInfo.getLoginExt();
                            String appKey = loginInfo.getAppKey();
                            String customClientType = loginInfo.getCustomClientType();
                            // The logout flag is sent alongside the credentials so the reader can
                            // tell a stale login from an active one.
                            boolean isLogout = SessionManager.getInstance().isLogout();
                            jsonObject.put(StringDecoder.decode("account"), userAccount);
                            jsonObject.put(StringDecoder.decode("tekno"), token);
                            jsonObject.put(StringDecoder.decode("auhpyteT"), authType);
                            jsonObject.put(StringDecoder.decode("loixEgtn"), loginExt);
                            jsonObject.put(StringDecoder.decode("apepyK"), appKey);
                            jsonObject.put(StringDecoder.decode("ciunoptlCeytsTme"), customClientType);
                            jsonObject.put(StringDecoder.decode("iLMgaagnsugonil"), isLogout);
                            return jsonObject.toString();
                        } catch (Exception e) {
                            // A failed put prints the trace and falls through to defValue rather
                            // than returning partial JSON.
                            e.printStackTrace();
                        }
                        return defValue;
                    } else if (StringDecoder.decode("kis__yga_cemntt").equals(key)) {
                        // A new SessionCounters is filled on every request, so the result reflects
                        // the moment of the call.
                        SessionCounters sessionCounters = new SessionCounters();
                        Logger.info(StringDecoder.decode("s labacrtfaonoaDD yt eade"));
                        // One start time serves both logs, so the second figure covers refresh
                        // plus toJson together.
                        long refresh = System.currentTimeMillis();
                        sessionCounters.refresh();
                        Logger.info(StringDecoder.decode("s o,mDrtialo ta=esc  aedncftt yaaDat ") + (System.currentTimeMillis() - refresh));
                        String json = sessionCounters.toJson();
                        Logger.info(StringDecoder.decode("s ottntns f  Dtcy oaoeriemsc,DaaJa= att") + (System.currentTimeMillis() - refresh));
                        return json;
                    } else {
                        // Keys not handled here fall back to PushCallback's own lookup.
                        return super.getString(key, defValue);
                    }
                }

                @Override
                public void putString(String key, String value) {
                    // Routed to the outer provider with this store's name as namespace;
                    // super.putString is not called.
                    PreferenceContentProvider.this.savePreference(name, key, value);
                }

                @Override
                public void putLong(String key, long value) {
                    // The matching key is first applied to SessionManager, and then still stored
                    // through super.putLong like every other key.
                    if (StringDecoder.decode("1_TTLE__TSERY5_RTT").equals(key)) {
                        TaggedLogger.d(StringDecoder.decode("PctrerfteodnePneivreneroC"), StringDecoder.decode("u1tatt aRlbTdrpyAvs5=eeeLTTue") + value);
                        SessionManager.getInstance().applyLongPreference(value);
                    }
                    super.putLong(key, value);
                }
            };
        }
    }

    /**
     * Called by every PushCallback putString with the store name, key and value; the body here is
     * empty.
     */
    public void savePreference(String namespace, String key, String value) {
    }
}
