/*
 * On click, logs an analytics event and then starts WelcomeActivity from the host fragment, using
 * the host's activity as the intent context.
 */
package app.chat.list

import StringDecoder.StringDecoder
import android.content.Intent
import android.view.View
import app.track.EventTracker
import app.welcome.WelcomeActivity

class OpenDetailClick(private val host: HomeFragment) : Function1<View, Unit> {
    override fun invoke(fx: View) {
        EventTracker.logEvent(StringDecoder.decode("cosityllrha"))

        var intent = Intent(host.activity, WelcomeActivity::class.java)
        host.startActivity(intent)

        return
    }
}
