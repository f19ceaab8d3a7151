/*
 * Runs a wish-gift panel inside a live room. When bound, it takes a WalletViewModel from the host
 * and asks it to load data for the room's anchor uid. It also places a PrinoLiaFragment into a
 * container and keeps a "reach/target" text and progress bar updated from a network call.
 * Root-layout clicks are throttled, post an EventBus notification and send an analytics event.
 * EventBus subscribers reload the anchor data or restart the progress loader. onBind must run
 * before fetchWantGifts can succeed, because the view model is lateinit.
 */
package app.live.gift2

import StringDecoder.StringDecoder
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import api.ApiResponse
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.list.adapters.ItemAdapter
import app.analytics.AnalyticsHelper
import app.analytics4.EventBuilder
import app.dispatch2.AppUtils
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import app.lifecycle.scopeOf
import fragments.addFragment
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.room.LiveRoomActivity
import app.live.room5.PrinoLiaFragment
import app.liveroom.model.NotificationCmdSuccess
import app.banner3.WalletViewModel
import app.state9.StateViewModel
import app.model.data.OptionalFields
import app.core4.Logger
import log.api.Analytics.EventDispatcher
import app.user3.UserManager
import app.view.hide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.google.gson.JsonObject
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class WantGiftHolder(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Assigned only in onBind; a fetchWantGifts call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WalletViewModel

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
       fetchWantGifts()
    }

    private fun fetchWantGifts(){
        // Does nothing when roomParams or its anchorUid is null.
        roomParams?.anchorUid?.let {
            val roomId = it
            val _viewModel = viewModel

            // The load runs in the view model's own scope, so it is tied to the view model's
            // lifetime rather than to this holder's lifecycle owner.
            _viewModel.viewModelScope.launch(Dispatchers.Main) {
                _viewModel.loadUserData(roomId)
            }

        }
    }

    private var rootLayout: ConstraintLayout? = null

    private var progressText: TextView? =null
    private var progressBar: ProgressBar? =null
    /**
     * Holds the current progress coroutine so that a later observeProgress call replaces it
     * instead of starting a second, parallel loader.
     */
    private var loadJob: kotlinx.coroutines.Job? = null

    private fun observeProgress(){

        if (loadJob?.isActive == true){
            loadJob?.cancel()
        }
        try {
            loadJob = lifecycleOwner.scopeOf().launch(Dispatchers.Main.immediate) {
                // repeatOnLifecycle reruns loadProgress each time the owner reaches STARTED and
                // cancels it on STOPPED, so progress is fetched again on every return to the
                // foreground.
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loadProgress()
                }
            }
        }catch (e: Exception){
            Logger.errorLogger.d(StringDecoder.decode("xhs-log"),e.message)
        }


    }

    private lateinit var giftFragment :PrinoLiaFragment


    override fun onBind() {
        // host!! throws if there is no host; the view model is scoped to the host, so other code
        // using the same host gets the same instance.
        viewModel = ViewModelProvider(host!!)[WalletViewModel::class.java]
        fetchWantGifts()
    }

    override fun bindView(view: View) {

        val banner = view.findViewById<Banner<*, *>>(R.id.d63)
        banner.hide()

        rootLayout = view.findViewById(R.id.dcv)
        progressText = view.findViewById(R.id.hsm)
        progressBar = view.findViewById(R.id.oo6)

        // The adapter is constructed but never attached
        ItemAdapter(host, ArrayList<Any>())
        // The fragment receives roomParams as a parcelable argument; lifecycleOwner must be a
        // Fragment, otherwise the cast throws ClassCastException.
        giftFragment = PrinoLiaFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(StringDecoder.decode("raomadot_"), roomParams)
            }
            (lifecycleOwner as Fragment).childFragmentManager.addFragment(R.id.oyw, it)
        }

        rootLayout!!.setOnClickListener(ThrottledClickListener(rootLayout!!,this))


        // Progress loading starts as soon as the views are found.
        observeProgress()

    }


    /**
     * Taps are ignored while the layout is unclickable. For example, a tap at 0 ms is handled, one
     * at 300 ms is dropped, and one at 700 ms is handled again.
     */
    class ThrottledClickListener(private val layout: ConstraintLayout,private val holder: WantGiftHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            layout.isClickable = false
            AppUtils.hideKeyboard(holder.host)
            holder.lifecycleOwner.scopeOf().launch {
                holder.reportEntry()
            }
            // Re-enable clicking after 600 ms
            layout.postDelayed(ReenableClickRunnable(layout), 600)
        }

        class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Waits 50 ms, then posts code 8204 with a null value on the EventBus. It then builds an
     * analytics event with the type/from pair and the current user's uid.
     */
    private suspend fun reportEntry() {
        delay(50)
        EventBus.post(NotificationCmdSuccess(8204, null))
        val posture = StringDecoder.decode("shwo")

        // A non-LiveRoomActivity host, or a StateViewModel whose resultEvent value is null, both
        // yield the same "from" value.
        val fromValue = if (host is LiveRoomActivity) {
            val stateModel = ViewModelProvider(host!!)[StateViewModel::class.java]
            val roomInfo = stateModel.resultEvent?.value
            if (roomInfo != null) StringDecoder.decode("isdnei") else StringDecoder.decode("outside")
        } else {
            StringDecoder.decode("outside")
        }

        val uid = UserManager.instance.uid
        val dispatcher = EventBuilder(StringDecoder.decode("lki__efenps_voinatt_egtnigiat"))
        AnalyticsHelper.setTwoEncoded("tyep", dispatcher, posture, "frmo", fromValue)
        dispatcher.put(StringDecoder.decode("tiudrtea_g"), uid)

        EventDispatcher.dispatch(dispatcher)
    }



    /**
     * The request runs on IO and the views are updated back on the caller's Main dispatcher. Both
     * fields are read as strings and parsed: reach "3" and target "10" show "3/10", with max 10
     * and progress 3. A missing or non-numeric field throws; the error is caught and logged, and
     * the previous display stays.
     */
    private suspend fun loadProgress() {
        try {
            val response = withContext(Dispatchers.IO) {
                fetchProgress()
            }
            // An unsuccessful response leaves the views unchanged.
            if (response.isSuccess){
                val target = (response.data as JsonObject).get(StringDecoder.decode("tmt_isatelo")).asString
                val reach = (response.data as JsonObject).get(StringDecoder.decode("rtieemse_eciv")).asString
                progressText!!.text = (reach.toString() +"/"+ target.toString())
                progressBar!!.max = target.toInt()
                progressBar!!.progress = reach.toInt()
            }
        }catch (e: Exception){
            Logger.errorLogger.d(StringDecoder.decode("xhs-log"),e.message)

        }

    }
    private suspend fun fetchProgress(): ApiResponse<*> {
        // A service instance is requested from ServiceFactory on every call.
        val server = ServiceFactory.getService(LiveApiService::class.java, true, true)
        return server.getAnchorWishGift(FormBodyHolder.getEmptyFormBody())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox<*>){
        // Only code 4098 triggers a reload; any other code is ignored.
        when(event.code){
            4098 -> {
                fetchWantGifts()
            }

            4125 -> {
                event.value as Boolean

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(event: OptionalFields){
        // If both title and anchorUid are null they compare equal, and fetchWantGifts then returns
        // without loading.
        if (event.title == roomParams?.anchorUid){
            fetchWantGifts()
        }

    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onRoomEvent(event: NotificationCmdSuccess){
        when(event.code){
            // Restarts progress loading; observeProgress cancels the running job first.
            8205 -> {
                observeProgress()
            }
            8206 -> {
                event.value as Boolean

            }

        }
    }
}
