/*
 * Handles a broadcast in three steps: it logs call duration, checks whether this app owns any of
 * the first ten running tasks, and then starts an activity. If the app owns a task, it starts the
 * package's launch intent; otherwise it starts SplashActivity. A marker extra and task flags are
 * added before starting, and the decision is logged.
 */
package com.prirerex.lite.vibe.app.internal.receiver

import app.analytics3.CallDurationTracker
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.prirerex.lite.vibe.app.DatingApplication
import app.game.web.SplashActivity
import app.dispatch3.CameraErrorLogger
import StringDecoder.StringDecoder
import app.core4.Logger

class NotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val application = DatingApplication.instance
        CallDurationTracker.logCallDuration(intent)
        
        var isAppInForeground = false
        try {
            val targetPackageName = context?.packageName

            val am = context?.getSystemService(StringDecoder.decode("acitityv")) as ActivityManager

            // Any failure here, such as a null context or an empty task list read at index 0, is
            // caught below and leaves isAppInForeground false.
            val runningTasks = am.getRunningTasks(10)
            val topRunningTask = runningTasks[0]
            val topRunningTaskPkg = topRunningTask.topActivity?.packageName
            
            if (topRunningTaskPkg == targetPackageName) {
                isAppInForeground = true
            } else {
                isAppInForeground = runningTasks.any { 
                    it.topActivity?.packageName == targetPackageName 
                }
            }
        } catch (e: Exception) {
            CameraErrorLogger.log("iv=i  poelAerAsrpr", StringBuilder(), e, Logger, StringDecoder.decode("dleK-eAevpqi"))
        }

        val intentToStart: Intent? = if (isAppInForeground) {
            application.packageManager?.getLaunchIntentForPackage(application.packageName)
        } else {
            Intent(application, SplashActivity::class.java)
        }

        intentToStart?.putExtra(StringDecoder.decode("egaxi_nristn_"), StringDecoder.decode("egaxi_nristn_"))
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
        // RESET_TASK_IF_NEEDED resets an existing task when it is brought to the front.
        intentToStart?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        context?.startActivity(intentToStart)

        Logger.log(StringDecoder.decode("dleeR--KcArieveepeviq"), StringDecoder.decode("a=pAvipel")+isAppInForeground+StringDecoder.decode(",ittnn=e")+intentToStart)
    }
}
