/*
 * Bottom dialog that loads a task section for a live room and shows its items, two reward slots
 * and an action button. initViews finds the views that bindData and setupListeners then use, so it
 * has to run before them. setupListeners fetches on an IO coroutine tied to the view lifecycle,
 * then switches to the main thread to fill the adapter, call updateState and load the reward
 * images. updateState records the server count in state and sets the button's text, enabled flag
 * and the dimming of the content. trackEvent reads the fragment arguments lazily and reports one
 * analytics event.
 */
package app.live.ui

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import StringDecoder.StringDecoder
import app.adapter.ContentAdapter
import app.core3.Success
import app.ui14.BaseDialogFragment
import app.event2.EventBus
import app.image5.ImageLoader
import app.splash2.MultiListener
import app.live.ctrl.ValueBox as LiveValueBox
import app.live.rpc.MediaServiceHolder
import app.live.rpc.fetchTask
import log.api.Analytics
import app.live2.LiveSidebarUseType as UseType
import app.core4.ResourceHelper
import app.analytics4.EventBuilder
import app.analytics4.EventChain.setTwoEncoded
import app.ui12.ActivityHelper
import ui.DimenUtils.dpToPxInt
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveSidebarDialog : BaseDialogFragment() {
    /**
     * Holds the last count passed to updateState and stays -1 until a fetch succeeds with a
     * section.
     */
    @JvmField var state = -1

    companion object {
        /** The state a new sidebar starts in ([state]'s first value); LoadAnchorCoroutine reads it. */
        const val INITIAL_STATE = -1
    }
    /**
     * Read from the arguments on first use; if the arguments or the key are absent, calling
     * toString on null gives the text "null" rather than a null value.
     */
    @JvmField val liveIdProvider = lazy {
        arguments?.getString(StringDecoder.decode("live_id")).toString()
    }
    private val roomIdProvider = lazy {
        arguments?.getString(StringDecoder.decode("room_id")).toString()
    }
    /**
     * Precondition: the arguments must hold an AnchorInfo under this key, or the cast throws on
     * first read, and trackEvent triggers that read from initViews.
     */
    @JvmField val anchorInfoProvider = lazy {
        arguments?.getSerializable(StringDecoder.decode("ofnon_rwie")) as AnchorInfo
    }
    /**
     * Falls back to 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing
     * key.
     */
    private val sourceTypeProvider = lazy {
        arguments?.getInt(StringDecoder.decode("meoeytdp_")) ?: 0
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionButton: TextView
    private lateinit var leftAvatar: ImageView
    private lateinit var rightAvatar: ImageView
    private lateinit var leftCount: TextView
    private lateinit var rightCount: TextView
    private lateinit var rightBadge: TextView
    private lateinit var contentLayout: ConstraintLayout
    private lateinit var scanIcon: ImageView
    /**
     * Unsynchronised lazy, since every access in this class runs on the main thread.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        ContentAdapter()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        rootView?.apply {
            recyclerView = findViewById(R.id.ou9)
            actionButton = findViewById(R.id.ha5)
            leftAvatar = findViewById(R.id.o_c)
            leftCount = findViewById(R.id.hfv)
            rightAvatar = findViewById(R.id.odt)
            rightCount = findViewById(R.id.ht4)
            rightBadge = findViewById(R.id.ht8)
            scanIcon = findViewById(R.id.o_p)
            contentLayout = findViewById(R.id.djm)
        }
        // Checked after the view lookups; an invalid host activity closes the dialog before the
        // adapter is attached or the event is reported.
        if (ActivityHelper.isActivityInvalid(activity)) {
            dismiss()
            return
        }

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapterLazy.value

        trackEvent(StringDecoder.decode("shwo"))
    }

    override fun bindData() {
        actionButton.setOnClickListener(PayButtonClickListener(actionButton, this))

        adapterLazy.value.onItemClickListener = MultiListener(this, 4)
    }

    override fun setupListeners() {
        // The fetch runs off the main thread and is cancelled with the view lifecycle, so a result
        // that arrives after the view is destroyed is not applied.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            when (val result =
                MediaServiceHolder.service.fetchTask(
                    useType = UseType.LIVE_SIDEBAR_USE_TYPE_NEW_USER_PARTY_ROOM_TASK.value,
                    liveId = liveIdProvider.value
                )) {
                is Success<*> -> {
                    val data = (result.value as app.model5.StateBundle).section
                    // A successful response without a section posts a LiveValueBox event and
                    // closes the dialog; dismissAllowingStateLoss avoids an exception if the
                    // fragment state is already saved.
                    if (data == null) {
                        EventBus.post(LiveValueBox(4200, null))
                        dismissAllowingStateLoss()
                    } else {
                        // Views may only be changed on the main thread, so the UI updates switch
                        // there from the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            adapterLazy.value.setNewData(data.items)

                            updateState(data.count)

                            // getOrNull tolerates fewer than two flags; with one flag, reward2 is
                            // null, the right image gets a null url, rightCount shows "xnull" and
                            // the badge is hidden.
                            val reward1 = data.flags.getOrNull(0)
                            val reward2 = data.flags.getOrNull(1)

                            ImageLoader.loadImageWithDefaults(
                                context = requireActivity(),
                                imageView = leftAvatar,
                                url = reward1?.target?.receiver
                            )
                            leftCount.text = "x${reward1?.target?.kind}"

                            ImageLoader.loadImageWithDefaults(
                                context = requireActivity(),
                                imageView = rightAvatar,
                                url = reward2?.target?.receiver
                            )
                            rightCount.text = "x${reward2?.target?.kind}"

                            rightBadge.setVisibleOrGone(reward2?.active == true)
                        }
                    }
                }
                // A failed fetch leaves the dialog as it is.
                else -> {}
            }
        }
    }

    override fun getWidth(): Int = dpToPxInt(500)

    override fun getHeight(): Int = -1

    /**
     * Examples: count 0 gives text jif, alpha 0.5 and a disabled button; count 2 gives text jps,
     * shows the scan icon and dims the content to 0.4; any other count, such as 1, gives jif with
     * the button enabled at full alpha.
     */
    fun updateState(count: Int) {
        state = count
        actionButton.text =
            ResourceHelper.getString(if (count == 2) R.string.jps else R.string.jif)
        actionButton.alpha = if (count == 0) 0.5f else 1f
        actionButton.isEnabled = count != 0
        scanIcon.setVisibleOrGone(count == 2)
        contentLayout.alpha = if (count == 2) 0.4f else 1.0f
    }

    /**
     * Builds one analytics event from type, task and the four argument values, added as three key
     * pairs through setTwoEncoded, then hands it to Analytics.report.
     */
    fun trackEvent(type: String, task: String = StringDecoder.decode("")) {
        val roomId = roomIdProvider.value
        // A null anchorUid is replaced, so its pair always gets a string value.
        val anchorUid = anchorInfoProvider.value.anchorUid ?: StringDecoder.decode("")
        val liveId = liveIdProvider.value
        val sourceType = sourceTypeProvider.value.toString()

        val event = EventBuilder(StringDecoder.decode("n_grea_psest_wekua"))
        setTwoEncoded("tyep", event, type, "taks", task)
        setTwoEncoded("room_id", event, roomId, "tiudrtea_g", anchorUid)
        setTwoEncoded("live_id", event, liveId, "meoeytdp_", sourceType)
        Analytics.report(event, false, 3)
    }
}
