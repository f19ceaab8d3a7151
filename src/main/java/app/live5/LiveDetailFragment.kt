/*
 * Shows a live room's cover, avatar, titles, room id and, when present, a weekly income report.
 * The room data is taken from a parent RoomBottomSheet when there is one. Otherwise it is fetched
 * as a live card through LiveApiService, and the load runs in a CacheIndex view model's scope.
 * Either way the data lands in info, and bindDetail copies it into the views found in bindViews;
 * bindDetail does nothing until those views exist. Taps copy the room id, open the live room, or
 * post an EventBus event with the host's uid. newInstance passes the room id and the cover flag in
 * the arguments, and both are read lazily.
 */
package app.live5

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils
import app.dialog.internal.DialogPresenter
import app.dialog5.RoomBottomSheet
import app.event2.EventBus
import app.image5.ImageLoader
import live.audit.LiveRoomActions
import app.live.ctrl.ValueBox
import app.live.api.LiveApiService
import api.gson.ServiceFactory
import app.live.model2.RoomDetail
import app.media5.AppUtils
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.ticket.observer.CacheIndex
import app.ui12.ViewAndNetUtil
import app.ui14.BaseFragment
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineStart

/**
 * 直播详情，获取直播间信息
 * */
class LiveDetailFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys must match the ones read by the hideCover and liveId properties below.
         */
        fun newInstance(liveId: String, hideCover: Boolean): LiveDetailFragment {
            return LiveDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode("k_vied_yile"), liveId)
                    putBoolean(StringDecoder.decode("kws_yiore_en"), hideCover)
                }
            }
        }
    }

    /**
     * With no arguments this is false, so the cover stays visible.
     */
    private val hideCover by lazy {
        arguments?.getBoolean(StringDecoder.decode("kws_yiore_en"), false) ?: false
    }
    private val liveId by lazy {
        arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("")
    }

    /**
     * Null until setupListeners fills it from the parent or from a successful fetch. It stays null
     * after a failed fetch.
     */
    private var info: RoomDetail? = null

    /**
     * Assigned in bindViews. bindDetail checks only avatar to decide whether all of them are
     * ready.
     */
    private lateinit var cover: ImageView
    private lateinit var avatar: ImageView
    private lateinit var copyText: TextView
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var authorText: TextView
    private lateinit var infoLayout: ConstraintLayout
    private lateinit var countText: TextView
    private lateinit var likesText: TextView
    private lateinit var viewsText: TextView
    private lateinit var repliesText: TextView
    private lateinit var dateText: TextView
    private lateinit var bodyText: TextView

    override fun getLayoutId(): Int
        = R.layout.s4w

    override fun initPresenter() {
    }

    override fun bindViews() {
        val root = rootView!!
        cover = root.findViewById(R.id.od9)
        copyText = root.findViewById(R.id.hs2)
        avatar = root.findViewById(R.id.oh7)
        titleText = root.findViewById(R.id.hsp)
        subtitleText = root.findViewById(R.id.hoh)
        authorText = root.findViewById(R.id.hwo)
        infoLayout = root.findViewById(R.id.dun)
        countText = root.findViewById(R.id.hnq)
        likesText = root.findViewById(R.id.hnx)
        viewsText = root.findViewById(R.id.hi8)
        repliesText = root.findViewById(R.id.hq_)
        dateText = root.findViewById(R.id.hno)
        bodyText = root.findViewById(R.id.hqq)
        root.findViewById<TextView>(R.id.hjh)
        root.findViewById<TextView>(R.id.hve)

        // Passing true for hideCover removes the cover from the layout rather than just making it
        // invisible.
        ViewAndNetUtil.setVisibleOrGone(cover, !hideCover)
    }


    override fun loadData() {
        // Copies the displayed room id as plain text with no label, and only when bindDetail has
        // set a non-empty value.
        ClickUtils.setDebouncedClick(copyText) {
            val text = copyText.text
            if (!text.isNullOrEmpty()) {
                val context = hostActivity
                val clipboard =
                    context!!.getSystemService(StringDecoder.decode("cdlpaoirb")) as ClipboardManager
                val clip = ClipData.newPlainText(null, text)
                clipboard.setPrimaryClip(clip)
                ToastHelper.show(AppResources.getString(R.string.qd5))
            }
        }
        // Ignored when the fragment is not attached to an activity. Otherwise the live room for
        // liveId opens through LiveRoomActions.
        ClickUtils.setDebouncedClick(cover) {
            activity?.let {
                ServiceLocator.get<LiveRoomActions>()!!.openLive(it, liveId)
            }
        }
        ClickUtils.setDebouncedClick(avatar) {
            // Before info or its profile is available, the event carries the decoded fallback
            // instead of a uid.
            val id = info?.profile?.uid ?: StringDecoder.decode("")
            EventBus.post(
                ValueBox(
                    4110,
                    id
                )
            )
        }

    }

    override fun setupListeners() {
        // Use the room info of the hosting sheet if it has one, else fetch it
        info = (parentFragment as? RoomBottomSheet)?.roomInfo
        if (info != null) {
            bindDetail()
        } else {
            // Scoped to this fragment, so the load lives as long as this fragment's view model
            // rather than its view.
            val viewModel = ViewModelProvider(this)[CacheIndex::class.java]
            val dca = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService::class.java, true, true).getLiveCard(liveId))
            dca.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            // The fragment itself is the lifecycle owner, so results arriving after it is
            // destroyed are not delivered.
            dca.successEvents.observe(this) {
                info = it
                bindDetail()
            }
            // Errors are only logged. info stays null, and the views keep their layout defaults.
            dca.errorEvents.observe(this) {
                val errorLogger = Logger.ErrorLogger
                val tag = StringDecoder.decode("PmFargRetlyaPtmifrnooeor")
                errorLogger.log(
                    tag,
                    "${StringDecoder.decode("omnsres regrEao=")}${it.message},oec=d${it.tag}"
                )
            }
            DialogPresenter.completeFlow(dca)

        }


    }


    private fun bindDetail() {
        // Called before bindViews, this returns without touching views. info keeps the data, so a
        // later call can still show it.
        if (!::avatar.isInitialized) return
        if (info != null) {
            val profile = info!!.profile
            // A missing profile leaves the avatar and the text fields as they were.
            if (profile != null) {
                ImageLoader.loadTransformed(
                    appContext!!, avatar, profile.cover, 12f, R.mipmap.st5
                )
                titleText.text = profile.title
                subtitleText.text = profile.announcement
                copyText.text = profile.liveRoomId
                authorText.text = profile.themeName
            }
        }

        // This is also null when info is null, so the report block is hidden until data arrives.
        val report = info?.incomeReport
        if (report == null) {
            ViewUtils.hide(infoLayout)
        } else {
            ViewUtils.show(infoLayout)

            // A null weekDate is replaced by the decoded fallback before it is inserted into
            // R.string.jb6.
            countText.text =
                AppResources.getFormattedString(R.string.jb6, report.weekDate ?: StringDecoder.decode(""))
            likesText.text = report.partyBeans.toString()
            viewsText.text = report.myCommission.toString()
            repliesText.text = report.validDays.toString()
            dateText.text = report.formatPartyTime()
            bodyText.text = report.weeklyCommissionRate ?: StringDecoder.decode("")
        }
    }
}
