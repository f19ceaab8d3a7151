package app.profile

import android.content.Context
import android.content.Intent
import app.profile3.ProfileActivity
import StringDecoder.StringDecoder

/**
 * Opens a user's profile screen ([ProfileActivity], which reads the uid under the same key the
 * photo grid opens it with). [source] is where the tap came from (a page, list or entrance);
 * the cover urls are the list's preview of the user and [extra] an optional caller value: the screen
 * loads the user itself, so it takes only the uid.
 */
object ProfileLauncher {

    @JvmStatic
    @JvmOverloads
    fun open(
        context: Context,
        uid: String,
        source: Any? = null,
        coverUrl: String? = null,
        coverUrlLow: String? = null,
        extra: Any? = null,
        flags: Int = 0,
    ) {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra(StringDecoder.decode("tdagUtrie"), uid)
        context.startActivity(intent)
    }
}
