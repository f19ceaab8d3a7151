/*
 * Reads a boolean extra from the ProfileSetupActivity's launching intent (false when absent),
 * starts HomeActivity with it, then finishes that activity.
 */
package app.interests.ui

import app.home.HomeActivity
import StringDecoder.StringDecoder

/**
 * 打开下一个界面
 */
class OpenNextScreenAction(val activity: ProfileSetupActivity) : Function0<Unit> {
    override fun invoke() {
        val intent = activity.intent
        val introduce = intent.getBooleanExtra(StringDecoder.decode("ieuwre_rrtgn__sesise"), false)
        activity.startActivity(HomeActivity.Launcher.createIntent(activity, introduce))
        activity.finish()
    }
}
