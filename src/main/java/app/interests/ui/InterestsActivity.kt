/*
 * Lets the user pick interests from two tab lists and then either saves them or moves on to the
 * next setup screen. Labels from the launching intent are seeded into selectedInterests in
 * initComponents. onAfterContent assigns the views and binds both tab adapters. onViewReady
 * observes the view model's error and user-info LiveData. selectedInterests is the state shared by
 * both bindings and the placeholder toggle, and every view lateinit must be assigned before
 * updatePlaceholderVisibility or either bind method runs.
 */
package app.interests.ui

import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui14.BaseActivity
import app.upload4.UserProfileViewModel2
import app.util7.UiHelper
import app.util3.AppUtils
import app.ui6.ClickHandler
import app.payment.click.ClickRouter
import app.ui11.ActionDispatcher
import app.ui11.ClickDispatcher2
import app.ui13.CallbackAdapter
import app.key2.ItemKey
import app.key2.ItemListAdapter
import app.panel.createLazyHolder
import app.panel.InterestHeaderViews
import app.event2.EventBus
import app.model.data.TextValue
import app.model.data.UserWrapper
import app.core4.ToastHelper
import app.core4.ActivityTracker
import dialogs.DialogHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlin.jvm.internal.FunctionAdapter
import StringDecoder.StringDecoder

class InterestsActivity: BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var headerView: View
    lateinit var emptyIcon: ImageView
    lateinit var selectedTabs: AutoWrapTabView
    lateinit var confirmButton: TextView
    lateinit var suggestedTabs: AutoWrapTabView
    lateinit var viewModel: UserProfileViewModel2
    /**
     * Holds DEFAULT_FLAG (0) when the intent has no value, and isEditMode treats that as not edit
     * mode.
     */
    var launchMode = DEFAULT_FLAG
    /**
     * Elapsed-realtime milliseconds of the last back press that showed the exit toast, starting at
     * 0.
     */
    var lastBackPressTime = 0L
    /**
     * Assigned only when lazyInterestMap is non-null, and bindAllInterestTabs reads it.
     */
    lateinit var allInterests: ArrayList<String>
    @JvmField
    val selectedInterests = ArrayList<String>()

    val lazyInterestMap by lazy { AppUtils.loadResourceMap() }
    val lazyExtraValue by lazy { intent.getStringExtra(StringDecoder.decode("ue_ssetrtneri")) }
    val lazyLoadingDialog by lazy { DialogHelper.create(this) }
    /**
     * The first read of value needs headerView to be assigned already.
     */
    val lazyHeaderViews = createLazyHolder<InterestHeaderViews> { headerView }

    override fun getLayoutId(): Int {
        return R.layout.m7b
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun onBeforeContent() {
        lazyHeaderViews.let {
            it.value.avatar?.setOnClickListener(ClickRouter(this, 2))
            it.value.statusText?.setOnClickListener(ClickHandler(this, 2))
        }

        // confirmButton must already be assigned when onBeforeContent runs.
        confirmButton.setOnClickListener(ClickDispatcher2(this, 1))
    }

    override fun initComponents() {
        // A missing extra yields DEFAULT_FLAG, so the activity falls back to non-edit mode.
        launchMode = intent.getIntExtra(StringDecoder.decode("rfsuqe_moter"), DEFAULT_FLAG)
        viewModel = ViewModelProvider(this).get(UserProfileViewModel2::class.java)

        lazyInterestMap?.let {
            // Every key of the loaded map becomes one tab, in the map's iteration order.
            allInterests = ArrayList(it.keys)
        }

        lazyExtraValue?.let {
            if (it.contains(StringDecoder.decode(","))) {
                it.split(StringDecoder.decode(",")).forEach {
                    // Each comma-separated piece is localized, and empty labels are skipped.
                    UiHelper.getLocalizedValue(it).let { label ->
                        if (label.isNotEmpty()) {
                            selectedInterests.add(label)
                        }
                    }

                    // 最多保留 5 个已选兴趣
                    if (selectedInterests.size >= 5) {
                        // The return leaves initComponents entirely, so later pieces are dropped.
                        // For example, "a,b,c,d,e,f" keeps only the first five non-empty labels.
                        return
                    }
                }
            } else {
                // Here emptiness is checked on the raw string before localization, whereas the
                // split path checks the localized label.
                if (it.isNotEmpty()) {
                    selectedInterests.add(UiHelper.getLocalizedValue(it))
                }
            }
        }
    }

    override fun onAfterContent() {
        rootView.let {
            headerView = it.findViewById(R.id.hdr)
            confirmButton = it.findViewById<TextView>(R.id.hrs)
            emptyIcon = it.findViewById(R.id.o8l)
            selectedTabs = it.findViewById(R.id.dbg)
            suggestedTabs = it.findViewById(R.id.dbi)

            val sv = it.findViewById<TextView>(R.id.dtz)
            val sg = it.findViewById<TextView>(R.id.tvDes)
            val sm = it.findViewById<ConstraintLayout>(R.id.h2y)
            val sd = it.findViewById<TextView>(R.id.dty)
            val sf = it.findViewById<LinearLayout>(R.id.h_s)

            // Edit mode relabels the confirm button and shows the avatar. Otherwise the header
            // status text is set and the avatar is hidden.
            if (isEditMode()) {
                confirmButton.setText(R.string.j1d)
                lazyHeaderViews.value.avatar?.apply {
                    visibility = View.VISIBLE
                }
            } else {
                lazyHeaderViews.value.statusText?.setText(R.string.j_w)
                lazyHeaderViews.value.avatar?.visibility = View.GONE
            }

            updatePlaceholderVisibility()

            // The selected list is bound first, then the full list, which marks its items using
            // selectedInterests.
            bindSelectedTabs()
            bindAllInterestTabs()
        }
    }

    override fun onViewReady() {
        viewModel.errorMessage.observe(this, LiveDataObserver {
            val errorMessage = it as String
            // Errors are only surfaced in edit mode and are ignored otherwise.
            if (isEditMode()) {
                lazyLoadingDialog.dismiss()
                ToastHelper.show(errorMessage)
            }
        })

        viewModel.liveData.observe(this, LiveDataObserver {
            val userInfo = it as UserInfo
            if (isEditMode()) {
                lazyLoadingDialog.dismiss()
                // Interests are posted as a TextValue only when they are non-null, followed by the
                // whole UserInfo wrapped in a UserWrapper.
                userInfo.interests?.let { value -> EventBus.post(TextValue(value)) }
                EventBus.post(UserWrapper(userInfo))
                ToastHelper.show(UiHelper.getString(R.string.qmr))
                finish()
            } else {
                // Outside edit mode a successful result opens AvatarUploadActivity and leaves this
                // activity running.
                startActivity(Intent(this@InterestsActivity, AvatarUploadActivity::class.java))
            }
        })
    }

    /**
     * 绑定全部兴趣标签，已选择的兴趣标记为选中
     */
    fun bindAllInterestTabs() {
        val list = ArrayList<ItemKey>()
        allInterests.forEach {
            // Items are type 2, checked when the label is already selected. For example, if
            // "music" is in selectedInterests, its item gets true.
            list.add(ItemKey(2, it, selectedInterests.contains(it)))
        }

        ItemListAdapter(list).apply {
            callback = CallbackAdapter(this@InterestsActivity)
            suggestedTabs.setAdapter(this, false)
        }
    }

    /**
     * 绑定已选择兴趣标签
     */
    fun bindSelectedTabs() {
        val items = ArrayList<ItemKey>()

        selectedInterests.forEach {
            // Selected items are type 1 and are always created unchecked.
            items.add(ItemKey(1, it, false))
        }
        ItemListAdapter(items).apply {
            callback = ActionDispatcher(this@InterestsActivity, 1)
            selectedTabs.setAdapter(this, false)
        }

        // Refreshes the empty icon and button background so they match the list that was just
        // bound.
        updatePlaceholderVisibility()
    }

    fun isEditMode(): Boolean {
        return launchMode == 33
    }

    fun updatePlaceholderVisibility() {
        // Any selection shows the tab list and one button background. An empty selection shows the
        // empty icon and the other background.
        if (selectedInterests.size > 0) {
            confirmButton.setBackgroundResource(R.drawable.buo)
            emptyIcon.visibility = View.GONE
            selectedTabs.visibility = View.VISIBLE
        } else {
            confirmButton.setBackgroundResource(R.drawable.kft)
            emptyIcon.visibility = View.VISIBLE
            selectedTabs.visibility = View.GONE
        }
    }

    /**
     * 非编辑模式下，2 秒内连按两次返回键退出应用
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEditMode()) {
                return super.onKeyDown(keyCode, event)
            } else {
                // A press more than 2000 ms after the recorded one records a new time and shows a
                // toast, and a press within 2000 ms finishes all activities. For example, presses
                // at 10000 and 11500 exit, while 10000 and 12500 show the toast again.
                if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
                    lastBackPressTime = SystemClock.elapsedRealtime()
                    ToastHelper.show(R.string.qb3)
                } else {
                    ActivityTracker.finishAllActivities()
                }
                // Consuming the key keeps the default back handling from running in non-edit mode.
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Wraps a lambda as a LiveData observer. Equality and hash come from the wrapped lambda, so
     * two wrappers around the same lambda compare equal.
     */
    class LiveDataObserver(private val callback:(Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = callback

        override fun onChanged(value: Any?) {
            callback(value)
        }

        override fun equals(other: Any?): Boolean {
            // Equality holds only with an Observer that is also a FunctionAdapter exposing the
            // same delegate.
            return if (other is Observer<*> && other is FunctionAdapter) {
                callback == other.functionDelegate
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
}
