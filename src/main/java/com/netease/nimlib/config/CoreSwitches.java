/*
 * Keeps one shared set of four boolean switches for this process. The switches are loaded from
 * SharedPreferences when the object is built, merged with a remote JSON object in applyRemote, and
 * written back only when a value actually changes. applyRemote checks each key that is present
 * against the current field and records whether anything differed. If something did, it saves all
 * four values and calls IpcDispatcher.notifyConfigChanged. The preferences file name ends with the
 * current process name, so each process reads and writes its own file. Absent keys read as true,
 * so once loadSwitches runs, the defaults declared in SwitchConfig2 no longer apply.
 */
package com.netease.nimlib.config;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.tagged.TaggedLogger;

import org.json.JSONObject;

public class CoreSwitches extends SwitchConfig2 {

    /**
     * The holder class is initialized on first access, so the constructor and its four preference
     * reads run lazily, once per class loader.
     */
    public static CoreSwitches getInstance() {
        return CoreInstanceHolder.get();
    }

    public static class CoreInstanceHolder {
        private static final CoreSwitches instance = new CoreSwitches();

        public static CoreSwitches get() {
            return instance;
        }
    }

    /**
     * Private so the holder owns the only instance; loading here means the fields already hold
     * stored values before any caller can reach the object.
     */
    private CoreSwitches() {
        loadSwitches();
    }

    /**
     * A null argument is ignored. A key absent from the JSON leaves its field unchanged. A key
     * holding a value that getBoolean cannot read throws; the catch then logs and returns without
     * saving or notifying, though fields assigned from earlier keys keep their new values in
     * memory.
     */
    public void applyRemote(JSONObject jSONObject) {
        if(jSONObject == null) {
            return;
        }

        // Set only when some present key differs from its field; for example, stored true and
        // remote false flips it, while remote true leaves it false.
        boolean wSwitch = false;
        try {
            if(jSONObject.has(StringDecoder.decode("lco"))) {
                boolean remoteSwitch = jSONObject.getBoolean(StringDecoder.decode("lco"));
                if(remoteSwitch != this.firstSwitch) {
                    this.firstSwitch = remoteSwitch;
                    wSwitch = true;
                }
            }

            if(jSONObject.has(StringDecoder.decode("wiif"))) {
                boolean remoteSwitch = jSONObject.getBoolean(StringDecoder.decode("wiif"));
                if(remoteSwitch != this.secondSwitch) {
                    this.secondSwitch = remoteSwitch;
                    wSwitch = true;
                }
            }

            if(jSONObject.has(StringDecoder.decode("ipc_ack"))) {
                boolean remoteSwitch = jSONObject.getBoolean(StringDecoder.decode("ipc_ack"));
                if(remoteSwitch != this.ipcAckSwitch) {
                    this.ipcAckSwitch = remoteSwitch;
                    wSwitch = true;
                }
            }

            if(jSONObject.has(StringDecoder.decode("slefikll_"))) {
                boolean remoteSwitch = jSONObject.getBoolean(StringDecoder.decode("slefikll_"));
                if(remoteSwitch != this.extraSwitch) {
                    this.extraSwitch = remoteSwitch;
                    wSwitch = true;
                }
            }
        } catch(Throwable e) {
            TaggedLogger.d(getKey(), StringDecoder.decode("r f ekrrafb=nsd rorcogelodsi  ,m e") + e.getMessage());
            return;
        }

        TaggedLogger.d(getKey(), StringDecoder.decode("r f,krenldms o  f dcgsbiao") + toString() + StringDecoder.decode(",de=cna gh") + wSwitch);
        // With no change, nothing is written and no notification goes out, so repeating the same
        // remote payload costs only the log line.
        if(wSwitch) {
            saveSwitches();
            IpcDispatcher.notifyConfigChanged();
            TaggedLogger.d(getKey(), StringDecoder.decode("ndg.s ocU oy  .iofikf.Intt"));
        }
    }

    private void loadSwitches() {
        // Each read goes through readPreference, whose default is true, so on first run all four
        // switches become true, including firstSwitch, which the base class declares false.
        this.firstSwitch = readFirstSwitch();
        this.secondSwitch = readSecondSwitch();
        this.ipcAckSwitch = readIpcAckSwitch();
        this.extraSwitch = readExtraSwitch();
        TaggedLogger.d(getKey(), StringDecoder.decode("r f codi,nPfark S ed gsmo") + toString());
    }

    /**
     * Writes all four keys, not just the ones that changed; each put is applied separately.
     */
    private void saveSwitches() {
        saveFirstSwitch(this.firstSwitch);
        saveSecondSwitch(this.secondSwitch);
        saveIpcAckSwitch(this.ipcAckSwitch);
        saveExtraSwitch(this.extraSwitch);
        TaggedLogger.d(getKey(), StringDecoder.decode("wk rc  gtieo  Sfnt,dsPoi") + toString());
    }

    private static void saveFirstSwitch(boolean flag) {
        putPreference(StringDecoder.decode("lco"), flag);
    }

    private static boolean readFirstSwitch() {
        return readPreference(StringDecoder.decode("lco"));
    }

    private static void saveSecondSwitch(boolean z) {
        putPreference(StringDecoder.decode("wiif"), z);
    }

    private static boolean readSecondSwitch() {
        return readPreference(StringDecoder.decode("wiif"));
    }

    private static void saveIpcAckSwitch(boolean flag) {
        putPreference(StringDecoder.decode("ipc_ack"), flag);
    }

    private static boolean readIpcAckSwitch() {
        return readPreference(StringDecoder.decode("ipc_ack"));
    }

    private static void saveExtraSwitch(boolean z) {
        putPreference(StringDecoder.decode("slefikll_"), z);
    }

    private static boolean readExtraSwitch() {
        return readPreference(StringDecoder.decode("slefikll_"));
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after in this process sees the new value.
     */
    private static void putPreference(String key, boolean z) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putBoolean(key, z);
        edit.apply();
    }

    private static boolean readPreference(String key) {
        // A key never written reads as true.
        return getPreferences().getBoolean(key, true);
    }

    /**
     * The file name is a decoded prefix joined with SdkContext.getProcessName(), giving separate
     * files per process; MODE_PRIVATE limits access to this app.
     */
    private static SharedPreferences getPreferences() {
        return SdkContext.getContext()
                .getSharedPreferences(StringDecoder.decode("NORMIGCT_EFITGKDNS_Y_SA") + SdkContext.getProcessName(), Context.MODE_PRIVATE);
    }

    /**
     * Feeds getKey in the base class, which uses it to build the log tag.
     */
    @Override
    public String getSectionName() {
        return StringDecoder.decode("puhs");
    }
}
