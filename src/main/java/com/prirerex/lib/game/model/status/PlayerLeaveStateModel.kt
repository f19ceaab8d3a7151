/*
 * Holds the data recorded when a player leaves a game: who, which game, when, plus optional extra
 * data.
 */
package com.prirerex.lib.game.model.status

data class PlayerLeaveStateModel(
    val uid : String = "",
    val gameId : String = "",
    val timestamp : Long = 0L,
    var extData : Map<*, *>? = null
)
