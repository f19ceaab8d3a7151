/*
 * Starts a send intent that carries the share text and targets one app package, launched from the
 * application context. It shows a toast when no activity matches. shareTextToApps tries each entry
 * of sharePackages in turn and stops at the first one that launches. shareTextDefault builds a
 * similar intent for one fixed package and hands it to startShareActivity, which sets the package
 * and flag and handles the failure.
 */
package app.util7

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

object ShareHelper {

    // Packages tried in order by shareTextToApps
    val sharePackages: List<String> = listOf(
        StringDecoder.decode("ogs..raemgsetgnrlemeer"),
        StringDecoder.decode("ogseeermrlgeeabs.t.rew.mgn")
    )

    /**
     * One intent is reused for every attempt, with only its package changed. The loop stops at the
     * first startActivity that does not throw ActivityNotFoundException.
     */
    fun shareTextToApps(shareText: String?) {
        val sendIntent = Intent(StringDecoder.decode("aicN.tne.dointDanorn.EStdi")).apply {
            putExtra(StringDecoder.decode("aixTnrrtXeEndt.oT.nde.iat"), shareText)
            type = StringDecoder.decode("tianxp/elt")
            // The new-task flag is needed because the activity is started from the application
            // context rather than from an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        var foundPackage: String? = null

        val appContext = DatingApplication.instance.applicationContext
        
        for (packageName in sharePackages) {
            try {
                sendIntent.setPackage(packageName)
                appContext.startActivity(sendIntent)
                foundPackage = packageName
                break
            } catch (ignored: ActivityNotFoundException) {
            }
        }

        // The result is still null only when every package threw ActivityNotFoundException. Other
        // exception types are not caught and propagate to the caller.
        if (foundPackage == null) {
            ToastHelper.show(
                appContext.getString(R.string.jt4, StringDecoder.decode("teearlmg"))
            )
        }
    }

    /**
     * No new-task flag is set here because startShareActivity adds it.
     */
    fun shareTextDefault(shareText: String?) {
        val sendIntent = Intent(StringDecoder.decode("aicN.tne.dointDanorn.EStdi")).apply {
            putExtra(StringDecoder.decode("aixTnrrtXeEndt.oT.nde.iat"), shareText)
            type = StringDecoder.decode("tianxp/elt")
            putExtra(StringDecoder.decode("aixTnrrtXeEndt.oT.nde.iat"), shareText)
        }
        val packageName = StringDecoder.decode("csh.mwtppaoa")
        val appContext = DatingApplication.instance.applicationContext
        startShareActivity(appContext, sendIntent, packageName)
    }

    /**
     * Mutates the passed intent by setting its package and adding the new-task flag before
     * starting it.
     */
    fun startShareActivity(context: Context, intent: Intent, packageName: String) {
        intent.setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // The toast text is chosen by comparing the package with plain literals, and the app
            // name is filled into R.string.jt4. Any other package gets a decoded default message.
            val message = if (packageName == "com.whatsapp") {
                String.format(UiHelper.getString4(R.string.jt4), StringDecoder.decode("whtpaaps"))
            } else if (packageName == "org.telegram.messenger") {
                String.format(UiHelper.getString4(R.string.jt4), StringDecoder.decode("teearlmg"))
            } else {
                StringDecoder.decode("")
            }
            ToastHelper.show(message)
        }
    }

}
