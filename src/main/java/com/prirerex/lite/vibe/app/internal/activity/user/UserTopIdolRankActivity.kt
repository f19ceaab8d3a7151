/*
 * Shows a four-column grid of idol rank entries for the user id passed in the launching intent,
 * and loads one page of ranking data when the view is ready. initComponents stores that id,
 * onAfterContent binds the views and attaches the adapter, and onViewReady calls loadRank.
 * IdolRankDataBinder receives each successful result along with this activity. The lateinit views
 * must be assigned before onBeforeContent sets click handlers on them.
 */
package com.prirerex.lite.vibe.app.internal.activity.user

import app.user3.UserManager
import app.contacts.list.TopIdolRankAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import app.prinolia.IdolFinishAction
import app.prinolia.IdolRankDataBinder
import app.prinolia.IdolRankPopupMenu
import app.prinolia.IdolTabSwitch
import app.splash2.MultiListener
import requests.RequestLauncher
import app.ui12.ViewAndNetUtil
import app.core4.AppResources
import app.core4.ClickUtils
import app.banner3.RankViewModel2
import app.banner3.requestRanking

class UserTopIdolRankActivity : BaseActivity() {


    private lateinit var titleText: TextView
    private lateinit var backButton: ImageView
    lateinit var rulesText: TextView
    private lateinit var headerImage: ImageView
    lateinit var countText: TextView
    lateinit var subtitleText: TextView
    lateinit var rankList: RecyclerView

    /**
     * Cancelled in onDestroy if set, so a pending request does not outlive the activity.
     */
    var requestJob: Job? = null
    /**
     * Created on first getAdapter call and reused afterwards; the lazy mode has no locking, so
     * access it from the main thread only.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { TopIdolRankAdapter(this) }
    val viewModel: RankViewModel2 by viewModels()
    var loading = false
    /**
     * Both start at 0 and are passed unchanged by the first loadRank call.
     */
    var page = 0
    var pageSize = 0

    private var sourceId = StringDecoder.decode("")


    override fun getLayoutId(): Int {
        return R.layout.mb3
    }

    override fun onBeforeContent() {
        ClickUtils.setOnClick(backButton, IdolFinishAction(this))
        ClickUtils.setOnClick(headerImage, IdolRankPopupMenu(this))
        ClickUtils.setOnClick(rulesText, IdolTabSwitch(this))
    }

    override fun initComponents() {
        val intent = intent
        // Kotlin's toString on a null value gives the text "null", so a missing extra becomes that
        // string instead of null.
        sourceId = intent?.getStringExtra(StringDecoder.decode("tdagUtrie")).toString()

    }


    override fun onAfterContent() {
        val root = rootView
        titleText = root.findViewById<TextView>(R.id.hkw)
        headerImage = root.findViewById<ImageView>(R.id.o39)
        backButton = root.findViewById<ImageView>(R.id.o5c)
        rulesText = root.findViewById<TextView>(R.id.hhx)
        countText = root.findViewById<TextView>(R.id.hf8)
        rankList = root.findViewById<RecyclerView>(R.id.ou4)
        subtitleText = root.findViewById<TextView>(R.id.h96)
        val  contentLayout = root.findViewById<ConstraintLayout>(R.id.hdq)
        val shade = root.findViewById<ImageView>(R.id.dhh)

        titleText.text = AppResources.getString(R.string.jrg)
        // The header image is shown only when the ranked user is the current user; otherwise it is
        // gone.
        ViewAndNetUtil.setVisibleOrGone(headerImage, sourceId == UserManager.getUid())

        val layoutManager = GridLayoutManager(this, 4)
        rankList.layoutManager = layoutManager
        rankList.adapter = getAdapter()

        getAdapter().onItemClickListener = MultiListener(this, 1)

    }

    override fun onViewReady() {
        loadRank(page, pageSize)
    }

    /**
     * The success subscription is attached before launch, and the binder gets the same pageSize
     * that was requested.
     */
    fun loadRank(page: Int, pageSize: Int) {

        val totalResult = viewModel.requestRanking(StringDecoder.decode("to_odpli"), sourceId, page = page, pageSize = pageSize)
        totalResult.successEvents.subscribe(null, IdolRankDataBinder(this, pageSize))
        RequestLauncher.launch(totalResult)

    }

    fun getAdapter(): TopIdolRankAdapter {
        return adapterLazy.value
    }


    override fun onDestroy() {
        super.onDestroy()
        requestJob?.cancel(null)
    }

    override fun getBackgroundDrawable(): Int {
        return R.drawable.b0j
    }
}
