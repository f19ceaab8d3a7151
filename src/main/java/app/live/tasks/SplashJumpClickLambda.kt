/*
 * Handles a click on the splash screen according to the item's jump target, then reports the click
 * with the item id and retryCount. Room targets run RoomJumpCoroutine on the background dispatcher
 * when their matching feature flag is on; otherwise the pending load job is cancelled and the
 * deeplink opened. Other targets except NONE cancel the load job and launch
 * DelayedReportCoroutine. Nothing happens when no splash item is set.
 */
package app.live.tasks

import app.core.AppDispatchers as CoroutineDispatchers
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import android.view.View
import androidx.lifecycle.coroutineScope
import app.message2.AnalyticsTracker
import app.game.web.SplashActivity
import app.splash.JumpType
import app.ui12.FeatureFlags
import app.util7.SplashNavigator

class SplashJumpClickLambda(private val activity: SplashActivity)
    : (View) -> Unit {
    override fun invoke(view: View) {
        val item = activity.splashItem
        if (item != null) {
            when (item.jumpObject) {
                JumpType.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM,
                JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM -> {
                    // Each room type has its own flag: a common room checks the first flag and a
                    // chat room the second, so a common room with only the chat flag on still
                    // takes the deeplink path.
                    val isGameRoom = item.jumpObject == JumpType.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM &&
                            FeatureFlags.KvStore.getFlag(FeatureFlags.KvStore.instance, StringDecoder.decode("se_hatbwvio_l"))
                    if (isGameRoom || item.jumpObject == JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM &&
                            FeatureFlags.KvStore.getFlag(FeatureFlags.KvStore.instance, StringDecoder.decode("stwayaprtoh__b"))) {
                        CoroutineLauncher.launch(activity.lifecycle.coroutineScope, CoroutineDispatchers.background, null, RoomJumpCoroutine(activity, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)
                    } else {
                        // The load job, if any, is cancelled before navigating; a null deeplink is
                        // passed on unchanged.
                        activity.loadJob?.cancel(null)
                        SplashNavigator.navigate(activity, item.jumpRule?.deeplink)
                    }
                }
                JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE -> {
                    // No jump target; the click is still reported below
                }
                else -> {
                    activity.loadJob?.cancel(null)
                    CoroutineLauncher.launch(activity.lifecycle.coroutineScope, null, null, DelayedReportCoroutine(activity, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
                }
            }
            // Sent for every target type, NONE included, right after the branch has started its
            // work.
            AnalyticsTracker.RequestSender.sendTripleEighteen(
                StringDecoder.decode("ccikl"),
                item.id.toString(),
                activity.retryCount.toString()
            )
        }
    }
}
