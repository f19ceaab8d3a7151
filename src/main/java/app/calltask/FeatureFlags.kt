/*
 * Two preference flags, each read once on first access and then kept. combinedFlag is true only
 * when prefFlag and the second key are both true, and it skips reading the second key when
 * prefFlag is false.
 */
package app.calltask

import StringDecoder.StringDecoder as KeyValueStore
import StringDecoder.StringDecoder

object FeatureFlags {
    val prefFlag = lazy { KeyValueStore.getSharedPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fr_pymeoonu_mt")).getBoolean(StringDecoder.decode("mnrelbeoe_may"), false) }
    val combinedFlag = lazy { prefFlag.value && KeyValueStore.getSharedPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fr_pymeoonu_mt")).getBoolean(StringDecoder.decode("euenag_bdine_1llf"), false) }
}
