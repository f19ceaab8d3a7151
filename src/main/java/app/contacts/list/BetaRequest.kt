package app.contacts.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.game.model.GameCard
import app.game.model.GameLobbyResponse
import com.prirerex.lite.vibe.app.R
import gamelist.GameCategoryAdapter

/**
 * The game tab's category groups (IxbeNiaFragment2's rankAdapter, fed from the lobby's customs):
 * one row per [GameLobbyResponse], the group's name with its "more" link over a row of its games.
 * A tap on the name goes to [onCategoryClick], a tap on "more" (R.id.hqe) to the child-click
 * listener set as [onItemClick], a tap on a game to [onGameSelected].
 */
class BetaRequest : ContentAdapterBase(R.layout.item_game_group) {

    init {
        addChildClickViewIds(R.id.hqe)
    }

    private var clickListener: Listener? = null

    /** The listener for the row and its "more" link (it gets both the item and the child taps). */
    var onItemClick: Listener?
        get() = clickListener
        set(value) {
            clickListener = value
            setOnItemClickListener(value)
            setOnItemChildClickListener(value)
        }

    /** Called with the game tapped in a group's row. */
    var onGameSelected: ((GameCard) -> Unit)? = null

    /** Called with the group whose name was tapped. */
    var onCategoryClick: ((GameLobbyResponse) -> Unit)? = null

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val group = item as? GameLobbyResponse ?: return
        holder.setText(R.id.game_group_name, group.group?.groupName ?: "")
        holder.getView<View>(R.id.game_group_name).setOnClickListener { onCategoryClick?.invoke(group) }
        val list = holder.getView<RecyclerView>(R.id.game_group_list)
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        }
        val games = GameCategoryAdapter()
        games.setOnItemClick(object : Listener {
            override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
                (adapter.getItem(position) as? GameCard)?.let { onGameSelected?.invoke(it) }
            }
        })
        games.setNewData(group.gameInfo)
        list.adapter = games
    }
}
