/*
 * Shows a live room's mic applicant list, or a list of audience members to invite, and lets the
 * host act on each row. Factory.newInstance stores its five parameters in the arguments bundle,
 * and the lazy properties read them back on first use, with fallbacks. setupListeners calls
 * joinRoom, which fetches the list into the AudienceItem adapter. Row clicks send invite or
 * approve requests in the parent fragment's EmptyViewModel scope while a loading dialog shows.
 * EventBus mic events with two codes re-run joinRoom, and onVisible sends an analytics event
 * chosen by page type.
 */
package app.calravio

import org.greenrobot.eventbus.Subscribe
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.liveApi
import app.audience.AudienceItem
import app.binding.bind
import app.core4.Logger
import app.core4.ToastHelper
import app.device.util.AppUtils
import dialogs.DialogHelper
import app.event2.BindEventBus as EventBusSubscriber
import app.flow.toRequest
import app.live.ctrl.ValueBoxTwo
import app.live.listeners.SessionTracker
import app.message2.AnalyticsTracker
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringCodec
import app.ui14.BaseFragment
import app.live.room5.RequestErrorHandler as ApplicantListErrorHandler
import app.live.room5.RequestErrorHandler as ApproveErrorHandler
import app.viewmodel3.EmptyViewModel
import app.live.room5.RequestErrorHandler as InviteErrorHandler
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import org.greenrobot.eventbus.ThreadMode

@EventBusSubscriber
class CalraVioFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    object Factory {
        /**
         * Each String goes under its own decoded key and channel is stored as an Int. t is read
         * back by channelLazy and the Int channel by modeLazy, so the parameter names do not line
         * up with the readers, and any key changed here must change in the matching lazy property
         * too.
         */
        fun newInstance(channel: Int , c: String,r : String,kpid : String,t : String): CalraVioFragment {
            val args = Bundle()

            args.putString(StringCodec.decode("live_id"), c)
            args.putString(StringCodec.decode("tyep"), r)
            args.putString(StringCodec.decode("tmel_oroopyr_e"), kpid)

            args.putString(StringCodec.decode("tmphoeemyrt__eo"), t)
            args.putInt(StringCodec.decode("k_pmeo_tdoom_yeery"), channel)

            val fragment = CalraVioFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var listView: RecyclerView
    lateinit var titleView: TextView

    /**
     * Null when there is no parent fragment, and every request below sits inside roomLazy?.let, so
     * all of them are skipped silently in that case.
     */
    private val roomLazy by lazy { parentFragment?.let { f -> ViewModelProvider(f).get(EmptyViewModel::class.java) }  }

    /**
     * Created once, on first access, and only if a context exists then. loadingDialog returns this
     * same instance.
     */
    private val dialogLazy by lazy { context?.let { b -> DialogHelper.createDialog(b) } }

    private val roomIdLazy by lazy { arguments?.getString(StringCodec.decode("live_id")) ?: StringCodec.decode("") }

    private val typeLazy by lazy { arguments?.getString(StringCodec.decode("tyep")) ?: StringCodec.decode("") }

    private val roomCodeLazy by lazy { arguments?.getString(StringCodec.decode("tmel_oroopyr_e")) ?: StringCodec.decode("") }


    /**
     * Unlike the other string arguments, which fall back only when missing, a blank value here
     * also falls back to the decoded default.
     */
    private val channelLazy by lazy { arguments?.getString(StringCodec.decode("tmphoeemyrt__eo")).takeUnless { it.isNullOrBlank() }?:run { StringCodec.decode("chta") } }

    private val modeLazy by lazy { arguments?.getInt(StringCodec.decode("k_pmeo_tdoom_yeery")) ?: RoomModeType.MODE_NONE.value}

    /**
     * Built with the page type. Both click callbacks send one request for the tapped user and then
     * analytics, and do nothing when roomLazy is null.
     */
    private val adapterLazy: AudienceItem by lazy {
        AudienceItem(typeLazy).apply {
                onAudienceClick = { u->
                    roomLazy?.let {p->
                        loadingDialog?.show()
                        val roomId = roomIdLazy
                        // A missing uid is replaced by a decoded default instead of stopping, so
                        // the request is still sent.
                        val uid = u.uid ?: StringCodec.decode("")
                        val request = liveApi().micActionInvite(roomId, uid).toRequest()
                        // The shared error handler is registered with no owner. The two
                        // fragment-owned observers below only close the loading dialog.
                        request.errorEvents.observe(null, InviteErrorHandler)
                        // Launched in the parent's view model scope, not in a scope owned by this
                        // fragment.
                        request.launchIn(p.viewModelScope, CoroutineStart.DEFAULT)
                        request.successEvents.observe(this@CalraVioFragment) {
                            loadingDialog?.dismiss()
                        }
                        request.errorEvents.observe(this@CalraVioFragment) {
                            loadingDialog?.dismiss()
                        }
                        request.bind()

                        // Analytics go out as soon as the request is started, before it succeeds
                        // or fails.
                        AnalyticsTracker.RequestSender.sendQuadSeven(StringCodec.decode("0"),AppUtils.getEnvTag(),roomCodeLazy,mode.toString())
                        AnalyticsTracker.RequestSender.sendQuintupleFourteen(StringCodec.decode("ivtnei"),channelLazy,AppUtils.getEnvTag(),roomCodeLazy,mode.toString())
                    }
                }

                onOtherClick ={u->
                    roomLazy?.let {room->
                        loadingDialog?.show()
                        val roomId = roomIdLazy
                        val uid = u.uid ?: StringCodec.decode("")
                        val id = u.id
                        val api = liveApi()
                        // Approve also needs the applicant's id and SessionTracker.fromPage,
                        // besides the room and user.
                        val request = api.micActionApprove(roomId, uid, id, SessionTracker.fromPage).toRequest()
                        request.errorEvents.observe(null, ApproveErrorHandler)
                        request.launchIn(room.viewModelScope, CoroutineStart.DEFAULT)
                        request.successEvents.observe(this@CalraVioFragment) {
                            // A toast is shown only on success, and the dialog is dismissed on
                            // either outcome.
                            ToastHelper.show(R.string.qd5)
                            loadingDialog?.dismiss()
                        }
                        request.errorEvents.observe(this@CalraVioFragment) { loadingDialog?.dismiss()
                        }
                        request.bind()

                        AnalyticsTracker.RequestSender.sendQuintupleFourteen(StringCodec.decode("aereg"),channelLazy,AppUtils.getEnvTag(),roomCodeLazy,mode.toString())
                    }
                }
            }
    }
    override fun bindViews() {
        // rootView must already be set when this runs, or the !! throws.
        listView = rootView!!.findViewById(R.id.d7o)
        titleView = rootView!!.findViewById(R.id.hbz)
        listView.adapter = adapterLazy
    }

    override fun initPresenter() {
    }

    override fun loadData() {
    }

    /**
     * The list load starts here because loadData is empty.
     */
    override fun setupListeners() {
        joinRoom()
    }
    /**
     * Also called from onRoomMicEvent. Each call sends a fresh request and replaces the adapter's
     * items.
     */
    fun joinRoom(){

        // With a blank room id, the error is logged and no fetch is made, so the list keeps
        // whatever it showed before.
        if(roomIdLazy.isBlank()){Logger.errorLogger.e(StringCodec.decode("RyFoigptmsAaMtmiLrnlpeco"), StringCodec.decode("fa el DdcIhs lneviltauit"))
            return}
        roomLazy?.let {
            // The applicant list type depends on the page type passed in the arguments
            val listType = StringCodec.decode(if (typeLazy == "type_audience")"ivtnei" else "atplacpni")
            val request = liveApi().getMicApplicantList(listType, roomIdLazy).toRequest()
            request.errorEvents.observe(null, ApplicantListErrorHandler)
            request.launchIn(it.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents.observe(this) { list ->
                adapterLazy.setItems(list.items)
            }
            // On failure the list is cleared instead of keeping stale rows.
            request.errorEvents.observe(this) {
                adapterLazy.setItems(emptyList())

            }
            request.bind()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Uses the same plain-literal type test as joinRoom, so the analytics event matches the
        // kind of list shown.
        if (typeLazy == "type_audience") {
            AnalyticsTracker.RequestSender.sendQuintupleFourteen(StringCodec.decode("a_euohwiecdsn"),channelLazy,AppUtils.getEnvTag(),roomCodeLazy,mode.toString())
        } else {
            AnalyticsTracker.RequestSender.sendQuintupleFourteen(StringCodec.decode("atlo_acnhppsiw"),channelLazy,AppUtils.getEnvTag(),roomCodeLazy,mode.toString())
        }
    }

    override fun getLayoutId(): Int =R.layout.s8l

    /**
     * Null if there was no context when first accessed, which is why every caller uses ?.
     */
    val loadingDialog: Dialog? get() = dialogLazy

    val mode: Int get() = modeLazy
    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only a dialog that is still showing, for example when the fragment is
        // destroyed mid-request.
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }
    
    // Reload the applicant list on these mic event codes
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: ValueBoxTwo) {
        // Any other code is ignored.
        when (event.code) {
            86018->joinRoom()
            86020->joinRoom()
        }
    }

}
