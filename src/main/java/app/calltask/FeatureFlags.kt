package app.calltask

import app.config9.KeyValueStore

object FeatureFlags {
    val prefFlag = lazy { KeyValueStore.getSharedPreferences(KeyValueStore.decode("baes"), KeyValueStore.decode("fr_pymeoonu_mt")).getBoolean(KeyValueStore.decode("mnrelbeoe_may"), false) }
    /**
     * The && means this is true only when prefFlag is true. The second preference is read only in
     * that case.
     */
    val combinedFlag = lazy { prefFlag.value && KeyValueStore.getSharedPreferences(KeyValueStore.decode("baes"), KeyValueStore.decode("fr_pymeoonu_mt")).getBoolean(KeyValueStore.decode("euenag_bdine_1llf"), false) }
}
