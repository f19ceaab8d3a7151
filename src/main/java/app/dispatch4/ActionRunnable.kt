/*
 * Runs one deferred action picked by an integer kind, casting target and argument to the types
 * that branch expects, so a mismatched pair fails with ClassCastException only when the runnable
 * runs. Kind 4 shuts down a supervised process: while the app still shows a foreground scene or
 * has tracked activities or lifecycles, it stops after asking the supervisor to terminate
 * everything for the token; otherwise it terminates the token, finishes app tasks matching the
 * target's process name and kills the current process. Kind 5 releases a sound pool once none of
 * its streams plays. Kind 6 sets the mic list's top margin from where a layout sits on screen. Any
 * other kind does nothing.
 */
package app.dispatch4

import android.app.ActivityManager
import android.media.SoundPool
import android.os.Process


import app.core4.Logger as LogModule
import app.core4.SoundManager
import app.monitor.ActivityHookRegistry
import app.monitor.LifecycleHookRegistry
import app.monitor.SceneState
import app.core4.Logger as LogPrinter
import logging.ProcessLabel
import StringDecoder.StringDecoder

import com.prirerex.lib.goldeneye.lifecycle.supervisor.CacheIndex
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessSupervisor
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessToken

import java.util.ArrayList
import androidx.constraintlayout.widget.ConstraintLayout
import app.live.room5.LiveRoomFragment2
import app.ui12.FeatureFlags
import display.DisplayInfo

class ActionRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            4 -> {
                val supervisorTarget = target as ProcessSupervisor.Target
                val processToken = argument as ProcessToken
                // Any of these signs of use keeps the process alive: the branch returns after
                // terminateAll and never reaches killProcess.
                if (SceneState.isForeground || ActivityHookRegistry.hasActivities() || LifecycleHookRegistry.hasLifecycle()) {
                    ProcessSupervisor.prepare()
                    StringDecoder.decode("")
                    // A null supervisor skips the call and any exception from it is swallowed, so
                    // the branch goes on either way.
                    try { CacheIndex.supervisor?.terminateAll(processToken) } catch (e: Throwable) {}
                    LogPrinter.d(CacheIndex.tag(), "ee43d0b0")
                    return
                }
                ProcessSupervisor.prepare()
                StringDecoder.decode("")
                try { CacheIndex.supervisor?.terminate(processToken) } catch (e: Throwable) {}
                LogPrinter.e(
                    CacheIndex.tag(),
                    "actual kill !!! supervisor = ${CacheIndex.supervisor}",
                )
                val processLabel = ProcessLabel.from(supervisorTarget.processName)
                // With no registered ActivityManager the branch throws here, after terminate has
                // already run and before any task is removed or the process killed.
                val activityManager = ActivityHookRegistry.activityManager
                    ?: throw IllegalStateException(StringDecoder.decode("Niyi ttiiOdee laTzn"))
                var tasks = arrayOf<ActivityManager.AppTask>()
                StringDecoder.decode("")
                // If listing or matching tasks throws, tasks stays empty, so no task is finished
                // but the process is still killed.
                try {
                    val matching = ArrayList<ActivityManager.AppTask>()
                    for (task in activityManager.appTasks) {
                        if (SceneState.matchesProcess(task.taskInfo, processLabel.processName)) {
                            matching.add(task)
                        }
                    }
                    tasks = matching.toTypedArray()
                } catch (e: Throwable) {}
                for (task in tasks) {
                    LogPrinter.e(CacheIndex.tag(), "removed task ${task.taskInfo}")
                    task.finishAndRemoveTask()
                }
                // Kills the calling process itself, not one looked up by processName; tasks are
                // removed before it because nothing after this call runs.
                Process.killProcess(Process.myPid())
                return
            }
            5 -> {
                val soundManager = target as SoundManager
                val soundPool = argument as SoundPool
                var noPlaying = true
                // A pool not listed in activePools is skipped entirely, with no logging and no
                // release.
                if (soundManager.activePools.containsKey(soundPool)) {
                    for (stream in soundManager.streams.values) {
                        // One playing stream on this pool is enough to keep it, so the loop stops
                        // at the first one found.
                        if (stream.pool == soundPool && SoundManager.isPlaying(stream)) {
                            noPlaying = false
                            break
                        }
                    }
                    LogModule.Logger.info(
                        StringDecoder.decode("SloadenooMgnuaPr"),
                        StringDecoder.decode("ils olpdIeooPol=") +
                            soundPool.hashCode() +
                            StringDecoder.decode(", idle=") +
                            noPlaying,
                    )
                    if (noPlaying) {
                        LogModule.Logger.d(
                            StringDecoder.decode("SloadenooMgnuaPr"),
                            StringDecoder.decode("cwupt laSoePenrdN lP=leoooooo") +
                                soundPool.hashCode() +
                                StringDecoder.decode(" Pcceyelolro"),
                        )
                        // For example, three streams on this pool, all stopped, leave noPlaying
                        // true and the pool is released.
                        soundManager.releasePool(soundPool)
                    }
                }
                return
            }
            6 -> {
                val layoutWeather = target as ConstraintLayout
                val liveRoom = argument as LiveRoomFragment2
                val location = intArrayOf(0, 0)
                layoutWeather.getLocationOnScreen(location)
                val marginTop: Float
                val pictureInHover: Int
                // When both coordinates are at most 0, the update is skipped and the margin stays
                // as it was.
                if (location[0] > 0 || location[1] > 0) {
                    if (!liveRoom.micEnabled) {
                        // The margin is the space left below the layout minus 110dp, or 135dp with
                        // the mic enabled; for a 2000px screen, a layout at y=500 with height 300,
                        // and 110dp as 330px, it is 2000-500-300-330 = 870.
                        val i = (DisplayInfo.screenHeight - location[1] - layoutWeather.measuredHeight) -
                            FeatureFlags.ViewAndNetUtil.dpToPxFloat(110)
                        marginTop = i.toFloat()
                    } else {
                        marginTop = (DisplayInfo.screenHeight - location[1] - layoutWeather.measuredHeight) -
                            FeatureFlags.ViewAndNetUtil.dpToPxFloat(135)
                    }
                    // The conversion truncates toward zero, so 870.6 becomes 870.
                    pictureInHover = marginTop.toInt()
                    liveRoom.micFragment.setListTopMargin(pictureInHover)
                }
                return
            }
        }
    }
}
