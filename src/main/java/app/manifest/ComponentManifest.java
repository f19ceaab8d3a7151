/*
 * Describes a component by name, version, a timestamp string kept in digest, integer codes,
 * permission entries and component entries. fromClassName fills these by reading static fields of
 * a named class through reflection. It checks each listed permission with the package manager and
 * each listed class path for availability. It falls back to the invalid no-argument manifest when
 * the class is unavailable, a required string is empty, or anything throws. toBundle serializes
 * the manifest into a JSON object, writing only non-blank strings, non-empty lists and enabled
 * entries.
 */
package app.manifest;

import app.chat.message.ChatMessageHelper;
import app.device.util.AppUtils;
import app.text.TextChecks;
import json.JsonArrayView;
import json.JsonArrayWrapper;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import StringDecoder.StringDecoder;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ComponentManifest {

    public final List codes;

    public final List components;

    public final String digest;

    public final String name;

    public final List permissions;

    /**
     * This is true only through the six-argument constructor.
     */
    public final boolean valid;

    public final String version;

    /**
     * The lists are Collections.emptyList(), so they cannot be modified and toBundle skips them.
     */
    public ComponentManifest() {
        this.valid = false;
        this.name = StringDecoder.decode("");
        this.version = StringDecoder.decode("");
        this.digest = StringDecoder.decode("");
        this.codes = Collections.emptyList();
        this.permissions = Collections.emptyList();
        this.components = Collections.emptyList();
    }

    /**
     * The lists are stored as given, without copying, so later changes made by the caller show
     * through.
     */
    public ComponentManifest(String name, String version, String digest, List codes, List permissions, List components) {
        this.valid = true;
        this.name = name;
        this.version = version;
        this.digest = digest;
        this.codes = codes;
        this.permissions = permissions;
        this.components = components;
    }

    public final JsonObjectWrapper toBundle() {
        JsonObjectWrapper result = JsonObjectWrapper.newEmpty();

        String str = this.name;
        // Each string is written only when TextChecks.isBlank is false, under a key produced by
        // StringDecoder.decode.
        if (!TextChecks.isBlank(str)) {
            result.putString(StringDecoder.decode("naem"), str);
        }

        String str2 = this.version;
        if (!TextChecks.isBlank(str2)) {
            result.putString(StringDecoder.decode("version"), str2);
        }

        String str3 = this.digest;
        if (!TextChecks.isBlank(str3)) {
            result.putString(StringDecoder.decode("beulaDitd"), str3);
        }

        List list = this.codes;
        if (!list.isEmpty()) {
            // The codes are written as one string built by ChatMessageHelper.bitsetToString.
            result.putString(StringDecoder.decode("ctiapbiselai"), ChatMessageHelper.bitsetToString(list));
        }

        JsonArrayWrapper permissionArray = JsonArrayWrapper.newEmpty();

        // Elements must implement NamedEntry or the cast throws. Only entries whose isEnabled is
        // true are added, and the array is written only if it ends up non-empty.
        for (NamedEntry entry : (List<NamedEntry>) this.permissions) {
            if (entry.isEnabled()) {

                synchronized(permissionArray) {
                    permissionArray.addValue(entry.getName());
                }

            }
        }

        if (permissionArray.length() > 0) {
            result.putArray(StringDecoder.decode("possismrnie"), permissionArray);
        }

        JsonArrayWrapper componentArray = JsonArrayWrapper.newEmpty();

        // Components are filtered the same way, but elements must implement NamedFlag and are
        // added with addString.
        for (NamedFlag flag : (List<NamedFlag>) this.components) {
            if (flag.isEnabled()) {
                componentArray.addString(flag.getName());
            }
        }

        if (componentArray.length() > 0) {
            result.putArray(StringDecoder.decode("dcdepnnseeei"), componentArray);
        }

        return result;
    }

    // Builds the manifest from static fields of the named class; any failure yields an invalid manifest.
    public static ComponentManifest fromClassName(Context context, String className) {
        // A class that isClassAvailable rejects yields the invalid manifest before any reflection
        // takes place.
        if (!AppUtils.isClassAvailable(className)) {
            return new ComponentManifest();
        }

        try {
            Class clazz = Class.forName(className);

            Object nameObj = AppUtils.getStaticFieldValue(clazz, StringDecoder.decode("SLKND_EMDO_EMAU"));
            String name = AppUtils.toJsonString(nameObj);
            // A null conversion gets a fallback value so that the emptiness check at the end does
            // not throw.
            if (name == null) name = StringDecoder.decode("");

            Object versionObj = AppUtils.getStaticFieldValue(clazz, StringDecoder.decode("SIRESN_KOVD"));
            String version = AppUtils.toJsonString(versionObj);
            if (version == null) version = StringDecoder.decode("");

            // 0L is the default passed to toLongOrDefault, and the digest is that instant
            // formatted as UTC; for example, 0 formats the epoch start.
            long timestampMs = AppUtils.toLongOrDefault(AppUtils.getStaticFieldValue(clazz, StringDecoder.decode("SDIBEKM_MLSLIT_IIUL_D")), 0L);
            String digest = AppUtils.formatUtcTimestamp(new Date(timestampMs));

            JsonArrayView codesArray = AppUtils.toJsonArrayOrEmpty(
                    AppUtils.getStaticFieldValue(clazz, StringDecoder.decode("SBDLCEIAPII_KTAS")), true);
            ArrayList<Integer> codes = new ArrayList<>();
            // Null entries from getInt are skipped, so codes can be shorter than the source array.
            for (int i = 0; i < codesArray.length(); i++) {
                Integer code = codesArray.getInt(i);
                if (code != null) {
                    codes.add(code);
                }
            }

            JsonArrayView permObjArray = AppUtils.toJsonArrayOrEmpty(
                    AppUtils.getStaticFieldValue(clazz, StringDecoder.decode("SIKIR_SNDESSPOM")), true);
            ArrayList<NamedEntry> permissions = new ArrayList<>();
            for (int i = 0; i < permObjArray.length(); i++) {
                JsonObjectView permObj = permObjArray.getJsonObject(i);
                // Array elements that are not objects are skipped.
                if (permObj != null) {
                    String permName = permObj.getString(StringDecoder.decode("naem"), StringDecoder.decode(""));
                    String permPath = permObj.getString(StringDecoder.decode("paht"), StringDecoder.decode(""));
                    // checkPermission returning 0 is PackageManager.PERMISSION_GRANTED. The second
                    // string read from the entry is checked against this app's package.
                    boolean granted = (context.getPackageManager().checkPermission(permPath, context.getPackageName()) == 0);
                    permissions.add(new PermissionEntry(permName, granted));
                }
            }

            JsonArrayView compObjArray = AppUtils.toJsonArrayOrEmpty(
                    AppUtils.getStaticFieldValue(clazz, StringDecoder.decode("SNDEDENEPDI_KCES")), true);
            ArrayList<NamedFlag> components = new ArrayList<>();
            for (int i = 0; i < compObjArray.length(); i++) {
                JsonObjectView compObj = compObjArray.getJsonObject(i);
                if (compObj != null) {
                    String compName = compObj.getString(StringDecoder.decode("naem"), StringDecoder.decode(""));
                    String compPath = compObj.getString(StringDecoder.decode("paht"), StringDecoder.decode(""));
                    // A component counts as enabled when its class path is loadable according to
                    // isClassAvailable.
                    boolean available = AppUtils.isClassAvailable(compPath);
                    components.add(new ServiceEntry(compName, available));
                }
            }

            // All lists are built first, but an empty required string discards them and returns
            // the invalid manifest.
            if (name.isEmpty() || version.isEmpty() || digest.isEmpty()) {
                return new ComponentManifest();
            }

            return new ComponentManifest(name, version, digest, codes, permissions, components);
        } catch (Throwable e) {
            return new ComponentManifest();
        }
    }
}
