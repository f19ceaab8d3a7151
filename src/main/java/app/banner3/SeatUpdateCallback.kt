/*
 * Applies a round status to the BannerViewModel and ignores a null status. Otherwise it sets
 * pageState and bannerState, updates progress only when the status has a round, and finally sets
 * finished to null.
 */
package app.banner3

import app.live.model2.RoundStatus

/** 轮次状态更新回调 */
internal class SeatUpdateCallback(
    private val vm: BannerViewModel
) : Function1<RoundStatus?, Unit> {
    override fun invoke(status: RoundStatus?) {
        if (status != null) {
            vm.pageState.setValue(status.getRoundState())
            vm.bannerState.setValue(status)
            if (status.isHasRound) {
                BannerViewModel.updateProgress(vm, status.getRoundNumber(), status.getRoundScore(), status.getRoundState())
            }
            vm.finished.setValue(null)
        }
    }
}
