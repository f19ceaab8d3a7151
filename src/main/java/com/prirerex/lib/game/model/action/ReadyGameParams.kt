/*
 * Carries the ready flag sent with a ready action, which defaults to false (not ready).
 */
package com.prirerex.lib.game.model.action

data class ReadyGameParams (
    var isReady: Boolean = false, // 是否准备
)
