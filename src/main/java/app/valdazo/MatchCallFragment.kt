/*
 * Shows a match-waiting overlay that starts a call once a view model delivers a matched anchor,
 * and closes itself when a message arrives instead. bindViews reads the event scene argument, gets
 * two view models and observes their LiveData. Meet-match data starts a meet-match call,
 * random-match data starts either a fake video call or a placed call, and any message closes the
 * overlay. show() raises the shared visible flag, runs the pulse animator, restarts two coroutine
 * jobs and loads the current user's avatar, and cancelJobs() undoes the flag and jobs. The static
 * closeFragment hides the host's overlay according to the parent fragment's type.
 */
package app.valdazo

import StringDecoder.StringDecoder
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call4.CallStarter
import app.call4.placeCall
import app.call4.startMeetMatchCall
import app.chat.filter.BaseFragment
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils
import app.event2.EventBus
import app.game.web.ExperienceActivity
import app.image5.ImageLoader
import app.match.AnimationUpdateListener
import app.photowall.HomeFragment
import app.photowall.PhotoWallFragment
import app.calltask.SessionConfig as SessionTracker
import app.settings4.CallScene
import app.upload4.AnchorDataHolder
import app.upload4.ContactsRepository
import app.user3.UserManager
import app.util7.ChildFragmentLoader
import ui.DimensionUtil.dpToPx
import util.isViewVisible
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchAnchorData
import com.prirerex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.eu
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchCallFragment : BaseFragment() {
    /**
     * Kotlin's lazy caches whatever the first read returns, including null, so these views must
     * not be read before rootView is inflated.
     */
    val rootLayout: ConstraintLayout? by lazy {
        rootView?.findViewById(R.id.dsj)
    }
    private val iconView: ImageView? by lazy {
        rootView?.findViewById(R.id.ohs)
    }
    /**
     * Animates from 20dp down to 0 over 200 ms, starting from the same 20dp offset that
     * closeFragment puts on the root layout.
     */
    val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(dpToPx(20f), 0f).setDuration(200)

    /**
     * Assigned in bindViews, so the observers and anything else reading these must run after it.
     */
    lateinit var matchViewModel: ContactsRepository
    lateinit var randomViewModel: AnchorDataHolder
    val svgaView: SVGAImageView? by lazy {
        rootView?.findViewById<SVGAImageView>(R.id.h4v)
    }
    private val avatarView: ImageView? by lazy {
        rootView?.findViewById<ImageView>(R.id.o7r)
    }
    /**
     * Read from the arguments in bindViews and again in show, so each show picks up the current
     * arguments.
     */
    @JvmField var eventScene: EventScene? = null
    /**
     * Kept so show can cancel the previous job before launching a new one, leaving at most one of
     * each running.
     */
    private var animJob1: Job? = null
    private var refreshJob: Job? = null

    override fun getLayoutId(): Int = R.layout.s4x

    override fun bindViews() {
        eventScene =
            arguments?.getSerializable(StringDecoder.decode("paSneyec")) as EventScene?
        matchViewModel =
            ViewModelProvider(this).get(ContactsRepository::class.java)
        randomViewModel =
            ViewModelProvider(this).get(AnchorDataHolder::class.java)
        // Bound to the fragment's own lifecycle, so delivery stops once the fragment is destroyed.
        matchViewModel.matchData.observe(this, Observer<MeetMatchAnchorData> { data ->
            SessionTracker.update(
                StringDecoder.decode("mcthem_eat"))
            val activity = requireActivity()
            val uid = data.target_uid
            val result = eventScene
            startMeetMatchCall(
                activity,
                uid,
                result,
                CallScene.MeetMatch,
                StateListener(this),
                bundleExtra = arguments?.getString(StringDecoder.decode("agnhTrcao")) ?: ""
            )
        })
        // An empty message skips the toast, but the fragment is closed in both cases.
        matchViewModel.toastLiveData.observe(this, Observer<String> { toast ->
            if (toast.isNotEmpty()) {
                ToastHelper.showText(toast)
            }
            closeFragment(this)
        })
        // If the fragment has no activity, the data is dropped and no call starts.
        randomViewModel.anchorData.observe(this, Observer<RandomMatchAnchorData> { data ->
            activity?.let { activity ->
                SessionTracker.update(
                    StringDecoder.decode("ramdnomhc_at")
                )
                val stateAdapter = StateListenerAlt(this)
                // A fake call plays a video. A missing URL becomes an empty string, and a
                // non-positive duration becomes 30: a duration of 0 gives 30, and 45 stays 45.
                if (data.isFakeCall) {
                    CallStarter.startCall(
                        activity,
                        data.target_uid,
                        stateAdapter,
                        data.fakeVideoUrl ?: "",
                        true,
                        if (data.fakeVideoDuration > 0) data.fakeVideoDuration else 30
                    )
                } else {
                    // isExperienceCall is true only when the scene read from the arguments is
                    // ExperienceCall.
                    placeCall(
                        activity, data.target_uid, randomCallScene = CallScene.MeetMatch,
                        state = stateAdapter, eventScene = eventScene,
                        isExperienceCall = eventScene == EventScene.ExperienceCall
                    )
                }
            }
        })
        // Each start waits 50 ms before the 200 ms animation runs.
        pulseAnimator.startDelay = 50
        // Load the SVGA animations a little after the views are bound
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the fragment is destroyed within these 2000 ms the
            // loads never happen.
            delay(2000)
            rootView?.findViewById<SVGAImageView>(R.id.h88)
                ?.let { SVGAParser(context).h1(StringDecoder.decode("amangittiecaeamm.mo_p_nscnat_vsh/_"), eu(it)) }
            svgaView?.let { SVGAParser(context).h1(StringDecoder.decode("ammaimhg_caacatma/ssvn_t_sin.rn"), eu(it)) }
        }
    }

    override fun setListeners() {
        rootLayout?.setOnClickListener(EmptyClickListener())
        // The non-null assertion runs only after the safe call found iconView non-null, and the
        // lazy value cannot change afterward.
        iconView?.setOnClickListener(ViewDebounceClickListener(iconView!!, this))
        pulseAnimator.addUpdateListener(AnimationUpdateListener(this, 1))
    }

    override fun enableBottomDraw() {
    }

    override fun observeData() {
    }

    /**
     * Counterpart to show: it clears the shared flag and stops both jobs, but it does not stop the
     * pulse animator.
     */
    fun cancelJobs() {
        MatchCallFragment.visible = false
        animJob1?.cancel()
        refreshJob?.cancel()
    }

    fun show() {
        // Mirrors the ToggleState(false) that closeFragment posts.
        EventBus.post(ToggleState(true))
        MatchCallFragment.visible = true
        eventScene =
            arguments?.getSerializable(StringDecoder.decode("paSneyec")) as EventScene?
        svgaView?.mq()
        // The isRunning check keeps a repeated show from restarting the pulse mid-run.
        if (!pulseAnimator.isRunning) {
            pulseAnimator.start()
        }

        // Jobs launch only while attached to an activity, and each old job is cancelled first so
        // repeated show calls don't stack coroutines.
        activity?.let {
            animJob1?.cancel()
            animJob1 = lifecycleScope.launch {
                (PromptLoadJob(this@MatchCallFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
            refreshJob?.cancel()
            refreshJob = lifecycleScope.launch {
                (DelayedToastCoroutine(this@MatchCallFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
        }

        (UserManager.currentUser)?.let { user ->
            context?.let { context ->
                avatarView?.let { imageView ->
                    ImageLoader.loadWithPlaceholder(
                        context,
                        imageView,
                        user.avatarUrl,
                        dpToPx(1f)
                    )
                }
            }
        }
    }

    /**
     * One flag shared by every instance. It is set in show and cleared only in cancelJobs, not in
     * closeFragment.
     */
    companion object {
        @JvmField
        var visible = false

        @JvmStatic
        fun closeFragment(fragment: MatchCallFragment) {
            EventBus.post(ToggleState(false))
            // Restores the 20dp offset so the next pulse slides in from the same place.
            fragment.rootLayout?.translationY = dpToPx(20f)
            // Only these three parent types are handled, and any other parent, or none, skips
            // straight to the activity check.
            when (val parent = fragment.parentFragment) {
                is SettingsController -> {
                    if (parent.toggleView?.visibility == View.VISIBLE) {
                        parent.setToggleVisible(false)
                        // The loader flag is reset only when the toggle was actually visible.
                        ChildFragmentLoader.isLoaded = false
                    }
                }

                is PhotoWallFragment -> {
                    if (parent.contentContainer?.visibility == View.VISIBLE) {
                        parent.switchResultView(false)
                    }
                }

                is HomeFragment -> {
                    val overlay = parent.overlayContainer
                    // A visible overlay is hidden with the ExperienceCall scene. Otherwise the
                    // lazily created overlay view is shown, and reading .value creates it if
                    // needed.
                    if (overlay != null && overlay.isViewVisible()) {
                        parent.setOverlayVisible(false, EventScene.ExperienceCall)
                    } else {
                        ViewUtils.show(parent.overlayViewLazy.value)
                    }
                }
            }

            // Without an activity, the method returns after the overlay handling.
            val activity = fragment.activity ?: return
            if (activity is ExperienceActivity) {
                activity.finish()
            }
        }
    }
}
