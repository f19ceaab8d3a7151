/*
 * Shows a floating rank card and reports taps on it. setData stores the popup, picks one of two
 * backgrounds from its style, sets the title and fills a vertical list with the popup's rank items
 * through a CacheIndex adapter. Taps anywhere on the view go through a debounced listener that
 * hands the last stored popup to onGameRankFloatAnimClick, so taps before the first setData call
 * do nothing.
 */
package com.prirerex.lite.vibe.app.live.view

import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import app.core4.setDebouncedClick
import app.live.model2.RankPopup
import app.live.model2.RewardRankEntry
import rank.CacheIndex

class GameRankFloatAnimView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayoutWrapper(
    context, attrs
) {
    private lateinit var bgIv: ImageView
    private lateinit var titleTv: TextView
    private lateinit var rankRv: RecyclerView
    // Last popup passed to setData; the click handler reads it, and while it is null a tap is
    // ignored.
    private var rankItem: RankPopup? = null

    var onGameRankFloatAnimClick: ((RankPopup) -> Unit)? = null

    init {
        val view: View =
            LayoutInflaterProvider.inflater(context).inflate(R.layout.sng, this, true)
        // Before the view has a parent, rootView is the view itself, so these lookups search the
        // children just inflated into it.
        val rootView: View? = this.rootView
        if (null != rootView) {
            bgIv = rootView.findViewById(R.id.o5o)
            titleTv = rootView.findViewById(R.id.hkw)
            rankRv = rootView.findViewById(R.id.ou4)
            val tipTv: TextView = rootView.findViewById(R.id.heg)
        }
        // inflate with attachToRoot true returns this view, so the whole card is the tap target.
        view.setDebouncedClick {
            rankItem?.let { rankItem ->
                onGameRankFloatAnimClick?.invoke(rankItem)
            }
        }
    }


    fun setData(data: RankPopup) {
        rankItem = data

        // Style 0 takes the first background; every other value, negative ones included, takes the
        // second.
        when (data.style) {
            0 -> {
                bgIv.setBackgroundResource(R.mipmap.srt)
            }
            else -> {
                bgIv.setBackgroundResource(R.mipmap.srm)
            }
        }


        titleTv.text = data.title

        // Each call builds a new adapter and a new layout manager, replacing those from the
        // previous call rather than updating them.
        val rankAdapter: ContentAdapterBase =
            CacheIndex()
        rankRv.layoutManager = LinearLayoutManager(context)
        rankRv.adapter = rankAdapter
        rankAdapter.setNewData(data.rankItems)

    }
}
