/*
 * Pushes each non-empty game list from the request into the fragment's adapter, while a null
 * config or an empty list leaves the current items shown.
 */
package app.dialog6

import app.live.model2.GameEntranceConfig

class GameListUpdateHandler(private val fragment: GameListFragment) : Function1<GameEntranceConfig?, Unit> {
    override fun invoke(config: GameEntranceConfig?) {
        if (config?.gameList.isNullOrEmpty()) {
            return
        }

        config?.gameList?.let {
            fragment.adapter.setNewData(it)
        }
    }
}
