package com.prirerex.lite.vibe.app.internal.fragment.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.gson.ServiceFactory
import app.api3.RecoApi
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.launch

/**
 * The game rooms wall (the game group tabs, the "new" page and the anchor's page open it by [From]): the rooms in
 * game that the live list's `listGameRoomPaging` answers, refreshed by pulling down.
 */
class IxbeNiaFragment : Fragment() {

    /** Where the page was opened from. */
    enum class From {
        MainAnchor,
        NewPage,
        GameGroup,
    }

    /** The page's origin (GameGroup when none was handed). */
    val from: From
        get() = arguments?.getString(KEY_FROM)?.let { name -> From.values().firstOrNull { it.name == name } } ?: From.GameGroup

    private var refreshLayout: SwipeRefreshLayout? = null

    private val roomAdapter = RoomAdapter()

    /** The rooms list's adapter ([RoomAdapter.getItem] answers the room's user). */
    fun getAdapter(): RoomAdapter = roomAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = roomAdapter
        }
        return SwipeRefreshLayout(context).apply {
            addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnRefreshListener { reloadData() }
            refreshLayout = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    override fun onDestroyView() {
        refreshLayout = null
        super.onDestroyView()
    }

    /** Shows or hides the pull-down indicator. */
    fun setRefreshState(refreshing: Boolean) {
        refreshLayout?.isRefreshing = refreshing
    }

    /** Loads the first page of rooms again; a failed load keeps the rows shown. */
    fun reloadData() {
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            try {
                val response = ServiceFactory.getService(RecoApi::class.java, true, true)
                    .listGameRoomPaging(1, System.currentTimeMillis())
                if (response.isSuccess) {
                    roomAdapter.submit(response.data?.list.orEmpty())
                }
            } catch (e: Exception) {
                // A failed request leaves the list as it is.
            } finally {
                setRefreshState(false)
            }
        }
    }

    /** Scrolls back to the top and reloads with the indicator on. */
    fun refresh() {
        setRefreshState(true)
        reloadData()
    }

    /** The rooms: one row per user (the nickname). */
    class RoomAdapter : RecyclerView.Adapter<RoomAdapter.Holder>() {
        private val items = ArrayList<UserInfo>()

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        fun submit(list: List<UserInfo>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun getItem(position: Int): UserInfo? = items.getOrNull(position)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = items[position].nickNameForShow
        }
    }

    companion object {
        private const val KEY_FROM = "from"

        @JvmStatic
        fun newInstance(from: From): IxbeNiaFragment = IxbeNiaFragment().apply {
            arguments = Bundle().apply { putString(KEY_FROM, from.name) }
        }
    }
}
