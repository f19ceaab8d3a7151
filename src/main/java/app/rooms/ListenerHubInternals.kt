package app.rooms

import app.bannerview.BannerImageAdapter
import com.netease.nimlib.network.d
import com.netease.nimlib.push.a_2
import com.netease.nimlib.push.net.lbs.b
import androidx.fragment.app.FragmentManager
import app.analytics4.EventLogger
import app.banner3.BannerUrl
import app.core4.ClickUtils
import app.live.gift2.LiveBannerFragment
import app.live.ui.CmsBannerDialog
import app.os.BundleHelper
import app.settings4.RemoteConfig2
import StringDecoder.StringDecoder as StringDecoder2
import app.text.StringUtils
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.live.dialog.CmsWebViewWithBannerDialogParams
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Continuation
import com.youth.banner.listener.OnBannerListener

/**
 * Members of [ListenerHub] moved unchanged here, for roles nothing
 * in the tree builds it for (ListenerHub is constructed only by ItemListFragment (0), ArticleListFragment (0),
 * PrivateRoomListFragment (3) and HourRankFragment (6)): OnBannerClick (youth banner OnBannerListener; LiveBannerFragment
 * sets its own banner listener, and the branch names app.bannerview.BannerImageAdapter, LiveBannerFragment.isRecommended /
 * isFollowing / hostContext and gift2.DialogClearCallback, declared nowhere), onNetworkCheckResult (the NIM SDK's shrunk
 * `d` role, calling shrunk `a_2.h1` on shrunk `b`) and then (a gms Continuation whose body calls Firebase Remote
 * Config's shrunk internal `vz`). The header no longer names OnBannerListener, LoginClient.jf_2 (shrunk),
 * Continuation or `d`. This file stays out of the build.
 */
internal class ListenerHubInternals(val target: Any, val type: Int) {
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

    override fun onNetworkCheckResult(result: Boolean) {
        a_2.h1(target as b, result)
    }

    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.vz(target as FirebaseRemoteConfig, task)
    }
}
