package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo

/**
 * Base of the live room's mic seat list adapters: the seat bindings take it as their `micStatus` /
 * `source` variable and route clicks through its handlers ([MicUserClickAction] to [onUserClick],
 * [MicRewardClickAction] to [onWinGemClick] / [onGoldenBeansClick]; an unset handler ignores the
 * click). [compactMode] asks for the compact seat form (the list re-sets the adapter after changing
 * it); [micEnabled] tells whether the seats take mic actions.
 */
abstract class TabAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var compactMode: Boolean = false

    @JvmField var micEnabled: Boolean = false

    var onUserClick: ((View, LiveMicUserInfo) -> Unit)? = null

    var onWinGemClick: ((LiveMicUserInfo) -> Unit)? = null

    var onGoldenBeansClick: ((LiveMicUserInfo) -> Unit)? = null
}
