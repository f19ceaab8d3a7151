@file:JvmName("RuleUrls")

package com.prirerex.lite.vibe.app.lib_commons.model

/*
 * The rule pages' addresses under the names Kotlin callers import. The addresses themselves are
 * built once in CommonConstantsKt, which Java callers use directly.
 */

val FANS_CLUE_RULE_URL: String
    get() = CommonConstantsKt.getFANS_CLUE_RULE_URL()

val INTIMACY_RULE_URL: String
    get() = CommonConstantsKt.getINTIMACY_RULE_URL()

val SUPER_WIN_ROOM_RULE_URL: String
    get() = CommonConstantsKt.getSUPER_WIN_ROOM_RULE_URL()

val SUPER_WIN_GAME_LIST_RULE_URL: String
    get() = CommonConstantsKt.getSUPER_WIN_GAME_LIST_RULE_URL()
