package app.ticket.observer

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import entity.RoomAttr
import app.core4.AppResources

/**
 * Posts the owner name and the member count of a received room update.
 */
class ErrorMessageHandler(
    private val host: StatusViewModel,
) : (RoomAttr?) -> Unit {
    override fun invoke(error: RoomAttr?) {
        // A null update changes nothing; otherwise status gets the owner name and name gets the
        // count.
        error?.let { e ->
            host.status.p3(AppResources.getString(R.string.qfd, e.owner?.name ?: StringDecoder.decode("")))
            host.name.p3(AppResources.getString(R.string.qfa, e.count))
        }
    }
}
