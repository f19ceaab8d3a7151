/*
 * Reports a valid session only when the string read from KeyValueStore and the current user's uid
 * are both non-empty and StringUtils.matches accepts them with false as its third argument. A
 * missing user or uid gives false.
 */
package app.core4;

import app.config9.KeyValueStore;
import StringDecoder.StringDecoder;
import app.text.StringUtils;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import static StringDecoder.StringDecoder.decode;

public final class UserAuth {
    public static boolean hasValidSession() {
        String stringOrEmpty = KeyValueStore.StringDefaults.getStringOrEmpty(StringDecoder.combine(decode("baes"), decode("f_iosnnrtusiocepnmi")), decode("fdocu_rie"));
        UserProperties properties = UserManager.getUserProperties();
        String uid = properties != null ? properties.getUid() : null;
        return uid != null && uid.length() > 0 && stringOrEmpty.length() > 0 && StringUtils.matches(stringOrEmpty, uid, false);
    }
}
