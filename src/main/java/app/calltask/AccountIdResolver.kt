/*
 * Resolves an account id once and keeps it. getAccountId returns the cached id when one is set.
 * Otherwise it reads the device id and the locale from the AppInfo service found through
 * ServiceLocator, picks one of them and caches a non-empty pick. resolve makes the same call. The
 * two lazily read boolean preferences are not used on the id path.
 */
package app.calltask

import android.text.TextUtils
import app.analytics.AppInfo
import app.config9.KeyValueStore
import app.core4.Logger
import app.service.ServiceLocator
import StringDecoder.StringDecoder

object AccountIdResolver {

    /** This object, as the callers reach it. */
    @JvmStatic fun getInstance(): AccountIdResolver = this

    /**
     * Each flag is read on its first .value access and then kept, so a value stored later is not
     * seen; the default is false here and true for setupFlag.
     */
    val idFlag = lazy { StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("flduign__dnoi")).getBoolean(StringDecoder.decode("id_odnnis_l_ogi"), false) }
    val setupFlag = lazy { StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("flduign__dnoi")).getBoolean(StringDecoder.decode("inig_aosdl"), true) }

    var cachedId: String? = StringDecoder.decode("")

    /** [getAccountId] under the name the fast-login job calls. */
    @JvmStatic
    fun resolve(): String? = getAccountId()

    @JvmStatic
    fun getAccountId(): String? {
        // Any non-empty cached id is returned without touching the service.
        if (!TextUtils.isEmpty(cachedId)) return cachedId

        val service = getIdentityService()
        var deviceId = service.deviceId

        val localeId = service.locale
        val guestId = StringDecoder.decode("")

        // A long enough instance id that matches the pattern is kept; otherwise the locale or an empty id is used.
        var matched = false
        // Only ids of three or more characters are tested against the pattern; for example, "ab"
        // goes straight to the locale fallback.
        if (deviceId != null && deviceId.length != 0 && deviceId.length > 2) {
            if (Regex(StringDecoder.decode("[-0]^")).matches(deviceId)) {
                matched = true
            } else {
                Logger.e(StringDecoder.decode("dldD-iereHqp"), StringDecoder.decode("fedlil l iag:dagn i") + deviceId)
            }
        }
        if (!matched) {
            deviceId = if (localeId != null && localeId.length != 0 && localeId.length > 2) {
                localeId
            } else {
                guestId
            }
        }

        // An empty result is not cached, so the next call queries the service again.
        if (!TextUtils.isEmpty(deviceId)) {
            cachedId = deviceId
        }
        return deviceId
    }

    fun getIdentityService(): AppInfo {
        return ServiceLocator.get(AppInfo::class.java)
    }

}
