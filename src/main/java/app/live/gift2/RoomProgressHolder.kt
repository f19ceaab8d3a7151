/*
 * Shows the current section's progress as a bar and a "done/total" label, and opens a sidebar
 * dialog when the container is tapped. bindView assigns the three lateinit views, so it has to run
 * before anything touches them. observeRoomInfo feeds modeLive changes through
 * LiveDataObserverAdapter into ProgressUpdateHandler, which counts items at level 1 and sizes the
 * bar. It also binds FlowBinder.binder to StatsUpdateAction, which posts LogHelper event 4200 each
 * time it is invoked.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.call5.LogHelper
import app.dispatch3.BundleUtils
import app.dispatch2.AppUtils
import StringDecoder.StringDecoder.decode
import app.events7.FlowBinder
import app.live.base.RoomPresenter
import app.live.ui.LiveSidebarDialog
import app.live2.LiveSidebarItem
import app.model5.StateBundle
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlin.jvm.internal.FunctionAdapter

internal class RoomProgressHolder(
    itemView: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(itemView, lifecycleOwner) {
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var container: ConstraintLayout

    public override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) = Unit

    public override fun bindView(itemView: View) {
        progressBar = itemView.findViewById<ProgressBar>(R.id.oxe)
        progressText = itemView.findViewById<TextView>(R.id.hgc)
        container = itemView.findViewById<ConstraintLayout>(R.id.dpb)
        container.setOnClickListener(InfoDialogClickListener(container, this))
    }

    /**
     * A false request always hides the container; a true request shows it only when modeLive
     * currently holds a non-null section, so with no section even true hides it.
     */
    fun updateContainer(isVisible: Boolean) {
        val cont = container
        var visible = isVisible
        if (isVisible) {
            visible = roomViewModel.modeLive.value?.section != null
        }
        ViewAndNetUtil.setVisibleOrGone(cont, visible)
    }

    public override fun observeRoomInfo() {
        super.observeRoomInfo()
        roomViewModel.modeLive.observe(
            this.lifecycleOwner,
            LiveDataObserverAdapter(ProgressUpdateHandler(this))
        )
        FlowBinder.binder.observe(this.lifecycleOwner.lifecycle.coroutineScope, StatsUpdateAction)
    }

    /**
     * equals and hashCode go by the wrapped function, so two adapters around the same function
     * compare equal as observers.
     */
    private class LiveDataObserverAdapter(
        private val function: (StateBundle?) -> Unit
    ) : Observer<StateBundle?>, FunctionAdapter {
        public override fun onChanged(t: StateBundle?) {
            function(t)
        }

        public override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.getFunctionDelegate()
        }

        public override fun getFunctionDelegate(): Function<*> {
            return function
        }

        public override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    private object StatsUpdateAction : (LiveSidebarItem, Boolean) -> Unit {
        public override fun invoke(item: LiveSidebarItem, selected: Boolean) {
            LogHelper.postEvent(4200, null)
        }
    }

    private class InfoDialogClickListener(
        private val view: View?,
        private val holder: RoomProgressHolder
    ) : View.OnClickListener {
        /**
         * The container is unclickable for 600 ms per tap, and the re-enable is posted whether or
         * not a dialog was shown.
         */
        public override fun onClick(v: View?) {
            val aview = view
            aview?.setClickable(false)

            val h = holder
            val context = h.host
            val fragmentManager = context.supportFragmentManager

            // arguments for the sidebar dialog
            val liveId = h.roomViewModel.roomName
            val roomId = h.roomViewModel.roomInfo.value?.roomId ?: decode("")
            val anchorInfo = h.roomViewModel.roomInfo.value?.anchorInfo
            val mode = h.roomViewModel.roomMode

            val tag = decode("UrlsaegsyniDoaaTPkU")
            // Showing is skipped after the fragment manager has saved state, where a commit would
            // throw, and while a fragment with this tag already exists, which prevents stacked
            // dialogs.
            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(tag) == null) {
                val args = Bundle()
                // The live_id key carries roomName and room_id the room id; mode and anchorInfo
                // are added under further keys.
                BundleUtils.putStrings(
                    "live_id",
                    args,
                    liveId,
                    "room_id",
                    roomId
                )
                args.putInt(decode("meoeytdp_"), mode)
                args.putSerializable(decode("ofnon_rwie"), anchorInfo)

                val sidebarDialog = LiveSidebarDialog()
                sidebarDialog.setArguments(args)
                sidebarDialog.show(fragmentManager, tag)
            }

            aview?.postDelayed(ProgressReenableRunnable(aview), 600L)
        }

        private class ProgressReenableRunnable(private val view: View?) : Runnable {
            public override fun run() {
                view?.setClickable(true)
            }
        }
    }

    private class ProgressUpdateHandler(
        private val b: RoomProgressHolder
    ) : (StateBundle?) -> Unit {
        /**
         * A null state is ignored and leaves the container as it was; a state without a section
         * hides it.
         */
        public override fun invoke(state: StateBundle?) {
            if (state == null) {
                return
            }

            val container = b.container
            val section = state.section
            ViewAndNetUtil.setVisibleOrGone(container, section != null)

            if (section != null) {
                // count items with level == 1
                var doneCount = 0
                // Levels [1, 0, 1] give doneCount 2 and total 3, so the label reads "2/3" and the
                // bar gets max 3 and progress 2; an empty list gives "0/0".
                for (item in section.items) {
                    if (item.level == 1) {
                        doneCount += 1
                        // If the count wraps past Int.MAX_VALUE it goes negative, and
                        // AppUtils.throwCountOverflow is called.
                        if (doneCount < 0) {
                            AppUtils.throwCountOverflow()
                        }
                    }
                }

                val totalCount = section.items.size
                b.progressText.text = "$doneCount/$totalCount"
                b.progressBar.setMax(totalCount)
                b.progressBar.setProgress(doneCount)
            }
        }
    }

}
