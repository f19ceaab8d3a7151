/*
 * Runs as a coroutine that takes level updates one at a time from owner.levelUpdates and either
 * shows a level-up dialog now or passes the update back to owner.onLevelUpdate and pauses. Anchors
 * get the dialog over the top activity once an activity is resumed, a user is signed in and no
 * update dialog can be shown. Other users get it only while a LiveRoomActivity is on top. Dialogs
 * are built and shown on the main dispatcher.
 */
package app.chat.session

import app.call4.CallPermissionChecker
import app.core4.ActivityTracker
import app.core4.Logger
import app.dialog.LevelUpDialogFactory as LevelUpdateDialogFactory
import app.live.room2.PipLiveController
import app.home.live.room.ui.LiveRoomActivity
import app.ui12.FeatureFlags
import app.update.UpdateDialog
import app.user3.UserManager
import app.util7.AppBootstrap
import app.util7.SdkActivityFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LevelUpdatePopup(
    private val owner: LevelUpdateCoordinator,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine LevelUpdateCoordinator launches: [run]. [completion] is unused (it is started with null). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        while (true) {
            // Suspends until the coordinator's channel yields an update, and each pass of the loop
            // handles exactly one.
            val cd = owner.levelUpdates.receive()
            if (UserManager.isCurrentAnchor()) {
                if (CallPermissionChecker.canStartCall()) {
                    // All three must hold: at least one resumed activity, a current user, and
                    // canShowUpdate false, so the level-up dialog never competes with an update
                    // prompt.
                    val isResumed = ActivityTracker.resumedCount != 0 &&
                        UserManager.instance.currentUser != null &&
                        !UpdateDialog.UpdateLauncher.canShowUpdate()

                    if (isResumed) {
                        val config = AppBootstrap.defaultConfig
                        // While picture-in-picture is requested, the host activity is looked up
                        // with SdkActivityFilter instead of taking the top activity.
                        val topActivity = if (PipLiveController.pipRequested) {
                            ActivityTracker.findActivityMatching(SdkActivityFilter)
                        } else {
                            ActivityTracker.findTopActivity(true)
                        }

                        if (topActivity != null) {
                            withContext(Dispatchers.Main) {
                                val dialog = LevelUpdateDialogFactory.createLevelUpDialog(topActivity, cd) {
                                }
                                // The check runs after the dialog is built, so an activity that
                                // started finishing in the meantime gets no dialog.
                                if (!FeatureFlags.ActivityHelper.isFinishingOrDestroyed(topActivity)) {
                                    dialog.show()
                                }
                            }
                        }
                        // This is also reached when no activity was found, and in that case the
                        // update is not passed back.
                        continue
                    }
                }

                // Not shown right now: hand the update back and wait before taking the next one
                owner.onLevelUpdate(cd)
                // Waits 5000 ms before receiving the next update.
                delay(5000)
                continue
            }

            Logger.ErrorLogger.d("AvenlnrthaoaerddpHeeLlUc", "ueerpp ouetv olseadl l")

            // When no top activity is found, the trailing continue moves on to the next update
            // without passing this one back.
            ActivityTracker.findTopActivityDefault(ActivityTracker)?.let { act ->
                Logger.ErrorLogger.d(
                    "AvenlnrthaoaerddpHeeLlUc",
                    "AURc)ttt iiyyn(lAincutgttiegniivv.:${ActivityTracker.findTopActivity(false)}"
                )
                if (act is LiveRoomActivity) {
                    Logger.ErrorLogger.d(
                        "AvenlnrthaoaerddpHeeLlUc",
                        "aactLiBi vecAisiseytv t"
                    )

                    withContext(Dispatchers.Main) {
                        val dialog = LevelUpdateDialogFactory.createLevelUpDialog(act, cd) {
                        }
                        if (!FeatureFlags.ActivityHelper.isFinishingOrDestroyed(act)) {
                            dialog.show()
                        }
                    }
                } else {
                    Logger.ErrorLogger.d(
                        "AvenlnrthaoaerddpHeeLlUc",
                        "act is ${act::class.java.simpleName}"
                    )
                    owner.onLevelUpdate(cd)
                    // Non-live screens pause for 3000 ms, shorter than the 5000 ms pause used for
                    // anchors.
                    delay(3000)
                }
            } ?: continue
        }
    }
}
