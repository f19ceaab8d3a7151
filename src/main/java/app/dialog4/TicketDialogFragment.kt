/*
 * Bottom-anchored dialog that lists a room's players, lets the user pick one tag to submit, and
 * reports the outcome when it closes. GameViewModel live data feeds the adapter. Tapping an item
 * shows a lazy loading dialog and calls submitTag, and submitLive then hides that loader, flags a
 * change and closes on success. A message posted in initViews closes the dialog after one minute
 * unless the view is destroyed first. onResult receives the change flag and the view model's
 * selected players on dismissal.
 */
package app.dialog4

import app.list.adapters.TextItemAdapter
import log.api.Analytics
import android.content.DialogInterface
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseDialogFragment
import app.ui14.getLazyDialog
import app.ui14.setOnItemClickListener
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import app.device.util.AppUtils
import app.analytics4.EventBuilder
import app.privateroom.game.GameViewModel
import ui.handler.WeakMessageHandler
import app.analytics4.EventChain
import app.privateroom.RoomTag
import app.core4.Logger
import app.core4.setDebouncedClick

class TicketDialogFragment : BaseDialogFragment() {

    private val viewModel by viewModels<GameViewModel>()
    private lateinit var rvPlayers: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubmit: View
    private lateinit var tvCancel: View
    /**
     * Message 100 closes the dialog; initViews posts it once, with a 60-second delay.
     */
    private val messageHandler = WeakMessageHandler<TicketDialogFragment>({ msg: Message ->
        if (msg.what == 100) dismiss()
    }, this)

    var onResult: ((Boolean, Set<String>) -> Unit)? = null

    /**
     * Set once any submit result arrives, whether or not it succeeded, and passed to onResult on
     * dismissal.
     */
    private var resultChanged = false
    private val roomName: String by lazy {
        arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("")
    }

    private val adapter by lazy { TextItemAdapter() }

    override fun getLayoutResId() = R.layout.mfd

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity() = Gravity.BOTTOM
    override fun isCancelOnTouchOutside() = false
    override fun getDimAmount() = 0f
    override fun setupListeners() {
        viewModel.playersLive.observe(this) { list -> adapter.setItems(list) }
        viewModel.gameStartedLive.observe(this) { _ ->
            getLazyDialog()?.dismiss()
        }
        viewModel.submitLive.observe(this) { success ->
            resultChanged = true
            getLazyDialog()?.dismiss()
            // The loading dialog is hidden for every result, but the dialog closes only when the
            // first value of the pair is true.
            if (success.first)
                dismiss()
        }
    }
    override fun initViews() {
        rootView?.let { view ->
            rvPlayers = view.findViewById(R.id.oos)
            tvTitle = view.findViewById(R.id.oow)
            tvSubmit = view.findViewById(R.id.ows)
            tvCancel = view.findViewById(R.id.o2_)
            view.findViewById<TextView>(R.id.ha2)
        }
        rvPlayers.adapter = adapter
        messageHandler.sendEmptyMessageDelayed(100, 60*1000L)
    }
    override fun bindData() {
        // Shows the next loaded page, or reloads from the first page when none is left.
        tvTitle.setDebouncedClick {
            val vm = viewModel
            val name = roomName
            // With currentRound 1 and three pages, 2 < 3 holds, so page 2 is shown. At round 2, 3
            // < 3 fails and loading restarts from round 0. A null list always reloads.
            if (vm.currentRound + 1 < (vm.playerList?.size ?: 0)) {
                val index = ++vm.currentRound
                vm.playerList?.get(index)?.let { page ->
                    vm.playersLive.setValue(page.items)
                    vm.selectedPlayers.addAll(page.names)
                }
            } else {
                vm.currentRound = 0
                vm.loadData(name, true)
            }
        }
        rvPlayers.setOnItemClickListener(true){ _, position ->
            adapter.items?.let { items ->
                val item = items.getOrNull(position)
                item?.let { tag ->
                    items.forEachIndexed { index, textItem -> (textItem as RoomTag).selected = position == index }
                    getLazyDialog()?.show()
                    viewModel.submitTag(roomName, tag)
                    Analytics.EventDispatcher.dispatch(EventBuilder(StringDecoder.decode("RP_noSed")).also {
                        it.putParam(EventChain.putString(
                            "roel", it, AppUtils.getEnvTag(),
                            "ci_daenhln"), roomName
                        )
                    }, false, 3)
                }
            }
        }
    }
    override fun onContentReady() {
        viewModel.loadData(roomName, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending one-minute auto-dismiss so it cannot fire after the view is gone.
        messageHandler.removeMessages(100)
        Logger.i(StringDecoder.decode("CeaeDsiugosooQiolthn"), StringDecoder.decode("oysneiweorDVt"))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the superclass handling and reports whether a submit result came back, along
        // with the selected player names.
        onResult?.invoke(resultChanged,viewModel.selectedPlayers)
        super.onDismiss(dialog)
    }

    override fun onPrepare() {
        Logger.i(StringDecoder.decode("CeaeDsiugosooQiolthn"), StringDecoder.decode("ftaaofOlDw"))
    }
}
