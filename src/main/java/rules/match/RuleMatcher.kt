/*
 * Decides whether a RouteConfig applies to this device by checking its platform filter and its
 * version filter. matches reads the version code and a profile name, each from StateHolder when it
 * gives a value and otherwise from DeviceIds or AppInfo, stores the lowercased name in profile,
 * then runs matchesPlatform and the version rules through applyNumericRule. Since matchesPlatform
 * reads that stored profile, calling it before matches compares against null. Any exception during
 * matching yields false.
 */
package rules.match

import FieldFormatter.BuilderAppender
import StringDecoder.StringDecoder
import app.analytics.AppHost
import app.analytics.AppInfo
import app.config7.RouteConfig
import app.device2.DeviceIds
import app.service.ServiceLocator
import app.holder.StateHolder
import app.log.Log2
import java.util.Locale

class RuleMatcher {

    private val tag = StringDecoder.decode("SmFpIrienmmoltliDeteia")

    fun matches(config: RouteConfig): Boolean {
        val tag = this.tag
        try {
            val versionCode = StateHolder.defaultState.progress?.invoke()
                ?: DeviceIds.getVersionCode(configLazy.value.getApplication()).toLong()

            val profileName = StateHolder.defaultState.image?.invoke()
                ?: deviceInfoLazy.value.getSessionId()
            val normalizedName = profileName.lowercase(Locale.ROOT)
            profile = DeviceProfile(normalizedName)

            Log2.debug(tag, StringDecoder.decode("res=codve:d aihyoCecre nk") + versionCode + StringDecoder.decode(" uo=c") + normalizedName)

            val versionCodeStr = versionCode.toString()

            // With both filters empty the config applies unconditionally, before the platform
            // check.
            if (config.getCouFilter().isEmpty() && config.getVersionFilter().isEmpty()) {
                return true
            }

            if (!matchesPlatform(config.getCouFilter())) {
                return false
            }

            if (config.getVersionFilter().isNotEmpty()) {
                // Whitespace is stripped before splitting on the separator; the first entry that
                // matches in any way returns true.
                val versionFilters = whitespacePattern.replace(config.getVersionFilter(), StringDecoder.decode(""))
                    .split(separator)

                Log2.debug(tag, StringDecoder.decode("vorsi:etFreCisientloLd") + versionFilters)

                for (filter in versionFilters) {
                    // Exact version match
                    if (filter == versionCodeStr) {
                        Log2.debug(tag, StringDecoder.decode("a  olwy(qble") + filter + ")")
                        return true
                    }

                    // Range match (min-max)
                    val range = filter.split(StringDecoder.decode("-"))
                    // An entry that splits into exactly two parts is an inclusive range, e.g.
                    // 100-200 accepts both 100 and 200.
                    if (range.size == 2) {
                        val min = range[0].toLong()
                        val max = range[1].toLong()
                        val matches = versionCode in min..max
                        Log2.debug(tag, StringDecoder.decode("c e :k y=grcebnpxahe") + filter + StringDecoder.decode(" rstle=u") + matches)
                        if (matches) return true
                    }

                    // Greater than or equal
                    if (applyNumericRule(filter, StringDecoder.decode(">="), { it <= versionCode })) return true

                    // Less than or equal
                    if (applyNumericRule(filter, StringDecoder.decode("<="), { it >= versionCode })) return true

                    // Greater than
                    if (applyNumericRule(filter, StringDecoder.decode(">"), { it < versionCode })) return true

                    // Less than
                    if (applyNumericRule(filter, StringDecoder.decode("<"), { it > versionCode })) return true
                }
            }

            // Reached when no entry matched: false for a real version filter, true only when it is
            // empty or whitespace.
            return whitespacePattern.replace(config.getVersionFilter(), StringDecoder.decode("")).isEmpty()

        } catch (e: Exception) {
            // Non-numeric parts, such as a range with an empty side, throw NumberFormatException
            // and land here, failing the whole config even if a later entry would have matched.
            Log2.error(StringDecoder.decode(""), StringDecoder.decode("ime=t") + config + StringDecoder.decode(" er:rr o") + e.message)
            return false
        }
    }

    private fun applyNumericRule(
        filter: String,
        operator: String,
        comparison: (Long) -> Boolean
    ): Boolean {
        val tag = this.tag
        val index = filter.indexOf(operator)
        // Skips entries where the operator is followed by '=', so the plain > and < rules ignore
        // >= and <= entries; index is -1 when the operator is absent.
        if (index == -1 || filter.contains("$operator=")) {
            return false
        }
        
        val valueStart = index + operator.length
        // Everything after the operator is parsed and text before it is ignored; e.g. with
        // operator >= and entry >=120, value is 120 and the lambda 120 <= versionCode holds for
        // version 130.
        val value = filter.substring(valueStart).toLong()
        val result = comparison(value)
        val builder = StringBuilder()
        BuilderAppender.append("c hcb eyk", builder, filter, ":nm =u")
        Log2.debug(tag, builder.append(value).append(StringDecoder.decode(" rstle=u")).append(result).toString())
        return result
    }

    fun matchesPlatform(requiredPlatforms: String): Boolean {
        val tag = this.tag
        val currentProfile = profile
        val currentPlatform = currentProfile?.value?.lowercase(Locale.ROOT)
        
        Log2.debug(tag, StringDecoder.decode("cI koelc:u=plAwboCush") + currentProfile + StringDecoder.decode(" uo=c") + currentPlatform + StringDecoder.decode(" elit=uorFc") + requiredPlatforms)
        
        if (requiredPlatforms.isNotEmpty()) {
            val normalizedPlatforms = requiredPlatforms.lowercase(Locale.ROOT)
            val cleanedPlatforms = whitespacePattern.replace(normalizedPlatforms, StringDecoder.decode(""))
            val platformList = cleanedPlatforms.split(separator)
            
            // A null current platform is never in the list, so any non-empty platform filter then
            // fails.
            if (!platformList.contains(currentPlatform)) {
                Log2.debug(tag, StringDecoder.decode("nw( t l uoolybaco") + currentPlatform + ")")
                return false
            }
        }
        return true
    }

    private val separator = StringDecoder.decode(",")
    private val whitespacePattern = Regex(StringDecoder.decode("\\s"))
    /**
     * Resolved only when StateHolder supplies no value for the version code or the profile name.
     */
    private val configLazy: Lazy<AppHost> = lazy { ServiceLocator.get(AppHost::class.java) }
    private val deviceInfoLazy: Lazy<AppInfo> = lazy { ServiceLocator.get(AppInfo::class.java) }
    private var profile: DeviceProfile? = null

    private class DeviceProfile(val value: String)
}
