/*
 * Fetches the calling-scene guide tip from the settings service and, when it is enabled, shows it
 * as a timed banner on a CallStatusFragment. After waitSec seconds the banner appears with the tip
 * text, and after a further showSec seconds it hides. Each timer is stored in the fragment's
 * dataHolder, replacing the one before, and is cancelled once it has fired.
 */
package app.call.dialog

import app.core3.Success
import app.core4.CountdownFlows
import app.dialog.internal.ViewUtils
import app.feedback.GuideTipConfig
import app.feedback.GuideTipScene
import app.locator.settings.SettingsServiceHolder
import kotlinx.coroutines.CoroutineScope

suspend fun guideTipCoroutine(this_CallStatusFragment: CallStatusFragment, scope: CoroutineScope) {
    val result = SettingsServiceHolder.serviceLazy.value
        .fetchGuideTip(GuideTipScene.GUIDE_TIP_SCENE_CALLING)
    // Any result that is not Success leaves the banner untouched.
    if (result is Success<*>) {
        val tips = result.value as GuideTipConfig
        if (tips.showGuide) {
            this_CallStatusFragment.dataHolder = CountdownFlows.launchTicker(
                (tips.waitSec * 1000).toLong(),
                scope
            ) {
                ViewUtils.show(this_CallStatusFragment.bannerLayout)
                this_CallStatusFragment.titleText?.text = tips.guideContent
                // This cancels the first timer, still held in dataHolder, before the hide timer
                // replaces it.
                this_CallStatusFragment.dataHolder?.cancel(null)
                this_CallStatusFragment.dataHolder = CountdownFlows.launchTicker(
                    (tips.showSec * 1000).toLong(),
                    scope
                ) {
                    ViewUtils.hide(this_CallStatusFragment.bannerLayout)
                    this_CallStatusFragment.dataHolder?.cancel(null)
                }
            }
        }
    }

}
