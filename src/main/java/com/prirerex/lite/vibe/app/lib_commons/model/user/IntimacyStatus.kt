package com.prirerex.lite.vibe.app.lib_commons.model.user

/** Where an intimacy relation stands: as it is, about to expire, or already reduced. */
enum class IntimacyStatus(val value: Int) {
    NORMAL(1),
    ALMOST_EXPIRED(2),
    REDUCED(3);

    companion object {
        /** Unknown codes count as [NORMAL]. */
        @JvmStatic
        fun fromValue(value: Int): IntimacyStatus = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
