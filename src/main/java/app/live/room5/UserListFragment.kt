package app.live.room5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner3.ChatListViewModel
import app.live.model2.UserCard
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import StringDecoder.StringDecoder

/**
 * One tab of the room's user dialog (RoomTabDialog builds one per UserTabType; declared nowhere in the tree, written
 * from that dialog, ChatListViewModel and RankingItemClickAction): the users of the tab's type the room can be shared
 * with (LiveApiService.userCard, the room's list_share_users request, by the type's value). A row's share button
 * shares the live room with that user (LiveApiService.videoShare); on success RankingItemClickAction reports it, clears
 * the row's share flag and redraws it. A failed load leaves the list empty.
 */
class UserListFragment : Fragment() {

    /** The page's view model: live id and tab type from the arguments, the live API (read as a lazy by the click action). */
    val chatListViewModel: Lazy<ChatListViewModel> = viewModels()

    private val role: String
        get() = arguments?.getString(StringDecoder.decode("roel")).orEmpty()

    private val kind: Int
        get() = arguments?.getInt(StringDecoder.decode("reomytop_")) ?: -1

    private val roomMode: RoomModeType
        get() = RoomModeType.fromValue(arguments?.getInt(StringDecoder.decode("remp_omdyoot_e")) ?: 0)

    private val adapter = UserCardAdapter { card, position -> share(card, position) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_room_user_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.room_user_list)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val model = chatListViewModel.value
        val liveId = model.__chatid ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val users = try {
                model.__service.userCard(liveId, model.pairgirlcall.value).first()
            } catch (e: Exception) {
                emptyList()
            }
            adapter.submit(users)
        }
    }

    private fun share(card: UserCard, position: Int) {
        val model = chatListViewModel.value
        val liveId = model.__chatid ?: return
        val uid = card.uid ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = try {
                model.__service.videoShare(uid, liveId).first()
            } catch (e: Exception) {
                return@launch
            }
            RankingItemClickAction(card, adapter, position, model.pairgirlcall, kind, this@UserListFragment, roomMode, role)
                .invoke(result ?: Unit)
        }
    }
}
