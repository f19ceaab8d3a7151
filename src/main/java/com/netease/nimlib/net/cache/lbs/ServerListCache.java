/*
 * Supplies the server address list, preferring a list held in a cross-process store and falling
 * back to LbsManager's addresses when the store has none or reading it fails. One eagerly created
 * instance is shared through getInstance.
 */
package com.netease.nimlib.net.cache.lbs;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.ipc.cp.store.CrossProcessStore;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.SdkContext;

public class ServerListCache {

    private static ServerListCache instance = new ServerListCache();


    public static ServerListCache getInstance() {
        return instance;
    }

    public String[] getServerList() {
        String[] serverList = null;
        // Any failure while reading is logged and swallowed, leaving serverList null so the
        // fallback below is used.
        try {
            String serverListStr = CrossProcessStore.getInstance(SdkContext.getContext(), StringDecoder.decode("NMI")).get(StringDecoder.decode("KASLYLT_KNEE_LGI_"), null);
            if (!TextUtils.isEmpty(serverListStr)) {
                // An absent or empty stored string skips the split on the decoded separator.
                serverList = serverListStr.split(StringDecoder.decode(";"));
                Logger.logInfo(StringDecoder.decode("IekSCloatr=lBPF-sCLAt nimag dLP").concat(serverListStr));
            }
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode("gsrhPrNFr-ecSIretPlLClB cgAotuACmsoroo hse "), t);
            t.printStackTrace();
        }
        return serverList == null ? LbsManager.getInstance().getServerAddresses() : serverList;
    }

    public void clearServerList() {
        try {
            // Writes null under a decoded key in the same named store; failures are logged rather
            // than thrown.
            CrossProcessStore.getInstance(SdkContext.getContext(), StringDecoder.decode("NMI")).put(StringDecoder.decode("KGLEYOA_D_EHN_CSN"), null);
            Logger.logInfo(StringDecoder.decode("IhNs-ecPgeCSon adBCcoc LAensPs"));
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode("ihNsh oecuPkB PrgsCvoorLrosIchet  Sr-ecgenaCAn"), t);
            t.printStackTrace();
        }
    }
}
