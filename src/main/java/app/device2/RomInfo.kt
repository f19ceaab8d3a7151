/*
 * Checks through reflection whether the device reports one particular OS brand and, when it does,
 * reads one system property, caching both answers in the object's fields. isHarmonyOs stores its
 * outcome in harmonyState; getSystemProperty calls it, then tries a reflective property getter
 * first and a shell command's output second.
 */
package app.device2

import StringDecoder.StringDecoder
import StringUtils.StringContains
import StringUtils.StringUtils
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader

object RomInfo {

    // -1: not checked yet, 1: HarmonyOS, 0: other
    var harmonyState = -1

    // Holds the sentinel until the property has been read
    var cachedProperty: String = StringDecoder.decode("*!")

    /**
     * Only state -1 does the lookup: state 1 returns true at once and state 0 returns false. A
     * null brand returns false without touching the state, and a throwable before the assignment
     * also leaves it at -1, so the next call tries again.
     */
    fun isHarmonyOs(): Boolean {
        when (harmonyState) {
            -1 -> {
                try {
                    val clazz = Class.forName(StringDecoder.decode("cemxiB.sEsdym.whlioaetuu."))
                    val brand = clazz.getMethod(StringDecoder.decode("gnadtBserO")).invoke(clazz)
                        ?: return false
                    harmonyState = if (StringContains.matches(StringDecoder.decode("harmony"), brand.toString(), true)) 1 else 0
                    if (harmonyState == 1) {
                        return true
                    }
                } catch (e: Throwable) {
                }
            }
            1 -> return true
        }

        return false
    }

    fun getSystemProperty(): String {
        // Any stored value that differs from the sentinel is a finished result and is returned
        // without repeating the lookup.
        if (StringDecoder.decode("*!") != cachedProperty) {
            return cachedProperty
        }
        val harmony = isHarmonyOs()
        var result: String? = null
        // Off that platform result stays null and the decoded fallback is cached below.
        if (harmony) {
            val propertyKey = StringDecoder.decode("hifs.arbon.elvdotcw.mislp_ru")
            var propertyValue = StringDecoder.decode("")

            try {
                // Calls a static one-String method on a class named by a decoded string, passing
                // propertyKey; a null return throws, is swallowed and leaves propertyValue
                // unchanged.
                val clazz = Class.forName(StringDecoder.decode("aomideesortnsdr.tpySPrioe.s"))
                val value =
                    clazz.getDeclaredMethod(StringDecoder.decode("gte"), *arrayOf<Class<*>>(String::class.java))
                        .invoke(clazz, propertyKey)
                        ?: throw NullPointerException(StringDecoder.decode("nnaotlnns-eS  n rot .aopgeltblu t ktotiu clcnninly"))
                val text = value as String
                if (!StringUtils.isEmpty(text)) {
                    propertyValue = text
                }
            } catch (e: Throwable) {
            }

            if (StringUtils.isEmpty(propertyValue)) {
                // Fall back to reading the value from a command's output
                val command = StringDecoder.decode("ghifsobti d.pumr.rsrwo_eltoalve.cnpp")
                var reader: BufferedReader? = null
                var streamReader: InputStreamReader? = null
                var process: Process? = null
                try {
                    // The command's output is read line by line and joined with no separators; a
                    // failure is logged and leaves result null.
                    process = Runtime.getRuntime().exec(command)
                    streamReader = InputStreamReader(process.inputStream)
                    reader = BufferedReader(streamReader)
                    val builder = StringBuilder()

                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }

                    result = builder.toString()
                } catch (e: Throwable) {
                    Log.d(StringDecoder.decode("HtnmroUslyai"), StringDecoder.decode("Reor rucge\$mieer itxronen "))
                } finally {
                    // Each close and the destroy are tried separately so one failure does not skip
                    // the rest, and they also run after a successful read.
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (e: Throwable) {
                        }
                    }

                    if (streamReader != null) {
                        try {
                            streamReader.close()
                        } catch (e: Throwable) {
                        }
                    }

                    try {
                        process?.destroy()
                    } catch (e: Throwable) {
                    }
                }
            } else {
                result = propertyValue
            }
        }

        // A null result, from another platform or a failed command, is replaced by the decoded
        // fallback before it is cached.
        val property = result ?: StringDecoder.decode("")
        cachedProperty = property
        return property
    }
}
