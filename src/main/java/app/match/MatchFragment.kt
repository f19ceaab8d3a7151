/*
 * Runs a three-step match screen: an intro page with a rising counter, a short progress page, and
 * a card pager of users that moves forward one card at a time. Page changes go through switchTab,
 * which sets currentPage, updates visibility and starts that page's animation. On the cards page,
 * advance moves the pager and restarts a progress timer, and a natural end of that timer calls
 * advance again. Skip and follow taps, the next button, call-end and scroll-next events all lead
 * to advance. Each ViewModel reload starts two coroutines that fetch data, and LiveData observers
 * push the results into the views.
 */
package app.match

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.CallEventLogger
import app.analytics2.EventPage
import app.analytics2.EventSource
import app.analytics2.EventTab
import app.event2.BindEventBus
import app.chat.filter.BaseFragment
import app.chat.message.ScrollNextEvent
import model.pair.TabResumedEvent
import app.contacts.list.FetchRequest
import app.contacts.list.UserGridAdapter
import app.message2.AnalyticsTracker
import app.model.data.CallEndEvent
import StringDecoder.StringDecoder
import app.upload4.UserListViewModel
import app.upload4.loadUser
import app.upload4.loadUsers
import app.user3.UserManager
import app.core4.CodeMatcher
import app.core4.Logger
import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The annotation ties the class to the event bus, so the three Subscribe methods below receive
 * events on the main thread.
 */
@BindEventBus
class MatchFragment : BaseFragment() {
    private lateinit var page0View: View
    private lateinit var page1View: View
    private lateinit var cardList: RecyclerView
    lateinit var cardPager: ViewPager2
    private var matchAdapter: FetchRequest? = null
    @JvmField var pagerAdapter: UserGridAdapter? = null
    lateinit var viewModel: UserListViewModel
    private lateinit var nextButton: TextView
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var countText: TextView
    /**
     * Holds 0 for the intro page, 1 for the progress page and 2 for the cards; switchTab is the
     * only place that changes it.
     */
    private var currentPage = 0
    private lateinit var waveView: SVGAImageView
    private lateinit var progressStart: ProgressBar
    private lateinit var progressBar: ProgressBar
    private var iconView: ImageView? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Used for two jobs: the intro counter from startCountdown and the page-1 progress run from
     * switchTab(1); whichever started last is stored here.
     */
    @JvmField var countdownAnimator: ValueAnimator? = null

    override fun getLayoutId() = R.layout.s8w

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
    }

    override fun bindListeners() {
        viewModel.liveData.observe(this) {
            // Shows how many items are in picsOnEarth; a null value or list leaves the text null.
            subtitleText.text = it?.picsOnEarth?.size?.toString()
        }
        nextButton.setOnClickListener {
            when (currentPage) {
                0 -> {
                    switchTab(1)
                }
                1 -> { // Success
                    switchTab(2)
                }
                2 -> { // Cards
                    advance()
                }
            }
        }

        // Empty lists are dropped, so a reload that returns nothing keeps the cards already shown.
        viewModel.users.observe(this) {
            if (it.isEmpty()) return@observe
            pagerAdapter?.useNewUser(it)
            pagerAdapter?.updateUsers2(it)
        }
        // Both bars follow the same value; the animator runs from 0 to progressBar.max, as set in
        // initViews and animateProgress.
        progressAnimator?.addUpdateListener {
            val value = it.getAnimatedValue() as Int
            progressStart.progress = value
            progressBar.progress = value
        }
        progressAnimator?.removeAllListeners()
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // ValueAnimator also reports end after cancel(); onDestroy removes this listener
            // before it cancels, so this runs on a natural finish.
            override fun onAnimationEnd(animation: Animator) {
                if (callEnded) {
                    advance()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        cardPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })


        switchTab(0)
    }


    lateinit var successView: SVGAImageView
    private lateinit var emptyView: View
    @JvmField var followJob: Job? = null

    @Volatile
    @JvmField var pendingAdvance = false

    // Nothing in the tree sets this: no call holds the cards, so they advance.
    private var callEnded = true

    override fun initViews() {
        val rootView = contentView ?: return
        page0View = rootView.findViewById(R.id.dnx)
        page1View = rootView.findViewById(R.id.dn0)
        cardList = rootView.findViewById(R.id.ols)
        countText = rootView.findViewById<TextView>(R.id.hsr)
        rootView.findViewById<TextView>(R.id.hoj)
        nextButton = rootView.findViewById<TextView>(R.id.hwr)
        waveView = rootView.findViewById<SVGAImageView>(R.id.h8_)
        subtitleText = rootView.findViewById<TextView>(R.id.hwl)
        titleText = rootView.findViewById<TextView>(R.id.hwj)
        rootView.findViewById<TextView>(R.id.hwe)
        cardPager = rootView.findViewById(R.id.m5w)
        emptyView = rootView.findViewById(R.id.dnv)
        progressStart = rootView.findViewById(R.id.oon)
        progressBar = rootView.findViewById(R.id.oog)
        successView = rootView.findViewById(R.id.h8a)
        iconView = rootView.findViewById(R.id.o6_)
        val Monitor = context
        if (Monitor != null) {
            matchAdapter = FetchRequest(Monitor)
            pagerAdapter = UserGridAdapter(Monitor, { tag, position ->
                if (tag == "skip") {
                    AnalyticsTracker.sendPairThree(
                        StringDecoder.decode("skpi"),
                        UserManager.getUserInfo()?.role ?: StringDecoder.decode("usre")
                    )
                    followJob?.cancel()
                    advance()
                } else if (tag == "follow") {
                    followJob?.cancel()
                    // After 600 ms the pager advances, and advance restarts the timer at 12
                    // seconds. The 5-second run started below covers only that short wait.
                    followJob = lifecycle.coroutineScope.launch {
                        delay(600L)
                        advance()
                    }
                    animateProgress(5)
                }
            })

            cardList.apply {
                setHasFixedSize(true)
                itemAnimator = null
                // Keeps up to 8 off-screen items and 8 recycled views of view type 0, so items are
                // rebound less often while scrolling.
                setItemViewCacheSize(8)
                recycledViewPool.setMaxRecycledViews(0, 8)
                adapter = matchAdapter
            }
            cardPager.apply {
                adapter = pagerAdapter
                // Swiping is off, so the pager moves only when advance calls setCurrentItem.
                setUserInputEnabled(false)
            }
        }

        progressAnimator =
            ValueAnimator.ofInt(0, progressBar.max)

        // --- Initialization Logic ---
        updateTabVisibility(currentPage)
        // The counter starts between the two loads and does not wait for either load to finish.
        viewModel.let {
            it.viewModelScope.launch { it.loadUser() }
            startCountdown()
            it.viewModelScope.launch { it.loadUsers() }
        }
        if (CodeMatcher.matches(56)) {
            iconView?.setImageResource(R.mipmap.sxd)
        }
    }

    override fun onPageHidden() {

    }

    override fun onPagePause() {
        super.onPagePause()
        // The timer is paused, not cancelled, so onPageResume can continue it from the same point.
        progressAnimator?.pause()
    }

    /**
     * time is in seconds. For example, 12 gives a duration of 12000 ms. Both bars are set to max
     * first, and the animator's first frame pulls them back toward 0 as it counts up.
     */
    fun animateProgress(time: Long) {
        progressAnimator?.setIntValues(0, progressBar.max)
        progressStart.progress = progressBar.max
        progressBar.progress = progressBar.max
        progressAnimator?.duration = time * 1000
        progressAnimator?.start()
    }

    override fun onPageResume() {
        super.onPageResume()
        when (currentPage) {
            0 -> {
                AnalyticsTracker.sendPairFive(
                    StringDecoder.decode("shwo"),
                    UserManager.getUserInfo()?.role ?: StringDecoder.decode("usre")
                )
            }

            2 -> {
                AnalyticsTracker.sendPairThree(
                    StringDecoder.decode("shwo"),
                    UserManager.getUserInfo()?.role ?: StringDecoder.decode("usre")
                )
            }
        }
        // A pending advance replaces the resume. advance restarts the timer, so the paused run and
        // the page log are skipped.
        if (pendingAdvance) {
            advance()
            return
        }
        progressAnimator?.resume()
        CallEventLogger.logLiteEvent(
            EventPage.MATCH_WALL.value,
            EventTab.PHOTO_TAB.value, EventSource.MATCH_WALL.value, StringDecoder.decode("")
        )
    }

    /**
     * Page 0 Counter Loop
     */
    private fun startCountdown() {
        // Counts from 10 up to a random target between 3108 and 5719 over 3 seconds. When it ends,
        // counterLoop takes over.
        countdownAnimator = ValueAnimator.ofInt(10, (3108..5719).random())
        countdownAnimator?.addUpdateListener {
            countText.text = (it.animatedValue as Int).toString()
        }
        countdownAnimator?.duration = 3000
        countdownAnimator?.start()
        countdownAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    counterLoop()
                }

            }

        })
    }

    private suspend fun counterLoop() {
        try {
            // The loop only runs on the intro page. It checks the page again after each step, so
            // it stops within one 2-second step after the page changes.
            if (currentPage != 0) return
            delay(2000L)
            while (true) {
                countText.apply {
                    // Adds a random value from -21 to 21 to the number on screen. For example,
                    // 4200 might become 4187. If the text cannot be read as an Int, the exception
                    // ends the loop in the catch below.
                    text = (text.toString().toInt() + (-21..21).random()).toString()
                }

                if (currentPage != 0) break
                delay(2000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Switch between Page 0, 1, and 2
     */
    fun switchTab(index: Int) {
        // Selecting the page already shown does nothing, so no animation is started twice.
        if (currentPage == index) return
        currentPage = index
        updateTabVisibility(index)
        when (currentPage) {
            0 -> { // Start
                // startCountdown runs only if a counter animator already exists; with a null field
                // this branch starts nothing.
                countdownAnimator?.apply {
                    removeAllListeners()
                    removeAllUpdateListeners()
                    startCountdown()
                }
            }

            1 -> { // Success
                waveView.startAnimation()
                // Fills progressBar from 10 up to a random value between 431 and 612 over 3
                // seconds. When it ends, it moves to the cards through switchTab(2).
                countdownAnimator = ValueAnimator.ofInt(10, (431..612).random())
                countdownAnimator?.addUpdateListener {
                    progressBar.progress = it.animatedValue as Int
                }
                countdownAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        switchTab(2)
                    }

                })
                countdownAnimator?.duration = 3000
                countdownAnimator?.start()
            }

            2 -> { // Cards
                successView.visibility = View.VISIBLE
                successView.startAnimation()
                AnalyticsTracker.sendPairThree(
                    StringDecoder.decode("shwo"),
                    UserManager.getUserInfo()?.role ?: StringDecoder.decode("usre")
                )
            }
        }
    }

    private fun updateTabVisibility(index: Int) {
        // Any index other than 0, 1 or 2 hides every page. On the cards page, the pager and
        // emptyView are shown together.
        page0View.visibility = if (index == 0) View.VISIBLE else View.GONE
        page1View.visibility = if (index == 1) View.VISIBLE else View.GONE
        val isCards = index == 2
        cardPager.visibility = if (isCards) View.VISIBLE else View.GONE
        emptyView.visibility = if (isCards) View.VISIBLE else View.GONE
    }

    private fun advance() {
        pagerAdapter?.let {
            // With no users, advance returns before the timer restarts, so the automatic advance
            // chain stops.
            if (it.users.size == 0) return
        }
        pagerAdapter?.let {
            // Moves one card forward. On the last card, it only writes a log entry and the pager
            // stays where it is, but the timer below still restarts.
            if (cardPager.currentItem < it.users.size - 1) {
                cardPager.setCurrentItem(cardPager.currentItem + 1)
            } else {
                Logger.log(
                    StringDecoder.decode("FhtFkgteneaaarMmc"),
                    StringDecoder.decode("ndrm o ateoa")
                )
            }
        }
        animateProgress(12)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEndEvent(event: CallEndEvent) {
        if (callEnded) {
            progressAnimator?.apply {
                // Advances only when the timer is fully idle. While it is running or paused, its
                // own end will call advance, and advancing here too would skip a card.
                if (!isRunning && !isStarted && !isPaused) {
                    advance()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Update listeners are removed as well, so the cancelled animator no longer writes to the
        // progress bars.
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedEvent(event: TabResumedEvent) {
        if (event.tab == R.string.qt3) {
            Logger.log(
                StringDecoder.decode("FhtFkgteneaaarMmc"),
                StringDecoder.decode("ra nhatterteaftMumDhioseCc=") + pagerAdapter?.users?.size
            )
            // A reload happens only when there are no cards to show. It uses the same load,
            // counter and load order as initViews.
            if (pagerAdapter == null || pagerAdapter!!.users.size <= 0) {

                viewModel.let {
                    it.viewModelScope.launch { it.loadUser() }
                    startCountdown()
                    it.viewModelScope.launch { it.loadUsers() }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollNextEvent(event: ScrollNextEvent) {
        // Moves to the next card in the same way as a skip tap, but does not cancel a pending
        // follow job.
        advance()
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
