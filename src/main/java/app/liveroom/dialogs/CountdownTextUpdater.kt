/*
 * Rewrites the label on each tick as the resource string followed by an opening parenthesis, the
 * count and a decoded suffix.
 */
package app.liveroom.dialogs

import android.widget.TextView
import app.core4.AppResources
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R

class CountdownTextUpdater(private val label: TextView) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        label.text = "${AppResources.getString5(R.string.q4i)}($p1${StringDecoder2.decode("s)")}"
    }
}
