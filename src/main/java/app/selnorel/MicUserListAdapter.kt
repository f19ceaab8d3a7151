package app.selnorel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.image5.ImageLoader
import app.ui14.ItemListAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * The gift panel's recipient row ([GiftMicViewHolder]): one cell per mic user, the avatar and the name, drawn as
 * selected while the user is picked (MicItemClickListener flips [MicGiftUserInfo.isSelect] and redraws the cell).
 */
class MicUserListAdapter(owner: LifecycleOwner?) : ItemListAdapter<MicGiftUserInfo>(owner) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_gift_mic_user

    override fun bindView(cellView: View, viewType: Int, dataCell: Any?) {
        val user = dataCell as? MicGiftUserInfo ?: return
        ImageLoader.loadAvatar(cellView.context, cellView.findViewById<ImageView>(R.id.ivAvatar), user.avatarUrl)
        cellView.findViewById<TextView>(R.id.tvName).text = user.nickName
        cellView.isSelected = user.isSelect
    }
}
