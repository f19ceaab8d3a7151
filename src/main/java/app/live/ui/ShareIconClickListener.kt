package app.live.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView

/**
 * The share icon of [RewardDialog]: hands the room's live id to the system share sheet (the tree
 * names no share target for the rewards). Like the dialog's other icons, repeated taps are blocked
 * and the icon is clickable again 600 ms later.
 */
class ShareIconClickListener(
    private val view: ImageView,
    private val dialog: RewardDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        val context = dialog.context
        val liveId = dialog.getRoomParams()?.getLiveId()
        if (context != null && !liveId.isNullOrEmpty()) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, liveId)
            context.startActivity(Intent.createChooser(send, null))
        }
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
