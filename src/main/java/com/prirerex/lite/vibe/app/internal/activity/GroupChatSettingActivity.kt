/*
 * Shows a group chat's settings screen, driven by three flows from the EvaluationCallInfo view
 * model. The room flow picks owner-only controls and closes the screen on dismissal. The member
 * flow feeds a searchable five-column grid that starts collapsed. The event flow shows the loading
 * dialog, toasts and exit on leaving. The views bound in onAfterContent must exist before any
 * collector, click handler or filterMembers call touches them, since they are lateinit.
 */
package com.prirerex.lite.vibe.app.internal.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelratro.AttachmentType
import app.pelratro.NotificationDispatcher
import app.chat2.ClearChatHistoryClickHandler
import app.chat2.GroupChatToggleClick
import app.chat2.GroupChatSettingCloseHandler
import app.chat2.GroupDissolveClickHandler
import app.chat2.GroupNameTextWatcher
import app.chat2.GroupNotifyToggleClickHandler
import app.chat2.GroupOwnerEditDialogHandler
import app.chat2.GroupQuitClickHandler
import com.prirerex.lite.vibe.app.internal.activity.MemberActionSheet as ConfigStore
import app.contacts.list.UserCardBinder
import app.core4.AppResources
import app.core4.CodeMatcher
import app.core4.ToastHelper
import app.core4.setDebouncedClick
import app.ids.ExtraData
import app.ids.Member
import app.ids.MemberRole
import app.tallara.TallaRaLogger
import app.recent.RecentContactManager
import app.ui14.BaseActivity
import app.upload4.EvaluationCallInfo
import app.upload4.StateSyncer
import app.user3.UserManager
import app.user.UserChecks as HashCombiner
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import dialogs.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.view.hide
import app.view.show
import app.util.setVisibleOrGone as showIf

class GroupChatSettingActivity : BaseActivity() {
    /**
     * Obtained through viewModels, so the same instance and its running load job carry over when
     * the activity is recreated.
     */
    val viewModel by viewModels<EvaluationCallInfo>()

    /**
     * Lazy, so the dialog is built only when the first Loading event arrives.
     */
    private val loadingDialog by lazy { DialogHelper.create(this) }

    lateinit var backButton: ImageView
    lateinit var searchInput: EditText
    lateinit var memberGrid: RecyclerView
    lateinit var addMemberButton: TextView
    lateinit var groupNameText: TextView
    lateinit var inviteButton: TextView
    lateinit var leaveButton: TextView
    lateinit var transferOwnerButton: TextView
    lateinit var dissolveButton: TextView
    lateinit var muteToggle: ImageView
    lateinit var searchOverlay: View
    lateinit var emptyHintText: TextView
    lateinit var expandToggle: ImageView
    lateinit var scrollContainer: NestedScrollView
    lateinit var bottomContainer: View
    /**
     * Latest full list from memberFlow; filterMembers derives the visible grid from this,
     * searchQuery and showAll.
     */
    var members: List<Member> = emptyList()
    /**
     * True only while the grid shows more than INITIAL_FLAG members; filterMembers forces it back
     * to false when the filtered list fits.
     */
    var showAll = false
    /**
     * filterMembers treats any blank query as no filter.
     */
    var searchQuery: String = StringDecoder.decode("")
    lateinit var memberAdapter: UserCardBinder

    override fun getLayoutId(): Int = R.layout.mdv

    override fun onViewReady() {
        lifecycle.coroutineScope.launch{
            viewModel.roomFlow.collect{
                // A DISMISS holder closes the screen before any view is updated for that state.
                if(it?.room?.holder == app.ids.ExtraData.DISMISS){
                    finish()
                } else {
                    // A null state or member counts as not owner, so the leave and transfer
                    // buttons show and dissolve and mute are hidden.
                    if (it?.member?.role == MemberRole.GROUP_ROLE_OWNER) {
                        dissolveButton.show()
                        muteToggle.show()
                        transferOwnerButton.hide()
                        leaveButton.hide()
                    } else {
                        dissolveButton.hide()
                        muteToggle.hide()
                        transferOwnerButton.show()
                        leaveButton.show()
                    }
                    // Falls back to the decoded default when the state or its room is null.
                    groupNameText.text = it?.room?.icon ?: StringDecoder.decode("")
                    // Uses the same image mapping as the Toggled event below (lhb for on, lh7 for
                    // off); the two must change together.
                    if (it?.room?.pinned == true) {
                        muteToggle.setImageResource(R.mipmap.lhb)
                    } else {
                        muteToggle.setImageResource(R.mipmap.lh7)
                    }                }
            }
        }
        lifecycle.coroutineScope.launch{
            viewModel.memberFlow.collect{
                members = it
                // Every new member list collapses the grid again before it is filtered and shown.
                showAll = false
                filterMembers()
            }
        }
        lifecycle.coroutineScope.launch{
            viewModel.eventFlow.collect{
                when (it) {
                    EvaluationCallInfo.UiEvent.Loading ->  loadingDialog.show()
                    EvaluationCallInfo.UiEvent.Hidden -> loadingDialog.dismiss()
                    is EvaluationCallInfo.UiEvent.Left -> {
                        ToastHelper.show(R.string.qp5)
                        // The session is deleted by the event's id rendered as a string, under the
                        // Team session type.
                        val id = it.id.toString()
                        RecentContactManager.deleteSession(SessionTypeEnum.Team, id)
                        finish()
                    }
                    is EvaluationCallInfo.UiEvent.Toggled -> {
                        val isEnabled = it.enabled
                        if (isEnabled) {
                            muteToggle.setImageResource(R.mipmap.lhb)
                        } else {
                            muteToggle.setImageResource(R.mipmap.lh7)
                        }
                        // The toast text follows the new state: qxh when enabled, jmx when
                        // disabled.
                        val tips = if (isEnabled) R.string.qxh else R.string.jmx
                        ToastHelper.show(tips)
                    }
                    EvaluationCallInfo.UiEvent.Failed -> ToastHelper.show(R.string.q1m)
                }
            }
        }
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            // Each put replaces any handler already stored under that notification type, so
            // repeated calls keep one entry per type.
            NotificationDispatcher.registrar.subscribe {
                val id = viewModel.getTeamId()
                // Kick notifications are keyed by this team's id, while leave notifications use
                // TallaRaLogger.sessionId.
                handlers[NotificationType.KickMember] = AttachmentType<MemberChangeAttachment>(id, MemberChangeAttachment::class.java, MemberChangeFinishHandler(this@GroupChatSettingActivity, null))
                handlers[NotificationType.LeaveTeam] = AttachmentType<LeaveTeamAttachment>(TallaRaLogger.sessionId, LeaveTeamAttachment::class.java, LeaveTeamFinishHandler(this@GroupChatSettingActivity, null))
            }
        }
    }

    override fun isSpecialScreen(): Boolean = true

    override fun onBeforeContent() {
        // Every control goes through setDebouncedClick, so rapid repeat taps do not fire an action
        // twice.
        backButton.setDebouncedClick(GroupChatSettingCloseHandler(this))
        addMemberButton.setDebouncedClick(GroupOwnerEditDialogHandler(this))
        inviteButton.setDebouncedClick(ClearChatHistoryClickHandler(this))
        leaveButton.setDebouncedClick(GroupDissolveClickHandler(this))
        dissolveButton.setDebouncedClick(GroupNotifyToggleClickHandler(this))
        transferOwnerButton.setDebouncedClick(GroupQuitClickHandler(this))
        searchOverlay.setDebouncedClick(GroupChatToggleClick(this))
        searchInput.addTextChangedListener(GroupNameTextWatcher(this))
    }

    override fun initComponents() {
        // Starts loading unless a load is still running
        val model = viewModel
        val job = model.loadJob
        if (job == null || !job.isActive) {
            // The job is kept on the view model, so a recreated activity sees the sync still
            // running and does not start a second one.
            model.loadJob = model.viewModelScope.launch { StateSyncer(model).sync() }
        }
    }

    override fun onAfterContent() {
        backButton = findViewById(R.id.o5c)
        searchInput = findViewById(R.id.dkx)
        memberGrid = findViewById(R.id.oue)
        addMemberButton = findViewById(R.id.hew)
        groupNameText = findViewById(R.id.he0)
        inviteButton = findViewById(R.id.had)
        leaveButton = findViewById(R.id.htr)
        transferOwnerButton = findViewById(R.id.hcn)
        dissolveButton = findViewById(R.id.hi4)
        muteToggle = findViewById(R.id.o3c)
        searchOverlay = findViewById(R.id.hyp)
        emptyHintText = findViewById(R.id.hpz)
        expandToggle = findViewById(R.id.o3l)
        scrollContainer = findViewById(R.id.omn)
        bottomContainer = findViewById(R.id.hy9)
        memberAdapter = UserCardBinder(
            { member ->
                val room = viewModel.roomFlow.value
                // A member tap does nothing while the room is not yet loaded (null id) or when the
                // tapped member is the current user.
                val groupId = room?.room?.id
                val targetId = member.userId.toString()
                // Read at tap time, so the action sheet reflects the role in the latest room
                // state.
                val isOwner = viewModel.roomFlow.value?.member?.role == MemberRole.GROUP_ROLE_OWNER
                if (groupId != null && !HashCombiner.isCurrentUser(UserManager.instance, targetId)) {
                    ConfigStore.showMemberActions(
                        context = this,
                        scope = lifecycle.coroutineScope,
                        groupId = groupId.toString(),
                        targetId = targetId,
                        isOwner = isOwner,
                        title = StringDecoder.decode("gsito_prlu"),
                        openChat = { OpenChatSettingAction(this@GroupChatSettingActivity, targetId).invoke(it) },
                        onAction = { GroupSettingToggle(this@GroupChatSettingActivity, member.userId).invoke(it) },
                    )
                }
            }
        )
        // With no item animator, each setItems call redraws the grid without change animations.
        memberGrid.itemAnimator = null
        // Five columns, so the collapsed limit of 20 fills four rows.
        memberGrid.layoutManager = GridLayoutManager(this, 5)
        memberGrid.adapter = memberAdapter
        // The same color is applied to both containers, chosen by CodeMatcher.isEnabled.
        if (CodeMatcher.isEnabled()) {
            scrollContainer.setBackgroundColor(AppResources.getResourceValue(R.color.f_a))
            bottomContainer.setBackgroundColor(AppResources.getResourceValue(R.color.f_a))
        } else {
            scrollContainer.setBackgroundColor(AppResources.getResourceValue(R.color.f3a))
            bottomContainer.setBackgroundColor(AppResources.getResourceValue(R.color.f3a))
        }
    }

    // Filters members by the search text and shows only the first ones unless expanded
    fun filterMembers() {
        val query = searchQuery
        // An empty or whitespace-only query shows every member; otherwise a member matches on an
        // exact uid string or on a case-insensitive nickname substring.
        val filtered = if (query.isBlank()) {
            members
        } else {
            members.filter { member ->
                val profile = member.userInfo ?: return@filter false
                profile.uid.toString() == query || profile.nickname.orEmpty().contains(query, ignoreCase = true)
            }
        }
        // Example: 25 matches gives a visible toggle and, while collapsed, 20 shown; 12 matches
        // hides the toggle, resets showAll and shows all 12.
        val needsToggle = filtered.size > INITIAL_FLAG
        if (!needsToggle) {
            showAll = false
        }
        emptyHintText.showIf(needsToggle)
        expandToggle.showIf(needsToggle)
        emptyHintText.text = getString(R.string.qr2)
        // The selected state mirrors showAll so the toggle's drawable matches whether the list is
        // expanded.
        expandToggle.isSelected = showAll
        val displayList = if (!showAll) {
            filtered.take(INITIAL_FLAG)
        } else {
            filtered
        }
        memberAdapter.setItems(displayList)
    }

    /** The leave button's action (GroupDissolveClickHandler): leaves the group at once. */
    suspend fun dissolveGroup(teamId: Long) = viewModel.quitGroup(teamId)

    companion object {
        // Most members the grid shows while collapsed; more matches than this reveal the expand
        // toggle and hint.
        const val INITIAL_FLAG = 20
    }
}
