/*
 * Maps a load-state change onto the presenter's mic type flag.
 */
package app.liveroom.mic

import app.error.GameListLiveData

// ── xPT/LoadingStateHandler.kt ──────────────────────────────────────────

/**
 * 加载状态处理
 */
class LoadingStateHandler(
    val presenter: LiveMicPresenter
) : (GameListLiveData.LoadState) -> Unit {

    override fun invoke(state: GameListLiveData.LoadState) {
        // The flag is true only in the LOADING state and false in every other state.
        presenter.liveMicType.enabled = state == GameListLiveData.LoadState.LOADING
    }
}
