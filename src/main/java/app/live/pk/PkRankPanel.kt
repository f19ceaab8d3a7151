/*
 * Shows the two sides' PK gift rankings in two horizontal lists, with the own side on the left and
 * the target on the right. Placeholder entries fill both lists on bind and again when a 69636
 * status command is ok. They are replaced by room-info updates while PK is live, or by 69639
 * gift-rank commands from the event bus. Leaving PK live dismisses the ranking dialog, and
 * openRankFragment in the companion shows it, reusing a tagged fragment when present. bindView
 * sets up all lateinit fields and must run first.
 */
package app.live.pk

import adapter.RankAdapter
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventBuilder
import app.banner3.CountdownViewModel
import app.core4.DestroyObserver
import app.core4.Logger
import app.event2.BindEventBus as RegisterEventBus
import app.liveroom.dialogs.ClearActiveDialog
import app.liveroom.dialogs.TabbedDialogFragment
import app.liveroom.model.NotificationCmdFailure
import app.live.base.RoomPresenter
import app.live.model2.PkRoomState
import app.live.tasks.LiveActionTask
import app.pk.cmd.PkGiftRankCmd
import app.pk.cmd.PkStatusCmd
import app.ui.decor.ItemSpacingDecoration
import app.util8.AppUtils
import app.util.dpToPxInt
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.PKRoomGiftRankInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import log.api.Analytics
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@RegisterEventBus
class PkRankPanel(view: View, owner: LifecycleOwner) : RoomPresenter(view, owner) {

    lateinit var rankViewModel: CountdownViewModel

    lateinit var leftRankList: RecyclerView
    lateinit var rightRankList: RecyclerView
    lateinit var closeView: View
    lateinit var rulesView: View

    lateinit var leftAdapter: RankAdapter
    lateinit var rightAdapter: RankAdapter

    /**
     * Passed to the dialog as tabIndex by openRankFragment. It starts at 0 and is not changed
     * inside this class.
     */
    @JvmField
    var rankRound: Int = 0

    /**
     * Dismisses the shared TabbedDialogFragment instance, if one is stored, as soon as the state
     * is no longer PK live.
     */
    override fun onStateChanged(state: PkRoomState) {
        if (!state.isPkLive()) {
            TabbedDialogFragment.instance?.dismiss()
        }
    }

    /**
     * Only PK-live updates refresh the lists. An update is skipped when rankViewModel.statusText
     * equals the room id. Missing pk info or rank lists reach setNewData as null.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        if (roomInfo.isPkLive) {
            if (rankViewModel.statusText == roomInfo.roomId) {
                return
            }

            Logger.d(StringDecoder2.decode("RfnoRoKomCPrtrlknteiGlao"), StringDecoder2.decode("emaoDoadrnettepUtaR"))

            leftAdapter.setNewData(roomInfo.pkInfo?.selfInfo?.topRankList)
            rightAdapter.setNewData(roomInfo.pkInfo?.pkTargetInfo?.topRankList)
        }
    }

    override fun onRelease() {
    }

    /**
     * Replaces both lists with entries from PKRoomGiftRankInfo.add, called with 3 and true for the
     * own side and with 3 and false for the target.
     */
    fun loadDefaultRanks() {
        Logger.d(StringDecoder2.decode("RfnoRoKomCPrtrlknteiGlao"), StringDecoder2.decode("iDatiRkatnna"))
        val meList = PKRoomGiftRankInfo.add(3, true)
        val targetList = PKRoomGiftRankInfo.add(3, false)
        leftAdapter.setNewData(meList)
        rightAdapter.setNewData(targetList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotificationCmdFailure) {
        val rankCmd = event.payload
        val eventType = event.code
        // Code 69636 resets to placeholders only on an ok result. Code 69639 replaces the left
        // list with getMe() and the right with getTarget(). Any other code is ignored.
        when (eventType) {
            69636 -> {
                rankCmd as PkStatusCmd
                if (rankCmd.isResultOk) {
                    loadDefaultRanks()
                }
            }
            69639 -> {
                rankCmd as PkGiftRankCmd
                leftAdapter.setNewData(rankCmd.getMe())
                rightAdapter.setNewData(rankCmd.getTarget())
                Logger.d(
                    StringDecoder2.decode("RfnoRoKomCPrtrlknteiGlao"),
                    StringDecoder2.decode("E_FCNMNVOKTINOHRAGEATKP_REG___")
                )
            }
        }
    }

    /**
     * Placeholders appear as soon as the panel binds, before any rank data arrives.
     */
    override fun onBind() {
        loadDefaultRanks()
    }

    /**
     * Both lists get horizontal, non-reversed layouts and share one spacing decoration. The close
     * and rules views get click listeners that receive this panel. LiveActionTask(this, 4) is
     * queued on the left list rather than run during bindView.
     */
    override fun bindView(view: View) {
        rankViewModel = ViewModelProvider(host).get(CountdownViewModel::class.java)

        leftRankList = view.findViewById(R.id.oqz)
        rightRankList = view.findViewById(R.id.ovd)
        closeView = view.findViewById(R.id.os3)
        rulesView = view.findViewById(R.id.osd)

        leftAdapter = RankAdapter(false)
        rightAdapter = RankAdapter(true)

        val leftLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val rightLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // A single decoration instance with 10 dp spacing is added to both lists.
        val decoration = ItemSpacingDecoration().apply {
            direction = LinearLayout.HORIZONTAL
            spacing = 10.dpToPxInt()
        }

        leftRankList.run {
            adapter = leftAdapter
            layoutManager = leftLayoutManager
            addItemDecoration(decoration)
        }

        rightRankList.run {
            adapter = rightAdapter
            layoutManager = rightLayoutManager
            addItemDecoration(decoration)
        }

        leftRankList.post(LiveActionTask(this, 4))

        closeView.setOnClickListener(EnableClickListener(closeView, this))

        rulesView.setOnClickListener(DisableClickListener(rulesView, this))
    }

companion object{
    /**
     * Opens or re-shows the ranking dialog for the panel's host. Before the transaction it stores
     * the title text as roomId, the room id text as pageIndex, isFirst as defaultTab and rankRound
     * as tabIndex in static fields on TabbedDialogFragment. Nothing is shown when the host is
     * null, finishing or destroyed.
     */
    @JvmStatic
    fun openRankFragment(panel: PkRankPanel, isFirst: Boolean) {
        // A null title falls back to a decoded default string.
        val leftLabel = panel.roomViewModel.titleText.value ?: StringDecoder2.decode("")
        val rightLabel = panel.roomViewModel.getRoomIdText()
        val activity = panel.host
        val round = panel.rankRound

        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            TabbedDialogFragment.roomId = leftLabel
            TabbedDialogFragment.pageIndex = rightLabel
            TabbedDialogFragment.defaultTab = isFirst
            TabbedDialogFragment.tabIndex = round

            // Run the cleanup right away if the owner is already destroyed, else once it is
            val lifecycle = AppUtils.findLifecycleOwner(activity)?.lifecycle
            // When no lifecycle owner is found, no ClearActiveDialog cleanup is registered.
            if (lifecycle != null) {
                val onDestroy = ClearActiveDialog
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    onDestroy.invoke()
                } else {
                    lifecycle.addObserver(DestroyObserver(lifecycle, onDestroy))
                }
            }

            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Looking up the tag first means an existing dialog is shown again instead of a second
            // one being added. A new dialog is also stored as the static instance that
            // onStateChanged dismisses.
            val fragment = fragmentManager.findFragmentByTag(StringDecoder2.decode("PnRooaKiiCkmDrgeboottlauRn"))
            if (fragment != null) {
                transaction.show(fragment)
            } else {
                val dialog = TabbedDialogFragment()
                TabbedDialogFragment.instance = dialog
                transaction.add(dialog, StringDecoder2.decode("PnRooaKiiCkmDrgeboottlauRn"))
            }
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, at the risk of this change being lost on restore.
            transaction.commitAllowingStateLoss()
        }

        // The click event is dispatched whether or not the dialog could be shown.
        val clickType = StringDecoder2.decode("ccikl")
        val builder = EventBuilder(StringDecoder2.decode("pk_rank"))
        builder.putParam(StringDecoder2.decode("tyep"), clickType)
        Analytics.dispatcher.dispatch(builder, false, 3)
    }
}
}
