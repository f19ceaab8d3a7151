package com.prirerex.lite.vibe.app.internal.dialog

import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList

/** Asks the home screen to offer a calendar reminder for the monthly card's next rewards. */
class CalendarCheckEvent(val cards: MonthlyCardList)
