/*
 * Bottom-anchored dialog that shows a ranking list, a progress bar, a countdown, rotating text and
 * a cycling avatar and status line, all driven by messageState of the activity-scoped
 * LiveRoomViewModel2. Launcher.showDialog stores its inputs in the arguments Bundle, and lazy
 * providers read them back with defaults. initViews binds the views and adapter, bindData attaches
 * the three click handlers, and setupListeners observes state; the last two use the lateinit
 * views, so initViews must run before them. Each state update rebuilds the list, progress and
 * texts and restarts the avatar rotation. progressHandler advances that rotation every two seconds
 * until onDestroyView clears its messages.
 */
package app.dialog6

import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.list.ItemListAdapter
import app.banner3.LiveRoomViewModel2
import app.util.format.formatCompactCount
import app.core4.AppResources
import app.core4.Logger
import app.core4.setDebouncedClick
import app.dispatch3.BundleUtils
import app.device.util.AppUtils.Companion.getEnvTag
import app.image5.ImageLoader
import app.image5.SpacingItemDecoration
import app.text.LogChain as LogUtils
import app.message2.AnalyticsTracker
import app.model5.Range2
import app.model5.Record
import app.pip.PipUtils
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import app.user3.UserManager
import app.util.dpToPxFloat
import app.util.isActivityInvalid
import app.util.setVisibleOrGone
import views.gone
import app.dialog.internal.ViewUtils.pulse
import app.view.show
import ui.handler.WeakMessageHandler
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.NumberImageView
import com.prirerex.lite.vibe.app.lib_commons.widget.ScrollingTextView
import com.prirerex.lite.vibe.app.lib_commons.widget.SuperWinProgressBar
import com.prirerex.lite.vibe.app.live.view.RoomSuperWinCountdownView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuperWinFragment : BaseDialogFragment() {

    /**
     * These views are assigned in initViews only when rootView exists; reading one that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button
    lateinit var itemList: RecyclerView
    lateinit var helpIcon: ImageView
    lateinit var progressBar: SuperWinProgressBar
    lateinit var countdownView: RoomSuperWinCountdownView
    lateinit var countImage: NumberImageView
    lateinit var scrollingText: ScrollingTextView
    lateinit var statusText: TextView
    lateinit var placeholderView: View
    lateinit var avatarView: ImageView
    lateinit var footerView: View

    /**
     * Each provider reads its argument on first access and caches it, so later changes to
     * arguments are not seen; a missing value falls back to a decoded default, false or -1.
     */
    val titleProvider = lazy { arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("") }
    val subtitleProvider = lazy { arguments?.getString(StringDecoder.decode("reomorol_")) ?: StringDecoder.decode("") }
    val flagProvider = lazy { arguments?.getBoolean(StringDecoder.decode("rimnoa_odm"), false) ?: false }
    val extraProvider = lazy { arguments?.getString(StringDecoder.decode("pmaerfgo_")) ?: StringDecoder.decode("") }
    val intProvider = lazy { arguments?.getInt(StringDecoder.decode("reomytop_"), -1) ?: -1 }

    val adapterProvider = lazy { ItemListAdapter() }

    lateinit var viewModel: LiveRoomViewModel2
    /**
     * These are the records cycled by showItem, replaced on every state update.
     */
    var items: List<Record>? = null

    /**
     * Message 100 carries in arg1 the next index to show, and an index at or past the list size
     * wraps to 0; with 3 items the avatar goes 0, 1, 2, 0 and so on.
     */
    val progressHandler = WeakMessageHandler<SuperWinFragment>(
        { msg ->
            if (msg.what == 100) {
                val size = items?.size ?: 0
                val pos = msg.arg1
                val nextPos = if (size > pos) pos else 0
                showItem(nextPos)
            }
        }, this
    )

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int {
        return R.layout.s44
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * A zero dim amount leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * The view model is taken from the activity, so this dialog shares it with other fragments of
     * the same activity.
     */
    override fun initViews() {
        rootView?.let { root ->
            itemList = root.findViewById(R.id.h4i)
            progressBar = root.findViewById(R.id.oox)
            primaryButton = root.findViewById(R.id.d0h)
            secondaryButton = root.findViewById(R.id.d0a)
            helpIcon = root.findViewById(R.id.h43)
            countImage = root.findViewById(R.id.dwa)
            countdownView = root.findViewById(R.id.dgu)
            scrollingText = root.findViewById(R.id.ovl)
            avatarView = root.findViewById(R.id.ow_)
            statusText = root.findViewById(R.id.owd)
            placeholderView = root.findViewById(R.id.h41)
            root.findViewById<ImageView>(R.id.h48)
            root.findViewById<ImageView>(R.id.dyg)
            footerView = root.findViewById(R.id.ooc)
        }
        viewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel2::class.java)
        if (isActivityInvalid(activity)) return
        // This adds 5 dp of spacing between list items.
        itemList.addItemDecoration(SpacingItemDecoration(dpToPxFloat(5).toInt()))
        itemList.adapter = adapterProvider.value
        // The primary button is visible only when showDialog was called with startPayment set to
        // true.
        primaryButton.setVisibleOrGone(flagProvider.value)
        pulse(secondaryButton)
    }

    /**
     * The help icon goes to LoginRequiredClickHandler, the secondary button opens the
     * GameListFragment and closes this dialog, and the primary button opens the TipDialogFragment;
     * all three clicks are debounced.
     */
    override fun bindData() {
        if (isActivityInvalid(activity)) return
        helpIcon.setDebouncedClick(LoginRequiredClickHandler(this))
        secondaryButton.setDebouncedClick(RecordClickListener(this))
        primaryButton.setDebouncedClick(HelpClickListener(this))
    }

    override fun setupListeners() {
        if (isActivityInvalid(activity)) return
        // Each non-null state redraws the whole dialog: count, ranking list, progress, countdown,
        // texts and avatar rotation.
        viewModel.messageState.observeNonNull(this) { item ->
            countImage.setCount(item.expiresAt.toInt())

            val total = item.total
            adapterProvider.value.apply {
                lastSeenAt = item.lastSeenAt.toInt()
                val types = item.ranges
                // Copying the list lets the reordering below leave the list held by the state
                // untouched; an empty list becomes null.
                val top5 = if (types.isEmpty()) null else ArrayList(types)
                // With no entries or a zero total, the list is shown as given, without placing the
                // current user.
                if (top5 == null || total == 0L) {
                    setItems(top5)
                } else {
                    var curIndex = -1
                    var curRecord: Range2? = null
                    val info = UserManager.instance.currentUser
                    // The loop finds the current user by comparing start, as a string, with the
                    // uid; if several entries match, the last one wins.
                    for ((index, record) in top5.withIndex()) {
                        if (record.start.toString() == info?.uid) {
                            curIndex = index
                            curRecord = record
                        }
                    }

                    // The current user is moved to the fourth place when ranked below it, or added when missing.
                    if (curRecord != null && curIndex > 3) {
                        // An entry at index 4 or later is removed so it can be reinserted at index
                        // 3; for example, a user at index 6 ends up at index 3, and the entries at
                        // 3 to 5 move down one.
                        top5.remove(curRecord)
                    }
                    if (curRecord != null && curIndex > 3 || curRecord == null) {
                        // The reinserted entry is built fresh from the current user with 0 as its
                        // third value, so the old entry's value there is not carried over.
                        curRecord = Range2(
                            info?.uid?.toLong() ?: 0L, info?.avatarUrl.toString(), 0L,
                            info?.nickName.toString()
                        )
                        // With more than three entries the user goes to index 3, otherwise to the
                        // end; for example, two entries give the user index 2.
                        if (top5.size > 3) {
                            top5.add(3, curRecord)
                        } else {
                            top5.add(curRecord)
                        }

                        // One trailing entry is dropped when the list exceeds 11; for example, 11
                        // entries plus the added user make 12, then 11 again.
                        if (top5.size > 11) {
                            if (top5.isNotEmpty()) {
                                top5.removeAt(top5.lastIndex)
                            }
                        }
                    }
                    setItems(top5)
                }
            }

            // The label shows id in compact form, and the bar shows updatedAt as a percentage of
            // id; for example, updatedAt 30 and id 120 give 3000 / 120 = 25.
            progressBar.labelText.text = item.id.toInt().formatCompactCount()
            progressBar.setProgress((item.updatedAt.toInt() * 100).div(item.id).toInt())

            // Only kind 2 runs and shows the countdown; every other kind hides it.
            when (item.kind) {
                2 -> {
                    countdownView.apply {
                        val seconds = viewModel.seconds
                        val scope = lifecycle.coroutineScope
                        LogUtils.appendAndLog(
                            "snttnawrsu=aoD toCrtt",
                            StringBuilder(),
                            seconds,
                            Logger,
                            StringDecoder.decode("RrtwWomoeniCodeSVnopnuuwi")
                        )
                        val job = countdownJob
                        // A running countdown is left alone, so repeated updates neither restart
                        // it nor stack jobs; only a missing or finished job starts again from
                        // viewModel.seconds.
                        if (job == null || !job.isActive) {
                            remainingSeconds = seconds
                            setRemainingTime(seconds)
                            if (remainingSeconds != 0) {
                                // Counts down once per second until no time is left.
                                countdownJob = scope.launch {
                                    while (remainingSeconds > 0) {
                                        delay(1000L)
                                        remainingSeconds--
                                        setRemainingTime(remainingSeconds)
                                    }
                                }
                            }
                        }
                    }
                    countdownView.show()
                }

                else -> countdownView.gone()
            }

            // Kind 2 gets two fixed lines. For other kinds, when updatedAt equals id while
            // lastSeenAt is still below id, the conditional line shows createdAt minus lastSeenAt.
            val scrollTexts = when (item.kind) {
                2 -> {
                    arrayListOf(AppResources.getString5(R.string.jfi), AppResources.getString5(R.string.jfy))
                }

                else -> {
                    val createdAt = item.createdAt
                    // With a zero total, a fixed line comes before the conditional one; otherwise
                    // the conditional line is followed by a fixed one.
                    if (total == 0L) {
                        arrayListOf(
                            AppResources.getString5(R.string.jfq),
                            if (item.updatedAt == item.id && item.lastSeenAt < item.id) {
                                AppResources.getFormattedString5(
                                    R.string.jfr,
                                    createdAt - item.lastSeenAt
                                )
                            } else AppResources.getFormattedString5(R.string.jfk, item.lastSeenAt)
                        )
                    } else {
                        arrayListOf(
                            if (item.updatedAt == item.id && item.lastSeenAt < item.id) {
                                AppResources.getFormattedString5(
                                    R.string.jfr,
                                    createdAt - item.lastSeenAt
                                )
                            } else AppResources.getString5(R.string.jfc), AppResources.getString5(R.string.jfy)
                        )
                    }
                }
            }
            scrollingText.setData(scrollTexts)

            items = item.primaryRecords
            // Any pending rotation step is dropped before restarting at index 0, so only one
            // rotation chain runs at a time.
            progressHandler.removeMessages(100)
            showItem(0)

            // Kind 3 also opens SvgaSheetFragment with the subtitle argument.
            if (item.kind == 3) {
                SvgaSheetFragment.show(activity, subtitleProvider.value, true)
            }
        }
    }

    /**
     * This shows the avatar and status line for the record at index and schedules index + 1 after
     * two seconds; an empty list or an out-of-range index shows nothing and ends the rotation.
     */
    fun showItem(index: Int) {
        if (!items.isNullOrEmpty() && index < (items?.size ?: 0)) {
            val item = items?.get(index)
            Logger.d(
                StringDecoder.decode("RroegimanpuWiooDSl"),
                StringDecoder.decode("uap=isafnIondoltitpC:oeim") + index + " " + item
            )
            ImageLoader.loadWithPlaceholder(
                avatarView.context,
                avatarView,
                item?.body,
                placeholderRes = R.mipmap.st_
            )
            statusText.text = AppResources.getFormattedString5(
                R.string.jfo,
                *arrayOf(item?.title ?: StringDecoder.decode(""), item?.timestamp)
            )
            val msg = Message()
            msg.what = 100
            msg.arg1 = index + 1
            progressHandler.sendMessageDelayed(msg, 2000L)
        }
    }

    /**
     * The action is sent with the environment tag, the subtitle, the current state's kind (or a
     * decoded default when there is no state) and the type argument.
     */
    fun reportAction(action: String) {
        if (viewModel.messageState == null) return
        AnalyticsTracker.sendQuintupleThirteen(
            action,
            getEnvTag(),
            subtitleProvider.value,
            viewModel.messageState.current()?.kind?.toString() ?: StringDecoder.decode(""),
            extraProvider.value,
        )
    }

    /**
     * A show action is reported once the content is ready, unless the activity is invalid.
     */
    override fun onContentReady() {
        if (isActivityInvalid(activity)) return
        reportAction(StringDecoder.decode("shwo"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing pending rotation messages stops showItem from running after the view is gone.
        progressHandler.removeCallbacksAndMessages(null)
    }

    /**
     * showDialog puts title, subtitle, type, storeId and startPayment under the keys the providers
     * read, then adds the dialog under its tag. If a dialog is already attached under that tag, it
     * is shown instead and keeps its earlier arguments.
     */
    object Launcher {
        fun showDialog(
            activity: FragmentActivity?,
            title: String,
            subtitle: String,
            startPayment: Boolean,
            type: String,
            storeId: Int
        ) {
            // Nothing is shown when the activity is invalid or in picture-in-picture mode.
            if (!isActivityInvalid(activity) && (activity == null || !PipUtils.isInPipMode(activity))) {
                val fm = activity!!.supportFragmentManager
                fm.beginTransaction().apply {
                    var dialogFragment = fm.findFragmentByTag(StringDecoder.decode("RroegimanpuWiooDSl")) as? SuperWinFragment
                    if (dialogFragment == null) {
                        dialogFragment = SuperWinFragment().apply {
                            arguments = Bundle().apply {
                                BundleUtils.putStrings("k_vied_yile", this, title, "reomorol_", subtitle)
                                putString(StringDecoder.decode("pmaerfgo_"), type)
                                putInt(StringDecoder.decode("reomytop_"), storeId)
                                putBoolean(StringDecoder.decode("rimnoa_odm"), startPayment)
                            }
                            onDismissCallback = null
                        }
                        add(dialogFragment, StringDecoder.decode("RroegimanpuWiooDSl"))
                    } else {
                        show(dialogFragment)
                        dialogFragment.onDismissCallback = null
                    }
                    // The commit goes through even after the activity has saved its state.
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
