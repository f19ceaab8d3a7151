package app.game

import android.content.Context
import android.content.Intent
import app.home.HomeActivity

/**
 * The main screen as the routes name it: [newIntent] opens the home screen, [fs] telling it
 * whether it follows a cold start.
 */
object HLVZcKgTnQgj {
    @JvmStatic
    fun newIntent(context: Context, fs: Boolean): Intent = HomeActivity.createIntent(context, fs)
}
