/*
 * Given an item id, shows a confirm dialog whose RoomInfoLoadLambda action gets the panel, id,
 * item info and status view.
 */
package app.live.gift2

import android.widget.TextView
import app.adapter.StringSplitter as ItemInfo
import app.util.AppUtils

class DialogLauncher(private val owner: LiveUtilPanel, private val info: ItemInfo, private val statusView: TextView) : (String) -> Unit {
    override fun invoke(itemId: String) {
        AppUtils.showConfirmDialog(owner.context, true, RoomInfoLoadLambda(owner, itemId, info, statusView)).show()
    }
}
