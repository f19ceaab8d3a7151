package app.rooms

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.settings.ArticleListFragment
import app.adapter.ContentAdapterBase
import app.analytics4.EventLogger
import app.banner3.BannerUrl
import app.bannerview.BannerImageAdapter
import app.calltask.AccountIdResolver
import app.calltask.ListType
import app.chat.session.MessageUtils
import app.color.TransferParams
import app.color.ValueMapper
import app.core4.ClickUtils
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.service.ServiceLocator
import app.dispatch2.AppUtils
import app.live.gift2.LiveBannerFragment
import app.live.room5.HourRankFragment
import app.live.ui.CmsBannerDialog
import app.live.ui.RewardDialog
import app.live.ui.TabLongClickListener
import app.live4.PrivateRoomListFragment
import api.gson.ServiceFactory
import app.os.BundleHelper
import app.permission.PermissionRequester
import request.RequestRunner
import request.RequestWrapper
import app.dispatch2.AppUtils as UserRoles
import app.roomevents.RoomEventLogger
import app.settings4.RemoteConfig2
import StringDecoder.StringDecoder as StringDecoder2
import app.text.StringUtils
import app.ui.list.ItemListFragment
import app.upload4.WhitelistErrorCallback
import app.upload4.WhitelistSuccessCallback
import app.user3.UserManager
import app.util.ListJoiner as ListSorter
import app.whitelist.WhitelistApi
import com.a.b.c.Jni
import live.audit.LiveRoomActions
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.prirerex.lite.vibe.app.live.dialog.CmsWebViewWithBannerDialogParams
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.nimlib.network.d
import com.netease.nimlib.push.a_2
import com.netease.nimlib.push.net.lbs.b
import com.youth.banner.listener.OnBannerListener
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import StringDecoder.StringDecoder

/**
 * 多个监听回调的合并实现，由type区分具体的监听场景
 */
class ListenerHub(val target: Any, val type: Int) :
    ContentAdapterBase.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, ValueMapper,
    OnBannerListener<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    LoginClient.jf_2,
    Continuation<Any?, Any?>,
    d {
    override fun OnBannerClick(data: Any?, position: Int) {
        val fragment = target as LiveBannerFragment
        val banner = data as CmsBannerInfo
        
        // Disables the banner item view for a moment so repeated taps don't open several pages.
        ClickUtils.disableClickBriefly(
            (fragment.bannerAdapter.viewHolder as BannerImageAdapter.ImageHolder).itemView
        )
        
        // 上报埋点 - Banner点击
        EventLogger.logFullEvent(
            StringDecoder.decode("ccikl"),
            StringDecoder.decode("lmieorvo_"),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            banner.bannerId.toString()
        )

        // The recommended check wins over the following check. Only a banner that is neither
        // recommended nor following gets the second source.
        val source = when {
            fragment.isRecommended -> StringDecoder.decode("cmhtorao_")
            !fragment.isFollowing -> StringDecoder.decode("lmieorvo_")
            else -> StringDecoder.decode("prtvia_moero")
        }

        // A blank deeplink makes the click do nothing beyond the event logged above.
        if (!StringUtils.isBlank(banner.deeplink)) {
            // Only web deeplinks get the source appended. Other types pass through unchanged.
            val loggedUrl = if (banner.deeplinkType == "web") {
                BannerUrl.withBannerFrom(banner.deeplink, source)
            } else {
                banner.deeplink
            }
            val prefix = RemoteConfig2.serverPrefix

            // The preference defaults to true when unset. The wrapper is used unless it is
            // explicitly false, and the banner itself must be wrap-content.
            val shouldUseWrapper = StringDecoder2.getPreferences(
                StringDecoder.decode("baes"),
                StringDecoder.decode("fu_oonmr")
            ).getBoolean(StringDecoder.decode("ki_y_nvabnwehwewetrei_b"), true) && banner.isWrapContentWebDeepLink()

            if (shouldUseWrapper) {
                // Dismisses the dialog kept from the previous click before a new one replaces it
                // below.
                fragment.loadingDialog?.dismiss()
                val dialog = CmsBannerDialog.INIT_VALUE

                val fragmentManager: FragmentManager = fragment.hostActivity.supportFragmentManager
                // The dialog gets only the wrap-content banners. Missing banner data becomes an
                // empty list.
                val params = CmsWebViewWithBannerDialogParams(
                    banner.bannerId,
                    bannerFrom = source,
                    items = fragment.bannerViewModel.bannersData.value
                        ?.filter { it.isWrapContentWebDeepLink() }
                        ?: emptyList()
                )
                // Any dialog already shown under this tag is dismissed first, so only one stays
                // open. The tag must match the one passed to show.
                val active = fragmentManager
                    .findFragmentByTag(StringDecoder.decode("CenoinmiiVrbDWgateWwBlahse")) as? CmsBannerDialog
                active?.dismiss()
                val dialog2 = CmsBannerDialog().apply {
                    arguments = BundleHelper.bundleOf(
                        StringDecoder.decode("CenomWrrVnaiDshPigtmebslaaeaBWiw") to params
                    )
                }
                dialog2.show(fragmentManager, StringDecoder.decode("CenoinmiiVrbDWgateWwBlahse"))
                // Stored so the next click can dismiss it.
                fragment.loadingDialog = dialog2
                dialog2.onDismissCallback = app.live.gift2.DialogClearCallback()
            } else {
                ServiceLocator.get(LiveRoomActions::class.java).openDeeplink(fragment.hostContext, loggedUrl)
            }
        }
    }

    override fun onRefresh() {
        (target as ArticleListFragment).contentViewModel.refreshBlocks(true, false)
    }

    // 传递函数：不小于阈值d时按幂函数计算，否则线性计算
    override fun map(x: Double): Double {
        // At or above d the value is (x*a + b)^gamma, below d it is x*c. With a=1, b=0, gamma=2,
        // x=3 ≥ d this gives 9.
        return if (x >= (target as TransferParams).d) {
            (target as TransferParams).run {
                (x * a + b).pow(gamma)
            }
        } else {
            (target as TransferParams).run {
                x * c
            }
        }
    }

    override fun onItemChildClick(adapter: ContentAdapterBase, view: View, position: Int) {
        // The type value decides the cast of target: 0 needs ItemListFragment, 3
        // PrivateRoomListFragment, anything else HourRankFragment. A mismatch throws
        // ClassCastException.
        when (type) {
            0 -> {
                val item = (target as ItemListFragment).items[position]
                val tag = LogModule.instance
                tag.d(
                    StringDecoder.decode("dgiivnyAaqittDpU-ct"),
                    StringDecoder.decode("leeIbtB=nmaa") + item + StringDecoder.decode(",no=otipis") + position
                )

                when (item.kind) {
                    9 -> {
                        // 主动抛出异常
                        throw Exception(StringDecoder.decode("Tsrca!tsh e"))
                    }

                    11 -> {
                        Jni.instance.setEnabled(true)
                    }

                    3 -> {

                        // target is already smart-cast to ItemListFragment by the cast at the top
                        // of this branch, so no second cast is needed.
                        val itemListFragment = target
                        val vm = itemListFragment.supportViewModel
                        val did = AccountIdResolver.getIdentityService().getDeviceId()
                        val request = RequestWrapper.wrap(
                            ServiceFactory.getService(
                                WhitelistApi::class.java,
                                true,
                                true
                            ).addDidToWhitelist(did)
                        )
                        request.onSuccess.add(null, WhitelistSuccessCallback)
                        request.onError.add(null, WhitelistErrorCallback)
                        // Running in viewModelScope ties the whitelist request to the view model's
                        // lifetime.
                        RequestRunner.launch(request, vm.viewModelScope)
                    }

                    4 -> {
                        val dynamicView = view.findViewById<EditText>(R.id.drx)
                        val t = dynamicView?.text?.toString() ?: StringDecoder.decode("")

                        val f = ServiceLocator.get(LiveRoomActions::class.java)
                        f.openDeeplink(target, t)

                        ToastHelper.showText(StringDecoder.decode("one p") + t)
                        if (TextUtils.isEmpty(t)) {
                            val e = StringDecoder.decode("nrrohs uc, al") + System.currentTimeMillis()
                            tag.e(StringDecoder.decode("dgiivnyAaqittDpU-ct"), e)
                            throw RuntimeException(e)
                        }
                    }

                    5 -> {
                        val dynamicView = view.findViewById<EditText>(R.id.drx)
                        val t = dynamicView?.text?.toString() ?: StringDecoder.decode("")
                        // Ineligible users only get a toast, and no deeplink is opened.
                        if (!UserManager.instance.isEligibleForAds()) {
                            ToastHelper.showText(StringDecoder.decode("poeaeslni lg"))

                            return
                        }

                        ToastHelper.showText(StringDecoder.decode("of pel noreip") + t)


                        val route = ServiceLocator.get(LiveRoomActions::class.java)
                        route.openDeeplinkWithType(
                            target,
                            t,
                            ListType.Debug
                        )
                    }

                    10 -> {
                        // runBlocking holds the calling thread until the debug task finishes.
                        runBlocking {
                            ItemListFragment.runDebugTask()
                        }
                    }

                    else -> ToastHelper.showText(StringDecoder.decode("nn iodolniftipteeca,s ea e"))
                }

            }

            3 -> {
                val prlf = (target as PrivateRoomListFragment)
                // Interviewees are stopped before the room key is set or anything is logged.
                if (UserRoles.isCurrentUserInterviewee()) {
                    ToastHelper.showRes(R.string.qvc)
                    return
                }
                // get(position) throws if position is out of range, unlike the rank branch, which
                // skips quietly.
                val roomBean = prlf
                    .adapter.data.get(position)
                // roomKey must be set before logging, because eventTo reads it.
                prlf
                    .roomKey = roomBean.uid.toString()
                RoomEventLogger.onJoinPrivateRoom(
                    eventContent = StringDecoder.decode("ccikl"),
                    eventFrom = roomBean.useTheme?.themeName ?: StringDecoder.decode(""),
                    eventTo = prlf.roomKey,
                )

                // The call starts only if permission is already held. Otherwise pendingReload is
                // set and permission is requested instead.
                if (!MessageUtils.hasPermissions(
                        prlf.requireActivity(),
                        StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                    )
                ) {
                    prlf.pendingReload = true
                    PermissionRequester.request(
                        prlf.requireActivity(),
                        prlf
                            .getString(R.string.jl0), 5007,
                        StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                    )
                } else {
                    prlf
                        .startCall()
                }
            }

            else -> {
                // getOrNull plus a safe cast means a bad position or a non-RankItemInfo item opens
                // no profile.
                val rankFragment = target as HourRankFragment
                val rankItemInfo =
                    ListSorter.getOrNull(
                        position, adapter.data
                    ) as? RankItemInfo
                rankItemInfo?.let { rankFragment.openUserProfile(it.uid) }
            }
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val dialog = target as RewardDialog
        // Every tab gets its own long-click listener. tabTitles needs an entry for each position.
        tab.view.setOnLongClickListener(TabLongClickListener())
        tab.setText(
            dialog.tabTitles.get(position)
        )
    }

    override fun onNetworkCheckResult(result: Boolean) {
        a_2.h1(target as b, result)
    }

    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.vz(target as FirebaseRemoteConfig, task)
    }
}
