/*
 * Bundles four unrelated callbacks in one object, and each callback casts target to its own class:
 * refresh to ArticleListFragment, map to TransferParams, tab setup to RewardDialog. Only item
 * clicks consult type. The other callbacks cast target whatever type holds, so a listener handed
 * to a callback that does not match its target throws ClassCastException. For type 0, item clicks
 * branch again on the tapped item's kind.
 */
package app.rooms

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.settings.ArticleListFragment
import app.adapter.ContentAdapterBase
import app.calltask.AccountIdResolver
import app.calltask.ListType
import app.chat.session.MessageUtils
import app.color.TransferParams
import app.color.ValueMapper
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.service.ServiceLocator
import app.dispatch2.AppUtils
import app.live.room5.HourRankFragment
import app.live.ui.RewardDialog
import app.live.ui.TabLongClickListener
import app.live4.PrivateRoomListFragment
import api.gson.ServiceFactory
import app.permission.PermissionRequester
import request.RequestRunner
import request.RequestWrapper
import app.dispatch2.AppUtils as UserRoles
import app.roomevents.RoomEventLogger
import app.ui.list.ItemListFragment
import app.upload4.WhitelistErrorCallback
import app.upload4.WhitelistSuccessCallback
import app.user3.UserManager
import app.util.ListJoiner as ListSorter
import app.whitelist.WhitelistApi
import com.a.b.c.Jni
import live.audit.LiveRoomActions
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import StringDecoder.StringDecoder

/**
 * 多个监听回调的合并实现，由type区分具体的监听场景
 */
class ListenerHub(val target: Any, val type: Int) :
    ContentAdapterBase.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, ValueMapper,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Asks the fragment's view model to reload its blocks; target must be an ArticleListFragment.
     */
    override fun onRefresh() {
        (target as ArticleListFragment).contentViewModel.refreshBlocks(true, false)
    }

    // 传递函数：不小于阈值d时按幂函数计算，否则线性计算
    override fun map(x: Double): Double {
        // Example: with d = 1, a = 2, b = 0, gamma = 2, input 3 gives (3*2+0)^2 = 36, while input
        // 0.5 takes the linear side and with c = 4 gives 2.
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

    // Kinds 0 and 3 are set as row (item) listeners; a row tap reaches them here.
    override fun onContentItemClick(adapter: ContentAdapterBase, view: View, position: Int) = onItemChildClick(adapter, view, position)

    override fun onItemChildClick(adapter: ContentAdapterBase, view: View, position: Int) {
        // Type 0 expects an ItemListFragment, 3 a PrivateRoomListFragment, and every other value
        // an HourRankFragment.
        when (type) {
            0 -> {
                // This cast also smart-casts target for the rest of the branch, which is why later
                // lines can use it as an ItemListFragment; position must index into items or this
                // throws.
                val item = (target as ItemListFragment).items[position]
                val tag = LogModule.instance
                // Logs the item and position before dispatching, so unhandled kinds still leave a
                // debug line.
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

                        val itemListFragment = target
                        val vm = itemListFragment.vm
                        val did = AccountIdResolver.getIdentityService().getDeviceId()
                        // Builds a request that adds this device's id to the whitelist. Both
                        // callbacks are attached before launch, and the request runs in the view
                        // model's viewModelScope, which ties it to that view model's lifetime.
                        val request = RequestWrapper.wrap(
                            ServiceFactory.getService(
                                WhitelistApi::class.java,
                                true,
                                true
                            ).addDidToWhitelist(did)
                        )
                        request.onSuccess.add(null, WhitelistSuccessCallback)
                        request.onError.add(null, WhitelistErrorCallback)
                        RequestRunner.launch(request, vm.viewModelScope)
                    }

                    4 -> {
                        // Reads an EditText inside the clicked view; a missing view or null text
                        // falls back to a decoded default.
                        val dynamicView = view.findViewById<EditText>(R.id.drx)
                        val t = dynamicView?.text?.toString() ?: StringDecoder.decode("")

                        val f = ServiceLocator.get(LiveRoomActions::class.java)
                        f.openDeeplink(target, t)

                        ToastHelper.showText(StringDecoder.decode("one p") + t)
                        // This check runs after openDeeplink and the toast, so both still happen
                        // with empty text before the exception; the error goes through the same
                        // logger and tag used above.
                        if (TextUtils.isEmpty(t)) {
                            val e = StringDecoder.decode("nrrohs uc, al") + System.currentTimeMillis()
                            tag.e(StringDecoder.decode("dgiivnyAaqittDpU-ct"), e)
                            throw RuntimeException(e)
                        }
                    }

                    5 -> {
                        val dynamicView = view.findViewById<EditText>(R.id.drx)
                        val t = dynamicView?.text?.toString() ?: StringDecoder.decode("")
                        // Users not eligible for ads only get a toast, and nothing is opened.
                        if (!UserManager.instance.isEligibleForAds()) {
                            ToastHelper.showText(StringDecoder.decode("poeaeslni lg"))

                            return
                        }

                        ToastHelper.showText(StringDecoder.decode("of pel noreip") + t)


                        val route = ServiceLocator.get(LiveRoomActions::class.java)
                        // Same input as kind 4, but opened with ListType.Debug and with no
                        // emptiness check.
                        route.openDeeplinkWithType(
                            target,
                            t,
                            ListType.Debug
                        )
                    }

                    10 -> {
                        // runBlocking holds the calling thread until timeoutCoroutine completes.
                        runBlocking {
                            target.timeoutCoroutine()
                        }
                    }

                    else -> ToastHelper.showText(StringDecoder.decode("nn iodolniftipteeca,s ea e"))
                }

            }

            3 -> {
                val prlf = (target as PrivateRoomListFragment)
                // Interviewees are stopped here, before any state changes or events are logged.
                if (UserRoles.isCurrentUserInterviewee()) {
                    ToastHelper.showRes(R.string.qvc)
                    return
                }
                // Uses the fragment's own adapter rather than the adapter argument; an
                // out-of-range position throws.
                val roomBean = prlf
                    .adapter.data.get(position)
                // roomKey is set before logging, so eventTo carries this uid as a string.
                prlf
                    .roomKey = roomBean.uid.toString()
                RoomEventLogger.onJoinPrivateRoom(
                    eventContent = StringDecoder.decode("ccikl"),
                    eventFrom = roomBean.useTheme?.themeName ?: StringDecoder.decode(""),
                    eventTo = prlf.roomKey,
                )

                if (!MessageUtils.hasPermissions(
                        prlf.requireActivity(),
                        StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                    )
                ) {
                    // Without the permission, startCall is not reached on this path; pendingReload
                    // is set true and a permission request starts instead.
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
                val rankFragment = target as HourRankFragment
                // Because of the as? cast, an element that is not a RankItemInfo, or a null
                // result, makes the click do nothing.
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
        // Each tab gets a new TabLongClickListener, and its title comes from tabTitles at the same
        // position, so tabTitles needs an entry for every tab.
        tab.view.setOnLongClickListener(TabLongClickListener())
        tab.setText(
            dialog.tabTitles.get(position)
        )
    }

}
