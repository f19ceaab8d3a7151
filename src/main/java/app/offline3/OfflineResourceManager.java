/*
 * Process-wide key-value store, built on MmkvStore, for offline resource data. It keeps the
 * resource config, per-app update times and per-app migration info. Config and migration info are
 * read back as JSON strings through the shared Gson in JsonUtils. Per-app keys come from
 * formatting the app id into a key template, so each app gets its own entry.
 */
package app.offline3;

import StringDecoder.StringDecoder;

import com.prirerex.lib.offline_resource.model.MigrateInfo;
import com.prirerex.lib.offline_resource.model.ResourceConfig;
import com.google.gson.Gson;

import app.device2.JsonUtils;
import app.device2.MmkvStore;

import java.util.Arrays;

public final class OfflineResourceManager extends MmkvStore {
    public static final OfflineResourceManager INSTANCE = new OfflineResourceManager();
    /** The same shared store, under the name Kotlin callers use. */
    public static final OfflineResourceManager instance = INSTANCE;
    @Override
    public String getStoreName() {
        return StringDecoder.decode("ok_vfnifel");
    }
    @Override
    public boolean isMultiProcess() {
        // Tells the MmkvStore base that this store is multi-process.
        return true;
    }
    public ResourceConfig getResourceConfig() {
        // A missing key gives null and thus a null config. Text that is not valid JSON reaches
        // Gson, which throws.
        String jsonStr = getString(StringDecoder.decode("phoienldc_gndn_ignfae"), null);
        ResourceConfig config = null;
        if (jsonStr != null) {
            Gson gson = JsonUtils.gson;
            config = gson.fromJson(jsonStr, ResourceConfig.class);
        }
        return config;
    }
    public void saveUpdateTime(long time, String appId) {
        // The app id fills the template's single placeholder, giving one update-time key per app.
        String key = String.format(StringDecoder.decode("luf_en%e_toacsgqet_timr_iss"), Arrays.copyOf(new Object[]{appId}, 1));
        putValue(time, key);
    }
    public MigrateInfo getMigrateInfo(String appId) {
        String key = String.format(StringDecoder.decode("migoers%itfna__"), Arrays.copyOf(new Object[]{appId}, 1));
        // Same per-app key scheme as saveMigrateInfo, so a read finds what was saved for that app
        // id.
        String jsonStr = getString(key, (String) null);
        MigrateInfo migrateInfo = null;
        if (jsonStr != null) {
            Gson gson = JsonUtils.gson;
            migrateInfo = gson.fromJson(jsonStr, MigrateInfo.class);
        }
        return migrateInfo;
    }
    public void saveMigrateInfo(String appId, MigrateInfo migration) {
        // Writes under the key getMigrateInfo reads. How the object is encoded is left to
        // putValue.
        putValue(migration, String.format(StringDecoder.decode("migoers%itfna__"), Arrays.copyOf(new Object[]{appId}, 1)));
    }
}
