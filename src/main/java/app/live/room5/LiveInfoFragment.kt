/*
 * Shows a live room's member ranking page. The page has a list of ranked members under a header
 * with an icon, a description and a member count, plus a panel with the viewing user's own rank,
 * name, avatar, score and member icon. newInstance stores the room id and type in the arguments,
 * and initPresenter reads them back. bindViews finds the views, builds the adapter and header,
 * then starts one ranking request, and its success result fills every view. The request reads
 * liveId and type when bindViews runs, so initPresenter has to set them first.
 */
package app.live.room5

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.api.LiveApiService
import app.ui14.BaseFragment
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import app.media5.FlowUtils as CommonUtils
import app.core4.AppResources
import app.dialog.internal.DialogPresenter
import app.dialog.internal.ViewUtils as ViewExt
import app.dispatch3.BundleUtils as BundleHelper
import app.ui9.FansAdapter
import app.image5.ImageLoader
import api.gson.ServiceFactory
import app.live.model2.RoomSummary
import app.ui12.ViewAndNetUtil
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import viewmodel.InfoViewModel
import app.util.value.ValueWrapper

class LiveInfoFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var contentLayout: ConstraintLayout
    private lateinit var avatarView: AvatarImageView
    private lateinit var nameView: TextView
    private lateinit var rankView: TextView
    private lateinit var tagView: TextView
    private lateinit var titleView: TextView
    private lateinit var countView: TextView
    private lateinit var headerImage: ImageView
    private lateinit var emptyView: TextView
    /**
     * Holds the last non-null result from the ranking request. It is written only inside the
     * success observer and read through summary.
     */
    private var response: RoomSummary? = null

    /** The room summary this page loaded; null until it loads. */
    val summary: RoomSummary? get() = response

    private lateinit var adapter: FansAdapter
    private lateinit var memberIconView: ImageView

    /**
     * These are the room id and ranking type sent with the ranking request. Both are replaced from
     * the fragment arguments in initPresenter.
     */
    private var liveId: String = StringDecoder.decode("")
    private var type: String = StringDecoder.decode("")

    override fun getLayoutId(): Int = R.layout.s4b

    override fun initPresenter() {
        liveId = (arguments?.getString(StringDecoder.decode("live_id"), StringDecoder.decode(""))).toString()
        type = (arguments?.getString(StringDecoder.decode("tyep"), StringDecoder.decode(""))).toString()
    }

    override fun bindViews() {
        recyclerView = rootView!!.findViewById(R.id.ou_)
        contentLayout = rootView!!.findViewById(R.id.dc9)
        rankView = rootView!!.findViewById(R.id.hgt)
        avatarView = rootView!!.findViewById(R.id.ivAvatar)
        nameView = rootView!!.findViewById(R.id.hir)
        rootView!!.findViewById<TextView>(R.id.hkq)
        tagView = rootView!!.findViewById(R.id.hmk)
        emptyView = rootView!!.findViewById(R.id.h96)
        memberIconView = rootView!!.findViewById(R.id.o_v)

        // 创建 Adapter
        adapter = FansAdapter(requireActivity())

        // 设置 RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // 添加 Header
        val headerView = LayoutInflaterProvider.from(requireActivity())
            .inflate(R.layout.sbd, recyclerView, false)
        // headerImage, titleView and countView belong to the inflated header, not the root view,
        // so they are looked up through headerView.
        headerImage = headerView.findViewById(R.id.o5g)
        titleView = headerView.findViewById(R.id.h69)
        countView = headerView.findViewById(R.id.hpc)
        // 已有 Header 时替换第一个，否则新增
        val headerLayout = adapter.headerLayout
        // If the adapter already has a header, child 0 is replaced so only one such header sits at
        // the top. Otherwise this header is added at position 0.
        if (headerLayout != null && headerLayout.childCount > 0) {
            headerLayout.removeViewAt(0)
            headerLayout.addView(headerView, 0)
        } else {
            adapter.addHeaderView(headerView, 0)
        }

        recyclerView.adapter = adapter

        // 创建 ViewModel
        val viewModel = ViewModelProvider(requireActivity()).get<InfoViewModel>(InfoViewModel::class.java)


        // 观察数据
        val flow = CommonUtils.wrapFlowWithBuffer(
            ServiceFactory.getService(LiveApiService::class.java, true, true)
                .getMembersRanking(liveId, type, 1, 50)
        )
        DialogPresenter.completeFlow(flow)
        // Loading starts right away in the ViewModel's scope, after completeFlow has been applied
        // to the same flow.
        flow.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        flow.successEvents.observe(null) { response ->
            if (response != null) {
                this@LiveInfoFragment.response = response
                val list = response.list
                // The empty text shows when the list is null or empty. The header and the own-info
                // panel are still filled in that case.
                ViewAndNetUtil.setVisible(emptyView, list.isNullOrEmpty())

                // 绑定 Header
                response.let {
                    ImageLoader.load(requireActivity(), headerImage, it.icon)
                    titleView.text = it.iconDesc

                    // The member count is inserted into the format string from resource qfe.
                    countView.text = String.format(AppResources.getString(R.string.qfe), it.roomMemberCnt)
                }

                adapter.setNewData(list)
                val infoBean = response.myInfo
                // With no own info, the panel is hidden and the rest is skipped. The list and
                // header have already been updated by this point.
                if (infoBean == null) {
                    ViewExt.hide(contentLayout)
                    return@observe
                }
                ViewExt.show(contentLayout)
                // A missing rank and a rank of 0 both show the placeholder text. A rank of 3, for
                // example, shows "3".
                rankView.text = if ((infoBean.intimacyInfo?.rank ?: 0) == 0) {
                    StringDecoder.decode("-")
                } else {
                    infoBean.intimacyInfo?.rank.toString()
                }

                nameView.text = infoBean.nickname
                avatarView.bindAvatar(
                    infoBean.avatarUrl,
                    infoBean.packageItems?.getAvatarFrame()?.rscUrl,
                    infoBean.packageItems?.getAvatarFrame()?.rscType,
                    placeholder = ValueWrapper(R.mipmap.st_)
                )
                val intimacy = infoBean.intimacyInfo
                // With no intimacy info the tag text is set to null. Otherwise the score is
                // formatted by formatCountLarge.
                tagView.text = intimacy?.run {
                    ViewAndNetUtil.formatCountLarge(score)
                }
                ImageLoader.load(requireActivity(), memberIconView, infoBean.memberInfo?.memberIcon)
            }
        }
    }

    override fun loadData() {
    }

    override fun setupListeners() {}

    companion object Factory {
        @JvmStatic
        fun newInstance(liveId: String, type: String): LiveInfoFragment {
            return LiveInfoFragment().apply {
                arguments = Bundle().apply {
                    BundleHelper.putStrings("live_id", this, liveId, "tyep", type)
                }
            }
        }
    }
}
