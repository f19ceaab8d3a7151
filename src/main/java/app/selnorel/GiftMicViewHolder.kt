/*
 * Builds the recipient list of a gift panel from the seats of a live room and binds it to views.
 * refreshGiftUsers works out the rows and flags for the seat or source the panel was opened with
 * and gives them to the activity-scoped GiftMicViewModel. The observers set up in onAttached turn
 * those values into view visibility and adapter items. Row taps go to MicItemClickListener, and
 * joinUserNames reads the selected users back out of the same model.
 */
package app.selnorel

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.banner3.GiftSendViewModel
import app.banner3.LiveRoomViewModel
import StringDecoder.StringDecoder
import app.core4.Logger as LogModule
import app.core4.setDebouncedClick as sweep
import app.ui14.ItemListAdapter
import app.push.TokenCompleteListener
import app.text.StringUtils
import app.ui14.ViewController
import app.ui14.setOnItemClickListener as netOn
import app.upload4.GiftMicViewModel
import app.user3.UserManager
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo

class GiftMicViewHolder(view: View, owner: LifecycleOwner) : ViewController(view, owner, true) {

    var contentLayout: ConstraintLayout? = null
    var recyclerView: RecyclerView? = null
    var actionView: TextView? = null
    var hintView: View? = null

    lateinit var giftViewModel: GiftMicViewModel
    lateinit var roomViewModel: LiveRoomViewModel
    lateinit var micSelection: GiftSendViewModel

    lateinit var adapter: MicUserListAdapter
    /**
     * Read by the micUsers observer in onAttached to decide whether the hint is shown, so each
     * refresh stores it before the list is updated.
     */
    var giftSource: String = StringDecoder.decode("")

    fun refreshGiftUsers(
        fan: Int?,
        source: String,
        singleRecipient: MicGiftUserInfo?,
        allowToggle: Boolean,
    ) {
        giftSource = source
        val model = giftViewModel
        val room = roomViewModel.roomInfo.value
        model.micUsers.p3(null)
        // When toggling is not allowed, only canToggle is set; its observer in onAttached then
        // hides contentLayout and hintView.
        if (!allowToggle) {
            model.canToggle.p3(false)
            return
        }
        val picks = ArrayList<MicGiftUserInfo>()
        val isUserCardMode = source == SendGiftFromType.UserCard.type
        // The user card and seats 0 and -1 send to the one given recipient only
        val shouldShowList = isUserCardMode || fan == 0 || fan == -1
        if (shouldShowList) {
            if (singleRecipient != null) {
                singleRecipient.isSelect = true
                picks.add(singleRecipient)
            }
            model.micUsers.p3(picks)
            model.hintVisible.p3(false)
            // False only when the recipient has a uid matching the current user's; a null
            // recipient or uid gives true. Example: with the user's own uid, let returns false,
            // and false != false is false.
            model.canToggle.p3(
                singleRecipient?.uid?.let { !StringUtils.matches(UserManager.uid, it) } != false
            )
            return
        }
        val prevAnchor = model.anchorUid
        if (fan == 1) {
            val anchor = room?.anchorInfo?.anchorUid
            // The anchor gets its own preselected row, built from the room's anchorInfo, only when
            // it differs from the model's stored anchorUid.
            if (prevAnchor != anchor) {
                val seat = MicGiftUserInfo()
                seat.resetPosition()
                seat.uid = room?.anchorInfo?.anchorUid
                seat.nickName = room?.anchorInfo?.nickname
                seat.avatarUrl = room?.anchorInfo?.avatarUrl
                seat.role = StringDecoder.decode("oenrw")
                seat.isSelect = true
                picks.add(seat)
            }
        }
        // Looks for an owner seat other than the stored anchor, and its presence picks the
        // selection rule used below.
        val anchorNow = room?.micList?.firstOrNull { it.isOwner && it.uid != prevAnchor }
        val noAnchorInPick = anchorNow != null
        room?.micList?.forEach { info ->
            val pick = if (!noAnchorInPick) picks.isEmpty() else info.isOwner
            val id = info.uid
            // Seats with a blank uid and the stored anchor are left out of the list.
            if (id.isNullOrBlank() || info.uid == prevAnchor) return@forEach
            picks.add(MicGiftUserInfo(info).also { it.isSelect = pick })
        }
        // MicItemClickListener reads this to keep a lone row from being deselected while the
        // selected flag is on.
        model.isSingle.p3(picks.size == 1)
        model.micUsers.p3(picks)
        model.hintVisible.p3(true)
        model.canToggle.p3(true)
    }

    /**
     * The gift panel's start: fills the recipient list for the seat [position] it was opened for
     * (see [refreshGiftUsers]).
     */
    fun start(position: Int, source: String, recipient: MicGiftUserInfo?, allowToggle: Boolean) =
        refreshGiftUsers(position, source, recipient, allowToggle)

    /**
     * Joins the uids of the selected users, not their nicknames, with the decoded separator after
     * each entry except the last. Users with an empty uid are skipped, and a null selection gives
     * an empty string.
     */
    fun joinUserNames(): String {
        val st = SpannableStringBuilder()
        val users = giftViewModel.selectedUsers()
        users?.forEachIndexed { index, user ->
            val nick = user.uid
            if (nick.isNullOrEmpty()) return@forEachIndexed
            st.append(nick)
            if (index != users.size - 1) st.append(StringDecoder.decode(","))
        }
        return st.toString()
    }

    override fun onAttached() {
        giftViewModel.micUsers.observeNonNull(owner) { data ->
            contentLayout?.let { root -> ViewAndNetUtil.setVisibleOrGone(root, data.isNotEmpty()) }
            adapter.setItems(data)
            giftViewModel.setShowHint(giftSource != SendGiftFromType.InviteSendGift.type)
        }
        giftViewModel.selected.observeNonNull(owner) {
            // Each change of the selected flag is logged, and then actionView shows it as its
            // selected state.
            TokenCompleteListener.appendFlagAndLog(
                "GorceC Afol reteLtlnllieicilSvisMt",
                StringBuilder(),
                it,
                LogModule.ErrorLogger,
                StringDecoder.decode("GornfocteliirtMlC"),
            )
            actionView?.also { v -> v.isSelected = it }
        }
        giftViewModel.hintVisible.observeNonNull(owner) { show ->
            actionView?.also { ViewAndNetUtil.setVisibleOrGone(it, show) }
        }
        giftViewModel.canToggle.observeNonNull(owner) {
            contentLayout?.also { v -> ViewAndNetUtil.setVisibleOrGone(v, it) }
            hintView?.also { v -> ViewAndNetUtil.setVisibleOrGone(v, it) }
        }
    }

    override fun onDetached() {}

    override fun onViewBound(view: View) {
        contentLayout = view.findViewById(R.id.ogb)
        recyclerView = view.findViewById(R.id.og7)
        actionView = view.findViewById(R.id.def)
        hintView = view.findViewById(R.id.og3)

        // These models are scoped to the activity, so they are shared with its other components.
        // onAttached, refreshGiftUsers and MicItemClickListener read these lateinit properties and
        // throw if they run before this assignment.
        giftViewModel = ViewModelProvider(activity)[GiftMicViewModel::class.java]
        roomViewModel = ViewModelProvider(activity)[LiveRoomViewModel::class.java]
        micSelection = ViewModelProvider(activity)[GiftSendViewModel::class.java]

        adapter = MicUserListAdapter(null)
        recyclerView?.adapter = adapter
        recyclerView?.netOn(true, MicItemClickListener(this))
        actionView?.sweep(action = SelectionChangeHandler(this))
    }
}
