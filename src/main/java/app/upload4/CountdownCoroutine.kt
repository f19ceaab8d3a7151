package app.upload4

import app.svga.CommonUtils as FormatUtils
import kotlinx.coroutines.delay

/**
 * The sign-in dialog's countdown to the next sign-in (ListUpdateHandler launches it in the view
 * model's scope once it has shown the starting text): once a second it takes one second off
 * [PrinoLiaData.countdownSeconds] and shows the rest in [PrinoLiaData.countdownText], ending at 0.
 */
suspend fun CountdownCoroutine(viewModel: PrinoLiaData) {
    while (viewModel.countdownSeconds > 0) {
        delay(1000L)
        viewModel.countdownSeconds--
        viewModel.countdownText.value = FormatUtils.formatCountdown(viewModel.countdownSeconds)
    }
}
