package com.prirerex.lite.vibe.app.internal.dialog

import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList

/** The calendar-reminder guide of this session: whether it was shown and the card list it offers. */
object CalendarGuide {
    @Volatile
    @JvmStatic
    var shown: Boolean = false

    @Volatile
    @JvmStatic
    var data: MonthlyCardList? = null
}
