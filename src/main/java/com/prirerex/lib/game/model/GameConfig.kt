/*
 * Holds game settings as a mutable map of arbitrary values keyed by string.
 */
package com.prirerex.lib.game.model

import java.util.HashMap

data class GameConfig(
    val configMap: HashMap<String, Any>,
)
