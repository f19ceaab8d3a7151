/*
 * Shows the gift-round panel of a live room and reacts to gift events from the event bus.
 * initPresenter has to run before bindViews, loadData and setupListeners, because they read the
 * views and the view model it sets. Each reward ends up in currentGiftData, which sendGiftEvent
 * reads to log an analytics event when the anchor sends the current round's gift.
 * onRefreshWantGiftEvent asks the view model to reload for the room's anchor.
 */
package app.live.room5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GiftAdapter
import app.banner3.WalletViewModel
import app.event2.BindEventBus
import app.live.gift2.GiftSendPresenter
import app.live.gift2.LiveRoomCardHolder
import app.live.model2.GiftRoundReward
import app.live.ui.BranchClickListener
import log.api.Analytics
import app.analytics4.EventBuilder
import app.room.share.LiveRoomFragment
import app.ui.MediaCallbackAdapter
import app.model.data.GiftEvent
import app.model.data.OptionalFields
import app.user3.UserManager
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.home.live.room.ui.LiveRoomActivity

@BindEventBus
class PrinoLiaFragment : LiveRoomFragment() {
    companion object {
        const val DEFAULT_STATUS = 0

        // Shortens counts above four digits to thousands, e.g. 12345 -> "12K"
        @JvmStatic
        fun formatCount(num: Int?): String {
            // A null count becomes the text "null", which at four characters is returned
            // unchanged.
            val str = num.toString()
            if (str.length <= 4) {
                return str
            }
            // Truncates rather than rounds: 12999 becomes "12K", and -12345 keeps its sign as
            // "-12K".
            return str.substring(0, str.length - 3) + "K"
        }
    }

    var viewModel: WalletViewModel? = null
    var presenter: LiveRoomCardHolder? = null
    /**
     * Set by GiftListObserver on each reward and null until the first one arrives.
     */
    var currentGiftData: GiftRoundReward? = null
    val adapter: GiftAdapter = GiftAdapter()
    var giftList: RecyclerView? = null
    var rootLayout: ConstraintLayout? = null
    var roomInfo: GiftSendPresenter? = null
    var countText: TextView? = null
    var titleText: TextView? = null
    var priceText: TextView? = null
    var giftIcon: ImageView? = null
    var coinsText: TextView? = null
    var actionButton: TextView? = null
    var ownerPanel: View? = null
    var expireText: TextView? = null
    var statusView: TextView? = null
    var footerView: TextView? = null
    var durationText: TextView? = null
    var divider: View? = null
    var rankText: TextView? = null
    var closeButton: View? = null
    var helpIcon: ImageView? = null

    override fun getLayoutId(): Int = R.layout.s8x

    override fun initPresenter() {
        val fragment = this
        // Scoped to this fragment, so setupListeners and both event handlers share this one
        // instance.
        fragment.viewModel = ViewModelProvider(fragment).get(WalletViewModel::class.java)
        // The lookups below return null for ids missing from the layout, which is why later code
        // reaches these fields through safe calls.
        val view = fragment.rootView!!
        fragment.giftList = view.findViewById<RecyclerView>(R.id.h73)
        fragment.rootLayout = view.findViewById<ConstraintLayout>(R.id.m1q)
        fragment.countText = view.findViewById<TextView?>(R.id.m_1)
        fragment.giftIcon = view.findViewById<ImageView?>(R.id.m_2)
        fragment.titleText = view.findViewById<TextView?>(R.id.m_4)
        fragment.priceText = view.findViewById<TextView?>(R.id.m1k)
        fragment.coinsText = view.findViewById<TextView?>(R.id.m_5)
        fragment.expireText = view.findViewById<TextView?>(R.id.h77)
        fragment.actionButton = view.findViewById<TextView?>(R.id.d0d)
        fragment.ownerPanel = view.findViewById<View?>(R.id.m1v)
        fragment.statusView = view.findViewById<TextView?>(R.id.m1s)
        fragment.divider = view.findViewById<View?>(R.id.m_8)
        fragment.footerView = view.findViewById<TextView?>(R.id.m_d)
        fragment.durationText = view.findViewById<TextView?>(R.id.m_3)
        fragment.rankText = view.findViewById<TextView?>(R.id.m1o)
        fragment.helpIcon = view.findViewById<ImageView?>(R.id.m__)
        fragment.closeButton = view.findViewById<View?>(R.id.m1x)
    }

    override fun onLayoutReady() {
        val fragment = this
        fragment.presenter = LiveRoomCardHolder(fragment.rootView, fragment)
    }

    override fun bindViews() {
        val fragment = this
        // Orientation 0 is LinearLayoutManager's horizontal constant, so top users scroll
        // sideways, in normal order.
        fragment.giftList?.setLayoutManager(LinearLayoutManager(fragment.context, 0, false))
        fragment.giftList?.setAdapter(fragment.adapter)
        // The list starts without data; GiftListObserver later supplies each round's bestUsers.
        fragment.adapter.setNewData(null)
        val activity = fragment.hostActivity
        if (activity is LiveRoomActivity) {
            fragment.roomInfo = activity.giftSendPresenter
        }
    }

    override fun loadData() {
        val fragment = this
        fragment.rootLayout?.let { it.setOnClickListener(HideOnClickListener(it, fragment)) }
        fragment.closeButton?.setOnClickListener(BranchClickListener(1))
        fragment.helpIcon?.let { it.setOnClickListener(FollowClickListener(it, fragment)) }
        fragment.actionButton?.let { it.setOnClickListener(GiftClickListener(it, fragment)) }
        fragment.adapter.callback = MediaCallbackAdapter(fragment)
    }

    override fun setupListeners() {
        // With the fragment as lifecycle owner, rewards reach GiftListObserver only while the
        // fragment is active, and the subscription ends when it is destroyed.
        viewModel!!.rewardData.observe(this, ObserverAdapter(GiftListObserver(this)))
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the handler can touch the view
     * model and views directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(event: OptionalFields) {
        val fragment = this
        val params = fragment.roomParams
        // A null roomParams only matches a null title, and the null checks below then stop the
        // refresh.
        if (event.title == params?.anchorUid) {
            val currentParams = fragment.roomParams
            if (currentParams != null) {
                val anchorUid = currentParams.anchorUid
                if (anchorUid != null) {
                    val model = viewModel!!
                    // The refresh runs in the view model's scope on the main dispatcher, so it is
                    // cancelled when the view model is cleared, not when the fragment's view goes
                    // away.
                    model.viewModelScope.launch(Dispatchers.Main) {
                        model.refreshWantGift(anchorUid)
                    }
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftEvent(event: GiftEvent) {
        val fragment = this
        val params = fragment.roomParams
        val sender = event.sender
        if (params?.anchorUid == sender.uid) {
            val giftId = event.giftResult.giftInfo?.giftId
            val currentGift = fragment.currentGiftData
            val currentGiftId = currentGift?.gift?.giftId
            // If both ids are null, for example before any reward has arrived and with no gift
            // info in the event, they still count as equal.
            if (giftId == currentGiftId) {
                // This second filter uses the event's own giftId field, not the gift-info id
                // checked above; only the two values produced by StringDecoder pass.
                if (StringDecoder.decode("gtitawfn_") == event.giftId ||
                    StringDecoder.decode("gmonrltfa_i") == event.giftId
                ) {
                    val action = StringDecoder.decode("ccikl")
                    val uid = sender.uid
                    val currentUid = UserManager.uid
                    // The event name and every parameter key come from StringDecoder at run time.
                    // The values are the action, the anchor's uid, the current user's uid, and the
                    // gift's name and icon.
                    val builder = EventBuilder(StringDecoder.decode("lhef_iwsivig_t"))
                    builder.putParams(StringDecoder.decode("et_netcnoavi"), action)
                    builder.putParams(StringDecoder.decode("aiudcron_h"), uid)
                    builder.putParams(StringDecoder.decode("usriued_"), currentUid)
                    builder.putParams(StringDecoder.decode("rsletu"), event.giftName)
                    builder.putParams(StringDecoder.decode("frmo"), event.giftIcon)
                    Analytics.dispatch(builder, false, 3)
                }
            }
        }
    }
}
