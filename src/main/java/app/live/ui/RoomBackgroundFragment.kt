/*
 * Shows a bottom-anchored dialog that lists room background items from a view model's state flow,
 * and opens a detail dialog when a loaded item is tapped. initViews binds the views, sets up the
 * list and wires the click and dismiss handling. setupListeners then feeds each state into
 * renderBagItems, which switches between the list and an empty message. The lateinit views must be
 * bound by initViews before any state is rendered. The detail dialog is held through a weak
 * reference so that closing this dialog can also close it.
 */
package app.live.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.ui14.ItemListAdapter
import app.banner3.BagItemViewModel
import app.banner3.BagState
import app.dialog.internal.CombinedAction
import app.live.model2.ViewState
import app.ui.decor.SpaceItemDecoration as SpacingItemDecoration
import app.ui14.BaseDialogFragment
import app.ui14.setOnItemClickListener
import app.util.dpToPxInt
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.dialog.RoomBackgroundDetailDialogParams
import com.prirerex.lite.vibe.app.live.view.RoomBackgroundItemView
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RoomBackgroundFragment : BaseDialogFragment() {
    private lateinit var list: RecyclerView
    private lateinit var emptyText: TextView

    /**
     * Set on each qualifying tap and read only by the dismiss callback.
     */
    private var dialogRef: WeakReference<RoomBackgroundDetailDialog?>? = null

    private val viewModel: BagItemViewModel by viewModels()
    private val adapter by lazy { RoomBackgroundAdapter(this) }

    override fun getLayoutResId(): Int
        = R.layout.m9m

    override fun getGravity(): Int
        = Gravity.BOTTOM

    override fun getWidth(): Int
        = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViews() {
        rootView?.let {
            list = it.findViewById(R.id.os9)
            emptyText = it.findViewById(R.id.hrt)
        }

        // Without a live id no detail parameters can be built, so the dialog closes before the
        // adapter, decoration or listeners are set.
        if (viewModel.liveId.isEmpty()) {
            dismiss()
            return
        }

        list.adapter = adapter
        // Gives 20dp on the left and right and 10dp between items, with no top or bottom spacing.
        val horizontal = 20.dpToPxInt()
        list.addItemDecoration(
            SpacingItemDecoration(
                left = horizontal, right = horizontal, top = 0,
                bottom = 0, between = 10.dpToPxInt(), endSpaceH = 0
            )
        )
        list.setOnItemClickListener(true) { v, position ->
            val item = adapter.items?.getOrNull(position)
            // Taps on Idle placeholders, or on items whose image has not loaded, are ignored.
            if (v is RoomBackgroundItemView && v.loadImageSuccess && item is ViewState.Content) {
                val params = RoomBackgroundDetailDialogParams(
                    viewModel.liveId,
                    item.itemId,
                    item.icon,
                    item.rscUrl,
                    item.animUrl,
                    item.requireLevel
                )
                var detail = childFragmentManager.findFragmentByTag(StringDecoder.StringDecoder.decode("RgtokaouiclaDogenBmrDladoi"))
                        as? RoomBackgroundDetailDialog
                // A detail dialog already present under the tag is reused, so repeated taps never
                // stack dialogs. A reused dialog keeps the arguments it was first created with.
                if (detail == null) {
                    detail = RoomBackgroundDetailDialog().apply {
                        arguments = bundleOf(
                            StringDecoder.StringDecoder.decode("prmasa") to params
                        )
                    }
                    detail.show(childFragmentManager, StringDecoder.StringDecoder.decode("RgtokaouiclaDogenBmrDladoi"))
                }
                // The listener and the weak reference are reassigned for both new and reused
                // dialogs.
                detail.itemClickListener = ClickHandler(this)
                dialogRef = WeakReference(detail)
            }
        }

        // The existing onDismissCallback is passed into CombinedAction together with a block that
        // dismisses the detail dialog if the reference still holds it.
        onDismissCallback = CombinedAction(onDismissCallback) {
            dialogRef?.get()?.dismiss()
        }
    }

    override fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished render when a newer state arrives. Collection
            // stops with the view lifecycle.
            launch { viewModel.state.collectLatest(::renderBagItems) }
        }
    }

    private fun renderBagItems(state: BagState) {
        // For example, Loading shows the list of placeholders, Loaded with zero items shows the
        // empty text with qqj, and Idle shows the empty text with qxy.
        val showList = (state is BagState.Loaded && state.items.isNotEmpty()) || state is BagState.Loading
        list.visibility = if (showList) View.VISIBLE else View.GONE
        emptyText.visibility = if (!showList) View.VISIBLE else View.GONE
        when (state) {
            BagState.Idle -> {
                emptyText.setText(R.string.qxy)
            }

            BagState.Loading -> {
                // 加载中：显示4个占位项
                adapter.setItems(List(4) { ViewState.Idle })
            }

            is BagState.Loaded -> {
                if (state.items.isEmpty()) {
                    emptyText.setText(R.string.qqj)
                } else {
                    // Entries missing an id, a resItem, an icon or an rscUrl are dropped. The
                    // visibility check counts the raw items, so if every entry is dropped, an
                    // empty list stays visible instead of the empty text.
                    adapter.setItems(state.items.mapNotNull {
                        val id = it.itemId
                        val item = it.resItem
                        val icon = item?.icon
                        val rscUrl = item?.rscUrl
                        if (id != null && item != null && icon != null && rscUrl != null) {
                            ViewState.Content(
                                isLock = it.isLock(),
                                itemId = id,
                                icon = icon,
                                rscUrl = rscUrl,
                                animUrl = item.animUrl ?: StringDecoder.StringDecoder.decode(""),
                                isNowWearing = it.isNowWearing(),
                                requireLevel = it.requireLevel
                            )
                        } else null
                    })
                }
            }
        }
    }
}
