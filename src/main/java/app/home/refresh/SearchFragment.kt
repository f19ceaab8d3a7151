/*
 * Runs a user search screen. After the content is set, it looks up its views, then 100 ms later
 * wires the back and clear buttons, the result list, the keyboard search action and the user-list
 * observer. A search-key press sends the trimmed query to the view model. Each list the model
 * emits is given to the adapter, decides whether the empty view or the list is visible, and may
 * open a centred dialog for a flagged anchor entry. Emissions on messageLive switch to the empty
 * state and send a report.
 */
package app.home.refresh

import app.home.refresh.NewUserListAdapter as UserListAdapter
import app.message2.RequestSender
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseActivity
import clicks.onClickAndInstrument
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DismissClickAction
import com.prirerex.lite.vibe.app.internal.dialog.NewUserDismissListener
import com.prirerex.lite.vibe.app.internal.dialog.RoomEnterClickAction
import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo
import app.device.util.AppUtils.Companion.getEnvTag
import app.core4.Dialogs as DialogFactory
import app.image5.ImageLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.calltask.ListType
import navigation.launchTask
import app.search.NewUserViewModel
import StringDecoder.StringDecoder.decode
import app.ui12.ActivityHelper
import app.util.setVisibleOrGone
import utils.hideKeyboard
import utils.isCurrentUserInterviewee
import app.view.hide
import views.isTouchOutsideEditText
import app.view.show

/**
 * 新用户搜索页面 Activity
 */
class SearchFragment : BaseActivity() {

    /**
     * ViewModelProvider keyed on this activity returns the same model for it across configuration
     * changes, so searches and the observed lists survive recreation.
     */
    val viewModel: NewUserViewModel by lazy {
        ViewModelProvider(this)[NewUserViewModel::class.java]
    }

    /**
     * One adapter instance is attached in setupRecyclerView and fed by UserListObserver.
     */
    val adapter: UserListAdapter by lazy { UserListAdapter() }

    /**
     * These are assigned in onAfterContent. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchInput: EditText
    lateinit var resultsList: RecyclerView
    lateinit var emptyView: LinearLayout
    lateinit var titleView: TextView
    lateinit var backButton: ImageView

    override fun getLayoutId(): Int = R.layout.m7k

    override fun initConfig(rootView: View) {
        super.initConfig(rootView)
    }

    override fun initComponents() {
        // The message is passed unchanged as the third report argument.
        viewModel.messageLive.observe(this) { message ->
            lifecycleScope.launch {
                emptyView.show()
                resultsList.hide()
            }
            RequestSender.sendQuadFifteen(decode("sacehr"), decode("fali"), message, getEnvTag())
        }
    }

    override fun onAfterContent() {
        val root = rootView
        searchInput = root.findViewById(R.id.h2j)
        resultsList = root.findViewById(R.id.h2c)
        emptyView = root.findViewById(R.id.dkd)
        titleView = root.findViewById(R.id.h2l)
        backButton = root.findViewById(R.id.h2e)

        // 延迟初始化按钮、列表与数据观察
        handler.postDelayed({
            // These calls run only after the views above are found, because each one reads those
            // lateinit fields.
            backButton.onClickAndInstrument(CloseClickHandler(this@SearchFragment))

            setupRecyclerView()
            setupClearButton()
            setupKeyboardSearchAction()
            observeUsers()
        }, 100L)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            // The keyboard is hidden only on ACTION_UP, only when a view has focus, and only when
            // the touch falls outside the edit text.
            if (v != null && isTouchOutsideEditText(ev, v)) {
                hideKeyboard()
            }
        }
        // Always delegates, so children still receive every touch event.
        return super.dispatchTouchEvent(ev)
    }

    private fun setupClearButton() {
        val clearButton = rootView.findViewById<ImageView>(R.id.h2i)
        // The ?. call skips wiring when no view has this id.
        clearButton?.onClickAndInstrument(ClearClickHandler(this))
    }

    private fun setupRecyclerView() {
        // The click callback is set before the adapter is attached, so items bound later already
        // have it.
        adapter.onItemClick = ItemClickHandler(this)
        resultsList.apply {
            layoutManager = LinearLayoutManager(this@SearchFragment)
            adapter = this@SearchFragment.adapter
            // With no animator, submitList updates rows without change animations.
            itemAnimator = null
        }
    }

    private fun setupKeyboardSearchAction() {
        searchInput.setOnEditorActionListener(EditorActionHandler(this))
    }

    private fun observeUsers() {
        viewModel.usersLive.observe(this, androidx.lifecycle.Observer(UserListObserver(this)))
    }

    private class CloseClickHandler(private val fragment: SearchFragment) : (View) -> Unit {
        override fun invoke(view: View) {
            fragment.finish()
        }
    }

    /**
     * 观察用户列表数据变化
     */
    private class UserListObserver(private val fragment: SearchFragment) : (List<NewUserInfo>) -> Unit {
        override fun invoke(list: List<NewUserInfo>) {
            fragment.adapter.submitList(list)
            // Only the first entry with isPgcAnchor set is checked. For a list [A(not anchor),
            // B(anchor, status 2)], B opens the dialog unless the current user is an interviewee.
            // A status of 0 opens nothing.
            val pgcAnchor = list.firstOrNull { it.isPgcAnchor }
            if (pgcAnchor != null && pgcAnchor.status != 0 && !isCurrentUserInterviewee()) {
                val layout = LayoutInflaterProvider.from(fragment).inflate(R.layout.m9z, null)
                // A new dialog is inflated for every qualifying emission.
                val dialog = DialogFactory.showCenterDialog(fragment, layout, cornerRadius = 30f)
                // Outside taps do not close it, so it closes through the close icon or the room
                // action.
                dialog.setCanceledOnTouchOutside(false)

                val card = layout.findViewById<ConstraintLayout>(R.id.dn9)
                val avatarView = layout.findViewById<ImageView>(R.id.obk)
                val nameView = layout.findViewById<TextView>(R.id.hif)
                val goRoom = layout.findViewById<View>(R.id.hzy)
                val close = layout.findViewById<ImageView>(R.id.o1c)

                card.setVisibleOrGone(true)
                nameView.text = pgcAnchor.nickname ?: decode("")
                // 进入房间与关闭弹窗共享的状态标记
                val fPgcAnchorPreview = Ref.BooleanRef()

                ImageLoader.load(fragment, avatarView, pgcAnchor.avatar ?: decode(""), 16f)

                dialog.setOnDismissListener(NewUserDismissListener(fPgcAnchorPreview, pgcAnchor))

                // 点击进入房间
                goRoom.onClickAndInstrument(RoomEnterClickAction(pgcAnchor, fPgcAnchorPreview, dialog, fragment))
                close.onClickAndInstrument(DismissClickAction(dialog))

                // 弹出后上报
                if (!ActivityHelper.isSuppressed(fragment)) {
                    dialog.show()
                    RequestSender.sendTripleTwentyOne(
                        decode("shwo"),
                        pgcAnchor.roomType.toString(),
                        pgcAnchor.uid ?: decode("")
                    )
                }
            }
            // This visibility toggle runs on every emission, whether or not the dialog opened.
            if (list.isEmpty()) {
                fragment.emptyView.show()
                fragment.resultsList.hide()
            } else {
                fragment.emptyView.hide()
                fragment.resultsList.show()
            }
        }
    }

    /**
     * 清除按钮点击处理
     */
    private class ClearClickHandler(private val fragment: SearchFragment) : (View) -> Unit {
        override fun invoke(view: View) {
            // This handler only clears the text and does not call the view model.
            fragment.searchInput.setText(decode(""))
        }
    }

    /**
     * RecyclerView item 点击处理
     */
    private class ItemClickHandler(private val fragment: SearchFragment) : (View, Int) -> Unit {
        override fun invoke(view: View, position: Int) {
            // Reads the view model's current list, not the adapter's. For example, position 5 with
            // 3 users gives null from getOrNull, so nothing is launched.
            val currentList = fragment.viewModel.usersLive.value ?: return
            val user = currentList.getOrNull(position) ?: return
            launchTask(fragment, user.uid ?: decode(""), ListType.Search)
        }
    }

    /**
     * EditText 编辑器动作处理（软键盘搜索）
     */
    private class EditorActionHandler(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
            // Only the search action is consumed. Any other action returns false and keeps its
            // default handling.
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                fragment.hideKeyboard()
                // The text is trimmed before the check, so "  ab " searches "ab" and an all-space
                // query sends nothing, although the event is still consumed.
                val query = fragment.searchInput.text.trim().toString()
                if (query.isNotBlank()) {
                    fragment.viewModel.onEditForSearch(query)
                }
                return true
            }
            return false
        }
    }

    companion object {
        /** Read (and ignored) by photowall.ActivityOpenClickListener before it opens this screen. */
        const val DEFAULT_INDEX = 0
    }
}
