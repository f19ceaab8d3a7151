/*
 * Gathers app version, region, locale and user data from a request config's transport and the
 * device into a UserProfile, then maps a UserProfile into a PubPara. buildPubParaData reads
 * session fields, fills the rest from DeviceIds, ServiceLocator's AppInfo and MediaHelper, and
 * uses decoded strings where the session gives nothing. formatKey normalizes the locale key, and
 * PubParaBuilderKt forwards to the top-level builder.
 */
package app.dispatch7

import android.content.Context
import android.os.Build
import android.util.Base64
import app.analytics.AppInfo
import app.api2.UserProfile
import app.device2.DeviceIds
import app.device2.LocaleUtils
import app.service.ServiceLocator
import app.media5.MediaHelper
import app.request2.HttpRequestConfig
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.scommon.Gender
import com.prirerex.lib.scommon.OSType
import com.prirerex.lib.scommon.PubPara
import java.util.Locale

/**
 * A null transport is allowed: every session read falls back, for example gender becomes
 * GENDER_NONE.
 */
fun buildPubParaData(context: Context, config: HttpRequestConfig): UserProfile {
    val session = config.transport
    val sid = session?.sessionId
    val gender = session?.gender ?: Gender.GENDER_NONE
    session?.close()
    val releaseName = DeviceIds.getVersionName(context)
    session?.clear()
    val packageVersionCode = DeviceIds.getVersionCode(context)
    session?.reset()
    val regionName = ServiceLocator.get(AppInfo::class.java).region
    // A non-blank session id is used as the key; otherwise the device locale tag is used, and
    // either way formatKey normalizes its case.
    val localeKey = formatKey(if (sid == null || sid.isBlank()) {
        LocaleUtils.getLocaleTag(LocaleUtils.getLocale())
    } else {
        sid
    })
    // The zone is resolved in order: session region, then the country code from MediaHelper, and
    // only when that is empty, AppInfo's sessionId.
    val zone = session?.region ?: run {
        val countryCode = MediaHelper.getCountryCode(context)
        if (countryCode.isEmpty()) ServiceLocator.get(AppInfo::class.java).sessionId else countryCode
    }
    // Locale.ROOT keeps upper-casing independent of the device language.
    val upperZone = zone.uppercase(Locale.ROOT)
    session?.refresh()
    val residence = context.packageName
    val displayName = session?.displayName ?: StringDecoder2.decode("")
    val email = session?.email ?: StringDecoder2.decode("")
    val avatarUrl = session?.avatarUrl ?: StringDecoder2.decode("")
    val city = session?.city ?: StringDecoder2.decode("")
    val locale = session?.locale ?: StringDecoder2.decode("")
    session?.pause()
    val extra = StringDecoder2.decode("")
    return UserProfile(releaseName, packageVersionCode, regionName, localeKey, upperZone, residence, gender, displayName, email, avatarUrl, city, locale, extra, PubParaEncoder)
}

/**
 * OS type is fixed to Android and the SDK version comes from the running device, not from the
 * profile.
 */
fun UserProfile.toPubPara(): PubPara {
    val userId = this.name
    val token = this.userId
    val email = this.email ?: StringDecoder2.decode("")
    val osType = OSType.OS_TYPE_ANDROID
    val sdkVersion = Build.VERSION.SDK_INT.toString()
    val deviceId = this.phone
    val displayName = this.nickname ?: StringDecoder2.decode("")
    val locale = this.address
    val channel = this.gender
    val subCha = this.city
    val verc = this.country
    val epiVerCode = this.zipCode
    val city = this.bio
    // Flag 2 is Base64.NO_WRAP, so the encoded avatar URL has no line breaks.
    val avatarUrl = Base64.encodeToString(this.avatarUrl.toByteArray(Charsets.UTF_8), 2)
    val extra = this.extra
    return PubPara(userId, token, email, osType, StringDecoder2.decode(""), sdkVersion, deviceId, displayName, locale, channel, subCha, verc, epiVerCode, city, extra, avatarUrl)
}

// Lower-cases the text before the first underscore and upper-cases everything after it
fun formatKey(k: String): String {
    val c = k.indexOf(StringDecoder2.decode("_"))
    // Only the first separator splits the key, and the recursion lowercases the part before it;
    // with no separator, the whole key is lowercased.
    return when (c) {
        -1 -> k.lowercase(Locale.ROOT)
        else -> formatKey(k.substring(0, c)) + "_" + k.substring(c + 1).uppercase(Locale.ROOT)
    }
}

/**
 * [buildPubParaData] in the form ApiClient calls it (by this file's class name, with the context and
 * config it keeps from init, set before any call).
 */
object PubParaBuilderKt {
    /**
     * Null context or config throws NullPointerException here.
     */
    fun buildPubParaData(context: Context?, config: HttpRequestConfig?): UserProfile =
        app.dispatch7.buildPubParaData(context!!, config!!)
}
