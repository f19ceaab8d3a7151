/*
 * Implements ConfigSource by delegating name, token and URL reads to the ConfigReader from
 * ServiceLocator, and its other calls to app screens and loaders. refresh starts a feedback-path
 * fetch on an IO-dispatched scope. setCallback opens the web login screen from the given activity.
 * setHandler shows a centered two-button dialog on the current top activity and ties the confirm
 * button to the caller's Completion.
 */
package app.diagnostics

import StringDecoder.StringDecoder as StringDecoder2
import app.core.AppDispatchers as IoDispatchers
import app.core.Scopes as ScopeFactory
import app.core4.ActivityTracker
import app.core4.Dialogs as DialogFactory
import app.config15.ConfigReader
import app.country.ThirdLoginActivity
import app.account.settings.WebLoginActivity
import com.prirerex.lib.images.LayoutInflaterProvider
import app.dialogs.DialogDismissListener as DialogClickListener
import com.prirerex.lite.vibe.app.R
import app.service.ServiceLocator
import player.ConfigSource
import player.Completion
import app.util7.FeedbackPathLoader
import android.widget.TextView

class DialogHelper : ConfigSource {
    /**
     * Each getter looks up the ConfigReader on every call, so no value is cached here.
     */
    override fun getName(): String {
        return ServiceLocator.get(ConfigReader::class.java)
            .getName()
    }

    override fun getToken(): String {
        return ServiceLocator.get(ConfigReader::class.java)
            .getToken()
    }

    override fun getUrl(): String {
        return ServiceLocator.get(ConfigReader::class.java)
            .getUrl()
    }

    /**
     * Returns at once; the fetch runs on a fresh scope built from the IO dispatcher.
     */
    override fun refresh() {
        FeedbackPathLoader.fetchFeedbackPath(ScopeFactory.create(IoDispatchers.io))
    }

    override fun setCallback(activity: ThirdLoginActivity) {
        WebLoginActivity.Navigator.openLogin(
            activity,
            StringDecoder2.decode("ligno")
        )
    }

    /**
     * If no top activity is found, no dialog is shown and the handler is never called.
     */
    override fun setHandler(handler: Completion?) {
        val topActivity = ActivityTracker.findTopActivityDefault(ActivityTracker)
        if (topActivity != null) {
            // The safe call makes a null handler harmless: confirm then does nothing beyond what
            // the listener does with the dialog.
            val onConfirm: () -> Unit = { handler?.onComplete() }
            val view = LayoutInflaterProvider.from(topActivity).inflate(
                R.layout.mf8,
                null
            )
            val tvCancel = view?.findViewById<TextView?>(R.id.tvCancel)
            val tvConfirm = view?.findViewById<TextView?>(R.id.tvConfirm)
            val dialog = DialogFactory.showCenterDialog(
                topActivity,
                view
            )
            // Cancel gets the plain dismiss listener with code 1, and confirm gets code 2 plus
            // onConfirm.
            tvCancel?.setOnClickListener(DialogClickListener(dialog, 1))
            tvConfirm?.setOnClickListener(
                ConfirmClickListener(2, dialog, onConfirm)
            )
            dialog.show()
        }
    }
}
