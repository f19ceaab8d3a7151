package app.rank

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.live.model2.RankEntry
import com.prirerex.lite.vibe.app.R

/**
 * One page of a PK rank (the PK rank dialog's two tabs: the own anchor's room and the opponent's):
 * a list of rank entries with an empty text. The dialog loads the page and hands the entries to
 * [listAdapter]; [selfId] and [targetId] are the two rooms the tab ranks, [page] the page shown.
 */
class RankListFragment : Fragment() {

    var selfId: String? = null
    var targetId: String? = null
    var page: Int = 1

    val listAdapter = RankEntryAdapter()

    var emptyView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val empty = TextView(context).apply {
            setText(R.string.jxs)
            gravity = Gravity.CENTER
            visibility = if (listAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        root.addView(empty, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        emptyView = empty
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emptyView = null
    }

    /** Rank rows (the room rank row layout): the user's name, rank and coins. */
    class RankEntryAdapter : ContentAdapterBase(R.layout.sb6) {
        override fun bindItem(holder: ItemViewHolder, item: Any) {
            val entry = item as RankEntry
            holder.setText(R.id.hir, entry.userInfo?.nickName ?: "")
            holder.setText(R.id.hgt, entry.rank.toString())
            holder.setText(R.id.ha9, entry.displayCoins.toString())
        }
    }
}
