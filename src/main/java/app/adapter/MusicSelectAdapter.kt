/*
 * Shows a music list in two modes and picks what plays from it. In normal mode, a tap sends a
 * request and calls playInfo. playInfo either stops the current entry (same entry, not stepping)
 * or makes the tapped one current and playing. playAdjacent steps with wrap-around through all
 * items, or in select mode through entries marked select. In select mode a tap flips tempSelect
 * and reports the count instead. Every change goes to onSelectionChanged with an integer code, and
 * bindItem draws each row from currentInfo, playing and selectMode.
 */
package app.adapter

import app.live.ui.DialogCallbackAndDismiss
import app.live.ui.DialogDismissAction2 as DialogDismissAction
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core4.AppResources
import app.core4.Dialogs
import app.core4.Logger
import app.core4.setDebouncedClick
import app.message2.RequestSender
import app.ui14.ItemAdapter
import app.ui12.ActivityHelper as ActivityChecks
import app.ui5.ActionLongClickListener
import app.user3.UserManager
import app.util.log.LogHelper
import StringDecoder.StringDecoder as StringCodec
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo
import dialogs.DialogViews as DialogSetup
import live.audit.GiftCallback
import app.service.ServiceLocator as Singletons

/**
 * 音乐选择适配器
 */
class MusicSelectAdapter(
    context: FragmentActivity,
    val positionProvider: Function0<Int>,
    onSelectionChanged: Function3<Int, MusicInfo?, Int, Unit>
) : ItemAdapter(context) {

    /**
     * Kept as a plain Context so the long-click handler can inflate and show the delete dialog.
     */
    val context: Context = context
    /**
     * Backing list for the rows. updateItems replaces its contents and DeleteAction removes from
     * it.
     */
    val items = ArrayList<MusicInfo>()
    var selectMode: Boolean = false
    /**
     * Null until the first playInfo. Rows match it by commonInfo, while playInfo compares against
     * it with ==.
     */
    var currentInfo: MusicInfo? = null
    /**
     * Decides whether bindItem runs or cancels the current row's animation.
     */
    var playing: Boolean = false
    /**
     * Always -1. It is sent as text with each tap request.
     */
    val sourcePosition = -1
    val onSelectionChanged = onSelectionChanged
    var pageTag: String = StringCodec.decode("auicndee")

    /** [currentInfo] under the name the room's music panel uses. */
    var cur: MusicInfo?
        get() = currentInfo
        set(value) { currentInfo = value }

    /** [playing] under the name the room's music panel uses. */
    var play: Boolean
        get() = playing
        set(value) { playing = value }

    /** [pageTag] under the name the room's music panel uses. */
    var page: String
        get() = pageTag
        set(value) { pageTag = value }
    /**
     * Looked up from the service locator when the adapter is built. It is only asked whether it
     * contains the current user's id.
     */
    val favorites = Singletons.get(GiftCallback::class.java) as GiftCallback

    override fun getLayoutId(): Int = R.layout.s6k

    override fun getItemCount(): Int = items.size

    /**
     * Every optional view is hidden first because holders are reused. Then only the views this
     * row's state needs are shown again.
     */
    override fun bindItem(holder: ItemAdapter.ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val root = ItemAdapter.ViewFinder.find(R.id.dgj, itemView) as View
        val nameText = ItemAdapter.ViewFinder.find(R.id.haw, itemView) as TextView
        val numberText = ItemAdapter.ViewFinder.find(R.id.hn7, itemView) as TextView
        val checkImage = ItemAdapter.ViewFinder.find(R.id.o7v, itemView) as ImageView
        val playIcon = ItemAdapter.ViewFinder.find(R.id.ovc, itemView) as LottieAnimationView
        // The click listeners read this tag to find the row's position at click time.
        root.tag = position
        val info = items[position]
        nameText.text = info.name ?: StringCodec.decode("")
        numberText.visibility = View.GONE
        checkImage.visibility = View.GONE
        playIcon.visibility = View.GONE
        // Select mode draws only the check mark, chosen by tempSelect, and returns before any play
        // or number state is applied.
        if (selectMode) {
            checkImage.visibility = View.VISIBLE
            checkImage.setImageResource(
                if (info.tempSelect) R.mipmap.l3x else R.mipmap.l3q
            )
            nameText.setTextColor(
                AppResources.getResourceValue(R.color.fmb) as Int
            )
            return
        }
        val current = currentInfo
        // The current row is found by commonInfo, not by reference, and only that row shows the
        // play icon.
        if (current != null && current.commonInfo(info)) {
            playIcon.visibility = View.VISIBLE
            nameText.setTextColor(
                AppResources.getResourceValue(R.color.cxv) as Int
            )
            if (playing) {
                playIcon.playAnimation()
            } else {
                playIcon.cancelAnimation()
            }
        } else {
            numberText.visibility = View.VISIBLE
            // Rows are numbered from 1, so position 0 shows "1".
            numberText.text = Integer.toString(position + 1)
            nameText.setTextColor(
                AppResources.getResourceValue(R.color.fmb) as Int
            )
        }
    }

    /**
     * Both click and long-click take the row position from the root view's tag set in bindItem.
     */
    override fun initViews(itemView: View) {
        val root = itemView.findViewById<View>(R.id.dgj) as View
        root.setOnClickListener(
            ItemClickListener(root, root, this)
        )
        root.setOnLongClickListener(
            ActionLongClickListener(
                LongClickHandler(root, this),
                1
            )
        )
    }

    /**
     * Returns the first index in list that matches currentInfo by commonInfo. It returns -1 when
     * nothing is current or nothing matches.
     */
    fun indexOfCurrent(list: List<MusicInfo>): Int {
        if (currentInfo == null) {
            return -1
        }
        val count = list.size
        for (i in 0 until count) {
            val item = list[i]
            val current = currentInfo
            if (current != null && current.commonInfo(item)) {
                return i
            }
        }
        return -1
    }

    /**
     * Filters on select, not tempSelect, so toggling rows in select mode does not change what this
     * returns.
     */
    fun getSelectedItems(): List<MusicInfo> {
        return if (items != null) {
            items.toList().filter { it.select }
        } else {
            emptyList()
        }
    }

    /**
     * Collects rows whose tempSelect is set, in list order. The click listener sends its size with
     * code 3.
     */
    fun getTempSelectedItems(): ArrayList<MusicInfo> {
        val result = ArrayList<MusicInfo>()
        for (item in items) {
            if (item.tempSelect) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Passes "1" through the decoder when favorites contains the current user id, otherwise "0".
     */
    fun getFavoriteFlag(): String {
        val uid = UserManager.currentUid()
        return StringCodec.decode(if (favorites.contains(uid)) "1" else "0")
    }

    fun playInfo(musicInfo: MusicInfo?, isAdjacent: Boolean) {
        val logger = Logger
        val tag = StringCodec.decode("MpAiscaredut")
        val builder = StringBuilder()
        builder.append(StringCodec.decode("plygna i"))
        val current = currentInfo
        // The log carries the name of the entry that was current before this call.
        LogHelper.appendAndSend(
            builder,
            current?.name,
            logger,
            tag
        )
        // A tap on the current entry (isAdjacent false) reports code 2 with no entry, clears
        // playing and redraws only that row. Stepping (isAdjacent true) always makes the entry
        // current, even in a one-item list.
        val sameSelection = musicInfo == currentInfo
        val callback = onSelectionChanged
        if (sameSelection && !isAdjacent) {
            logger.d(StringCodec.decode("MpAiscaredut"), StringCodec.decode("cunmmomci os"))
            callback.invoke(2, null as MusicInfo?, 0)
            playing = false
            notifyItemChanged(
                indexOfCurrent(items)
            )
            return
        }
        // Otherwise the entry becomes current and playing, and code 1 is reported with it. All
        // rows redraw so the old current row loses its icon.
        playing = true
        currentInfo = musicInfo
        callback.invoke(1, musicInfo, 0)
        notifyDataSetChanged()
    }

    /**
     * Select mode steps only through entries marked select. Otherwise it steps through all items.
     */
    fun playAdjacent(forward: Boolean) {
        if (selectMode) {
            playAdjacentIn(getSelectedItems(), forward)
        } else {
            playAdjacentIn(items, forward)
        }
    }

    /** Moves to the next (true) or previous (false) track, as the panel's buttons call it; see [playAdjacent]. */
    fun moveTrack(forward: Boolean) = playAdjacent(forward)

    /** Name of the current song for the panel's events, or empty when none is current. */
    fun currentSongName(): String = currentInfo?.name ?: StringCodec.decode("")

    /**
     * The index wraps at both ends. With three entries, current at 2 stepping forward gives 3,
     * which wraps to 0. Nothing current (-1) stepping backward gives -2, which wraps to 2. An
     * empty source makes itemAtOrFirst return null, so nothing plays.
     */
    fun playAdjacentIn(source: List<MusicInfo>, forward: Boolean) {
        val index = indexOfCurrent(source) + if (forward) 1 else -1
        val adjusted = if (source.isNotEmpty()) {
            when {
                index < 0 -> source.size - 1
                index >= source.size -> 0
                else -> index
            }
        } else {
            index
        }
        val next = itemAtOrFirst(adjusted, source)
        if (next != null) {
            playInfo(next, true)
        }
    }

    /**
     * Sorts a copy with the AnimEndCallback comparator, then refills items in place, keeping the
     * same list object.
     */
    fun updateItems(newItems: List<MusicInfo>, selectMode: Boolean) {
        this.selectMode = selectMode
        val sorted = newItems.sortedWith(AnimEndCallback())
        items.clear()
        items.addAll(sorted)
        notifyDataSetChanged()
    }
    // kotlin.jvm.functions.Function1
    class LongClickHandler : Function1<Any?, Any?> {
        val view: View
        val adapter: MusicSelectAdapter

        constructor(view: View, adapter: MusicSelectAdapter) {
            this.view = view
            this.adapter = adapter
        }

        /**
         * Builds a delete confirmation for the pressed row. Cancel only dismisses; confirm hands
         * DeleteAction to DialogCallbackAndDismiss. The row position is fixed when the dialog is
         * built.
         */
        override fun invoke(clickedView: Any?): Any {
            clickedView as View
            val position = view.tag as Int
            // A tag past the end of items shows nothing, yet true is still returned.
            if (adapter.items.size > position) {
                val musicInfo = adapter.items[position]
                val context = adapter.context
                val deleteAction = DeleteAction(musicInfo, adapter, position)
                val contentView = LayoutInflaterProvider.get(context)
                    .inflate(R.layout.mad, null)
                val dialog = Dialogs.showCenterDialog(context, contentView)
                val cancelView = DialogSetup
                    .applyAndFindView(dialog, true, true, contentView, R.id.tvCancel) as TextView
                val confirmView = contentView.findViewById<TextView>(R.id.tvConfirm) as TextView
                cancelView.setDebouncedClick(
                    DialogDismissAction(dialog)
                )
                confirmView.setDebouncedClick(
                    DialogCallbackAndDismiss(dialog, deleteAction)
                )
                // The dialog is not shown once the activity is finishing.
                if (!ActivityChecks.isFinishing(context)) {
                    dialog.show()
                }
            }
            return true
        }
    }

    /**
     * Re-enables a view. ItemClickListener posts it to end its tap lockout.
     */
    class ClickableRestorer : Runnable {
        val view: View

        constructor(view: View) {
            this.view = view
        }

        override fun run() {
            view.isClickable = true
        }
    }
    // android.view.View.OnClickListener
    class ItemClickListener : View.OnClickListener {
        val clickableView: View
        val tagView: View
        val adapter: MusicSelectAdapter

        constructor(
            clickableView: View,
            tagView: View,
            adapter: MusicSelectAdapter
        ) {
            this.clickableView = clickableView
            this.tagView = tagView
            this.adapter = adapter
        }

        /**
         * Clicks are blocked at once and re-enabled 600 ms later by ClickableRestorer, so repeat
         * taps within that window are dropped.
         */
        override fun onClick(view: View) {
            clickableView.isClickable = false
            val position = tagView.tag as Int
            if (adapter.items.size > position) {
                val musicInfo = adapter.items[position]
                // Select mode only flips tempSelect, redraws the row and reports how many entries
                // are temp-selected with code 3.
                if (adapter.selectMode) {
                    musicInfo.tempSelect = !musicInfo.tempSelect
                    adapter.notifyItemChanged(position)
                    adapter.onSelectionChanged.invoke(
                        3,
                        null as MusicInfo?,
                        adapter.getTempSelectedItems().size
                    )
                } else {
                    // Before playing, sends a request. Its first value depends on whether
                    // something is playing, followed by sourcePosition, pageTag, the favorite flag
                    // and the positionProvider value.
                    RequestSender.sendQuintupleSix(
                        StringCodec.decode(if (adapter.playing) "cup_aeciskl" else "calyi_klpc"),
                        adapter.sourcePosition.toString(),
                        adapter.pageTag,
                        adapter.getFavoriteFlag(),
                        adapter.positionProvider.invoke().toString()
                    )
                    adapter.playInfo(musicInfo, false)
                }
            }
            clickableView.postDelayed(
                ClickableRestorer(clickableView),
                600L
            )
        }
    }
    companion object {

        /**
         * Returns source[index] when index is below the size, otherwise the first entry. A null or
         * empty source gives null. For example, index 3 in a three-item list returns source[0].
         */
        fun itemAtOrFirst(index: Int, source: List<MusicInfo>?): MusicInfo? {
            if (!source.isNullOrEmpty()) {
                return if (source.size > index) source[index] else source[0]
            }
            return null
        }
    }
}
