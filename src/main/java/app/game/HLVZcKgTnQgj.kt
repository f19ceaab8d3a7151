package app.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.home.HomeActivity

/**
 * The main screen as the routes name it: [newIntent] opens the home screen, [fs] telling it
 * whether it follows a cold start.
 */
object HLVZcKgTnQgj {
    /**
     * The extras of the screen the route runs from go along: a notification tap that reached the
     * splash screen (NotifyService, NotifyReceiver, NotificationHandleActivity hand theirs there)
     * carries what the home screen reads. The splash screen's own hand-on is not in the tree.
     */
    @JvmStatic
    fun newIntent(context: Context, fs: Boolean): Intent {
        val intent = HomeActivity.createIntent(context, fs)
        (context as? Activity)?.intent?.extras?.let { intent.replaceExtras(Bundle(it).apply { putAll(intent.extras) }) }
        return intent
    }
}
