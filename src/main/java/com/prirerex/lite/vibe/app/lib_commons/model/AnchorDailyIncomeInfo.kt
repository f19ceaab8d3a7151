package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * An anchor's income for the day, as the income card receives it. The card only holds and hands
 * it on, so nothing of it is read here.
 */
class AnchorDailyIncomeInfo : Serializable
