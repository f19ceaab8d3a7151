/*
 * Shows a bottom-anchored dialog that lists room managers when a main-thread event bus message
 * with code 81936 arrives. The view model is fetched in bindView; onLiveUtilBtnEvent builds the
 * dialog, its list and its click handlers; loadUtilList requests the manager list and feeds the
 * result into the adapter, the count text and the empty view. Any room info update closes a dialog
 * that is showing. bindView must run before the first event, because loadUtilList reads
 * utilViewModel.
 */
package app.live.gift2

import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StringSplitter
import app.banner3.SearchViewModel
import app.core4.setDebouncedClick
import app.event2.BindEventBus
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.model2.ManagerListResponse
import app.live.model2.ParamBinding
import app.serialize.AppHelper
import app.network.completeFlow
import app.request.RequestTracker
import StringDecoder.StringDecoder
import app.ui.decor.SpaceItemDecoration as AfterCallActionData
import app.ui12.ViewAndNetUtil
import api.gson.ServiceFactory
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveUtilPanel(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Assigned only when a dialog is built, and written later by loadUtilList's success callback,
     * so that callback needs a dialog to have been built first.
     */
    private lateinit var countView: TextView
    lateinit var utilViewModel: SearchViewModel
    @JvmField var utilDialog: Dialog? = null

    override fun bindView(view: View) {
        utilViewModel = ViewModelProvider(host).get(SearchViewModel::class.java)
    }

    /**
     * Closes a showing dialog on every room info update, but the utilDialog field keeps its
     * reference.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        if (utilDialog?.isShowing == true) {
            utilDialog?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: ParamBinding) {
        // Only this code opens the panel; events with any other code do nothing here.
        if (event.code == 81936) {
            val rootView = LayoutInflaterProvider.from(host).inflate(R.layout.m97, null)
            val managerAdapter = StringSplitter(host)
            // Each matching event builds a new dialog after dismissing the previous one, and the
            // field keeps only the latest one.
            utilDialog?.dismiss()
            utilDialog = Dialog(host, R.style.w23)
            utilDialog?.setContentView(rootView)

            val contentLayout = rootView.findViewById<ConstraintLayout>(R.id.dl2)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.ols)
            val closeView = rootView.findViewById<View>(R.id.m5j)
            val emptyView = rootView.findViewById<TextView>(R.id.h96)
            countView = rootView.findViewById<TextView>(R.id.hbj)
            val tipView = rootView.findViewById<ImageView>(R.id.o2n)

            // Sizing, showing and the slide-in run only if the dialog has a window, while the list
            // setup further down runs either way.
            utilDialog?.window?.let {
                // The screen height is scaled by 0.6858974 and then passed through dpToPx, so a
                // height of 780 gives 535 before conversion. The same value is the slide-in's
                // start offset and is passed to the close listener.
                val translationHeight = ViewAndNetUtil.dpToPx(AppHelper.getScreenHeight(it.context) * 0.6858974f)
                closeView.setOnClickListener(TranslateClickListener(closeView, contentLayout, translationHeight, this))

                it.setGravity(Gravity.BOTTOM)
                it.setBackgroundDrawableResource(R.color.fta)

                val layoutParams = it.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Plain assignment replaces every earlier window flag with this one, which lets
                // touches outside the window reach the windows behind it.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

                utilDialog?.window?.attributes = layoutParams
                utilDialog?.show()
                // Moves the content from translationHeight to 0 over 150 ms, starting after the
                // dialog is shown.
                val animator = ObjectAnimator.ofFloat(contentLayout, View.TRANSLATION_Y, translationHeight, 0f)
                animator.duration = 150
                animator.start()
            }

            recyclerView.addItemDecoration(AfterCallActionData(ViewAndNetUtil.dpToPxInt(10), 0, 0, ViewAndNetUtil.dpToPxInt(10), 0, 1))
            recyclerView.adapter = managerAdapter
            loadUtilList(managerAdapter, emptyView)
            managerAdapter.launcher = DialogLauncher(this, managerAdapter, emptyView)
            tipView.setDebouncedClick(TipPopupClickHandler(this))
        }
    }

    /**
     * Builds the request from the room name and id, registers it with RequestTracker, and launches
     * it in the view model's scope rather than a scope tied to the dialog.
     */
    fun loadUtilList(adapter: StringSplitter, emptyView: TextView) {
        val searchViewModel = utilViewModel

        val roomName = roomViewModel.roomName
        // If there is no current room info, a decoded constant is used as the id.
        val roomId = roomViewModel.roomInfo.current()?.roomId ?: StringDecoder.decode("")
        val managerListRequest = ServiceFactory.getService(LiveApiService::class.java, true, true)
            .roommanagerlist(roomName, roomId)
            .completeFlow()
        RequestTracker.track(managerListRequest)
        managerListRequest.loadOn(searchViewModel.viewModelScope, CoroutineStart.DEFAULT)

        managerListRequest.successEvents.observe(null) { hy: ManagerListResponse? ->
            countView.text = hy?.total.toString()
            adapter.setNewData(hy?.managerList)
            // Shows the empty view when the list is null or empty, and hides it otherwise.
            ViewAndNetUtil.setVisibleOrGone(emptyView, hy?.managerList.isNullOrEmpty())
        }
    }

    override fun onRelease() {}
}
