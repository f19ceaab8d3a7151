/*
 * Holds a player's ready or not-ready state for a game, with timestamp and optional extra data.
 */
package com.prirerex.lib.game.model.status

data class PlayerReadyStateModel(
    val uid : String = "",
    val gameId : String = "",
    val isReady : Boolean = false,
    val timestamp : Long = 0L,
    var extData : Map<*, *>? = null
)
