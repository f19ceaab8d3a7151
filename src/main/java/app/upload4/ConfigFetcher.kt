/*
 * Fetches remote configuration and spreads its sections into key-value stores, preferences, view
 * model state and event bus notifications. A caller can run the same request by calling fetch or
 * by invoking the object as a coroutine block. Control splits on whether the current user is an
 * interviewee. That branch loads anchor configs. The other branch sends three device checks and a
 * scan result, then loads user configs. On success, each branch writes optional sections only when
 * present, posts change events only for tab lists whose JSON differs from the stored copy, and
 * calls LevelIcons.loadLevels. Failures are logged and, except on the anchor branch's non-success
 * path, reported through analytics.
 */
package app.upload4

import androidx.lifecycle.MutableLiveData
import api.gson.ServiceFactory
import app.analytics3.PackageScanner as AppModule
import app.analytics4.EventBuilder
import app.anchor.AnchorConfigHolder
import app.api3.UserApi
import app.api3.getAnchorConfigsDefault
import app.api3.getUserConfigsDefault
import app.chatroom3.ChatRoomManager2
import app.core4.LevelIcons
import app.core4.LogModule
import app.core4.Logger
import app.device2.JsonUtils
import app.event2.EventBus
import app.prefs3.AppPrefs
import app.recent.ContactManager
import app.settings4.AppFlags
import app.ui12.FeatureFlags
import app.util7.NetworkChecker
import app.util7.PayRepository
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData
import decoration.DecorationStore
import kotlinx.coroutines.launch
import log.api.Analytics
import model.pair.ChatEvents
import payment.RequestParams
import StringDecoder.StringDecoder

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed straight to a coroutine
 * builder as its block, and the scope argument is ignored. scene is logged at the start and, on
 * the user branch, attached to the config and the posted event. viewModel receives the sections
 * that need UI-side handling.
 */
class ConfigFetcher(private val scene: String, private val viewModel: MainViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block form the Java filter popup (selnorel.ShowPopupClickListener) launches: the same [fetch]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()

    /**
     * Everything runs inside one try, so an Exception from the request, the JSON conversion or a
     * !! on a success response with null data ends in the catch block. Writes made before the
     * failing step stay in place.
     */
    suspend fun fetch() {
        try {
            Logger.info(
                StringDecoder.decode("MMVaedlnweioi"),
                StringDecoder.decode("desStnaqotagnCctei-d g fp=eube") + scene
            )
            // This value picks the branch and is also sent in the opening analytics event, so it
            // is read once before any request.
            val isInterviewee = app.dispatch2.AppUtils.isCurrentUserInterviewee()

            Analytics.dispatch(
                EventBuilder(StringDecoder.decode("gifgtocen_")).apply {
                    putParam(StringDecoder.decode("irsahc_on"), isInterviewee.toString())
                }
            )

            if (isInterviewee) {
                val api = ServiceFactory.getService(UserApi::class.java, true, true)
                val response = api.getAnchorConfigsDefault()
                if (response.isSuccess) {
                    // The holder is set before the per-field writes, so it already has the new
                    // config if a later step throws.
                    AnchorConfigHolder.setConfig(response.data!!)
                    val anchorConfigData = response.data!!
                    // Each optional section is written only when non-null. An absent section
                    // leaves the previously stored value untouched rather than clearing it.
                    anchorConfigData.cdnDomains?.let {
                        FeatureFlags.KvStore.putValue(it, StringDecoder.decode("utivaas__smonrraeda"))
                    }
                    anchorConfigData.giftRunwayConfig?.let { viewModel.applyGiftRunwayConfig(it) }
                    // Unlike the let-guarded sections, userLevelEffectSecond is written on every
                    // success, as is displayLevelThreshold further down. Note that putInt takes
                    // the value first and the key second.
                    AppPrefs.getPrefs().putInt(anchorConfigData.userLevelEffectSecond, StringDecoder.decode("uets_elcre_sldcff_nveoee"))
                    anchorConfigData.decorationConfig?.let { viewModel.saveListCache(it) }
                    anchorConfigData.personalDecorations?.let { DecorationStore().save(it) }
                    anchorConfigData.inviteRewardEnable?.let {
                        FeatureFlags.KvStore.putValue(it, StringDecoder.decode("oietesnnrapi_e_hv"))
                    }
                    anchorConfigData.tabConfig?.let { tabConfigData ->
                        if (FeatureFlags.KvStore.getString(StringDecoder.decode("pbsutttlas___rabyi")) != JsonUtils.toJson(tabConfigData.partySubTabList)) {
                            FeatureFlags.KvStore.putValue(JsonUtils.toJson(tabConfigData.partySubTabList), StringDecoder.decode("pbsutttlas___rabyi"))
                            EventBus.post(ChatEvents.PartySubTabChanged())
                        }
                        if (FeatureFlags.KvStore.getString(StringDecoder.decode("l_ttv_uesiisba_lb")) != JsonUtils.toJson(tabConfigData.liveSubTagList)) {
                            FeatureFlags.KvStore.putValue(JsonUtils.toJson(tabConfigData.liveSubTagList), StringDecoder.decode("l_ttv_uesiisba_lb"))
                            EventBus.post(ChatEvents.LiveSubTagChanged())
                        }
                        // Each tab flag is stored as the boolean of == 1, so 0, 2 or any other
                        // number stores false.
                        FeatureFlags.KvStore.putValue(tabConfigData.gameTab == 1, StringDecoder.decode("se_hatbwmao_g"))
                        FeatureFlags.KvStore.putValue(tabConfigData.liveTab == 1, StringDecoder.decode("se_hatbwvio_l"))
                        FeatureFlags.KvStore.putValue(tabConfigData.partyTab == 1, StringDecoder.decode("stwayaprtoh__b"))
                        FeatureFlags.KvStore.putValue(tabConfigData.momentPublishEntrance == 1, StringDecoder.decode("peuticr_hnnlbase"))
                    }
                    anchorConfigData.moneyJar?.let {
                        FeatureFlags.KvStore.putValue(it.isShowPartyRoomMoneyJar, StringDecoder.decode("pomrmntoasjhrooy_yar_w_e_"))
                        FeatureFlags.KvStore.putValue(it.isShowGameRoomMoneyJar, StringDecoder.decode("gmoasyrme__e_r_wonaoojhm"))
                    }
                    anchorConfigData.gameResources?.let {
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(it), StringDecoder.decode("giseeeiczmen_ruair_mom"))
                    }
                    anchorConfigData.showUseConfig?.let { viewModel.applyShowUseConfig(it) }
                    anchorConfigData.liveConfig?.micOffDurationList?.let {
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(it), StringDecoder.decode("aiucoima_t_ndfroc_nofhr"))
                    }
                    anchorConfigData.rankUpdateDateConfig?.let { AppFlags.rankUpdateDateConfig = it }
                    AppPrefs.getPrefs().putInt(anchorConfigData.displayLevelThreshold, StringDecoder.decode("dlrseo_syhvihlaletdl_pe"))
                    anchorConfigData.specieLevelList?.let { specieLevels ->
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(specieLevels), StringDecoder.decode("aetvc__hsinrleoll"))
                    }
                    anchorConfigData.cashLevelList?.let { cashLevels ->
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(cashLevels), StringDecoder.decode("ueelertssl_l_iv"))
                    }
                    val privateRoomFunction = anchorConfigData.privateRoomFunction
                    // putBoolean takes the key first and the value second, the reverse of
                    // putValue, so keep the argument order when editing these calls.
                    FeatureFlags.KvStore.putBoolean(StringDecoder.decode("ovmae_rnooppet_ri"), privateRoomFunction)
                    // When intimacyAnchorConfig exists but waitReplyLimit is null, 0 is stored.
                    // When the whole config is absent, nothing is written.
                    if (anchorConfigData.intimacyAnchorConfig != null) {
                        FeatureFlags.KvStore.putValue(
                            anchorConfigData.intimacyAnchorConfig?.waitReplyLimit ?: 0,
                            StringDecoder.decode("aidosc_hnlg_ties_rmmn")
                        )
                    }
                    anchorConfigData.imConfig?.let {
                        FeatureFlags.KvStore.putValue(it.batchInfoPageSize, StringDecoder.decode("bfs_eh_neaoctipzi_ag"))
                        FeatureFlags.KvStore.putValue(it.userReplyReward, StringDecoder.decode("uldyeeerrasrr__wp"))
                        FeatureFlags.KvStore.putValue(it.replyRewardSwitch, StringDecoder.decode("i_srahecw__yetimldrpwr"))
                    }
                    // showUseConfig is used twice on this branch: once handed to the view model
                    // above, and here for its imListMerge value.
                    anchorConfigData.showUseConfig?.let {
                        FeatureFlags.KvStore.putValue(it.imListMerge, StringDecoder.decode("ims_trolgnee__sepi"))
                    }
                    anchorConfigData.chatRoomConfig?.globalChatRoomId?.let {
                        // enterRoom is called on every successful fetch that carries a global room
                        // id, including repeated fetches with the same id.
                        ChatRoomManager2.enterRoom(it)
                    }
                    // A null imFilterList falls back to an empty list, so the session ids are
                    // still replaced by the join of nothing instead of keeping the old ones.
                    ContactManager.setSessionIds(Collections2.ListJoiner.join(anchorConfigData.imFilterList ?: app.dispatch2.AppUtils.emptyList()))
                    // The LiveData update that follows uses value rather than postValue, which
                    // LiveData allows only on the main thread.
                    LevelIcons.loadLevels()
                    (viewModel.getAnchorConfig() as MutableLiveData<AnchorConfigData?>).value = response.data
                } else {
                    // This non-success path only logs the status, while the user branch also sends
                    // an analytics event.
                    Logger.ErrorLogger.e(
                        StringDecoder.decode("MMVaedlnweioi"),
                        StringDecoder.decode("deCs-nistf=c bntoasAutrogtg ahq") + response.status
                    )
                }
            } else {
                // The boolean selects one of two decoded strings, sent as the last argument after
                // the SIM, root and VPN checks.
                val isPackagesScanned = AppModule.ensurePackagesScanned()
                val value = StringDecoder.decode(if (isPackagesScanned) "1" else "2")
                val api = ServiceFactory.getService(UserApi::class.java, true, true)
                val response = api.getUserConfigsDefault(
                    NetworkChecker.hasSimCard(),
                    NetworkChecker.isRooted(),
                    NetworkChecker.hasVpnInterface(),
                    value
                )
                if (response.isSuccess) {
                    LogModule.UserConfigProvider.setConfig(response.data!!)
                    val pageIndex = LogModule.UserConfigProvider.getPageIndex()
                    // A pageIndex of 0 or below skips the preload entirely.
                    if (pageIndex > 0) {
                        // Preload coin products in the background for the configured page
                        val type = StringDecoder.decode("tnyeocpi_")
                        val params = RequestParams(null, pageIndex, null, false, 13)
                        // The launched job is not awaited, so fetch carries on at once. An
                        // exception inside loadCoinProducts surfaces in that coroutine, not in the
                        // catch block below.
                        MainDispatcher.getDispatcher().launch {
                            PayRepository.loadCoinProducts(type, params)
                        }
                    }
                    
                    val userConfig = response.data!!
                    userConfig.cdnDomains?.let {
                        FeatureFlags.KvStore.putValue(it, StringDecoder.decode("utivaas__smonrraeda"))
                    }
                    userConfig.giftRunwayConfig?.let { viewModel.applyGiftRunwayConfig(it) }
                    userConfig.uniCurrency?.let {
                        AppPrefs.setRefreshInterval(it.imPrice)
                    }
                    AppPrefs.getPrefs().putInt(userConfig.userLevelEffectSecond, StringDecoder.decode("uets_elcre_sldcff_nveoee"))
                    userConfig.liveLimit?.let { AppPrefs.setSortOrder(it.chat) }
                    userConfig.decorationConfig?.let { viewModel.saveListCache(it) }
                    userConfig.specialSubConf?.let { viewModel.handleSpecialSub(it) }
                    userConfig.activities?.let { activities ->
                        AppPrefs.setMaxRetries(if (activities.liveGiftBag?.staySecond == 0) 35 else activities.liveGiftBag?.staySecond ?: 35)
                        AppPrefs.setVolumeLevel(if (activities.liveGiftBag?.paySecond == 0) 60 else activities.liveGiftBag?.paySecond ?: 60)
                    }
                    // tabConfig is read twice on this branch: here for gameLobbyShow, then below
                    // for the lists and flags. That second pass stores newTabFrame and
                    // privateRoomTab instead of momentPublishEntrance.
                    userConfig.tabConfig?.let {
                        FeatureFlags.KvStore.putValue(it.gameLobbyShow, StringDecoder.decode("seooawybhgl__bm"))
                    }
                    userConfig.personalDecorations?.let { DecorationStore().save(it) }
                    userConfig.inviteRewardEnable?.let {
                        FeatureFlags.KvStore.putValue(it, StringDecoder.decode("oietesnnrapi_e_hv"))
                    }
                    userConfig.tabConfig?.let { tabConfigData ->
                        if (FeatureFlags.KvStore.getString(StringDecoder.decode("pbsutttlas___rabyi")) != JsonUtils.toJson(tabConfigData.partySubTabList)) {
                            FeatureFlags.KvStore.putValue(JsonUtils.toJson(tabConfigData.partySubTabList), StringDecoder.decode("pbsutttlas___rabyi"))
                            EventBus.post(ChatEvents.PartySubTabChanged())
                        }
                        if (FeatureFlags.KvStore.getString(StringDecoder.decode("l_ttv_uesiisba_lb")) != JsonUtils.toJson(tabConfigData.liveSubTagList)) {
                            FeatureFlags.KvStore.putValue(JsonUtils.toJson(tabConfigData.liveSubTagList), StringDecoder.decode("l_ttv_uesiisba_lb"))
                            EventBus.post(ChatEvents.LiveSubTagChanged())
                        }
                        FeatureFlags.KvStore.putValue(tabConfigData.gameTab == 1, StringDecoder.decode("se_hatbwmao_g"))
                        FeatureFlags.KvStore.putValue(tabConfigData.liveTab == 1, StringDecoder.decode("se_hatbwvio_l"))
                        FeatureFlags.KvStore.putValue(tabConfigData.partyTab == 1, StringDecoder.decode("stwayaprtoh__b"))
                        FeatureFlags.KvStore.putValue(tabConfigData.newTabFrame == 1, StringDecoder.decode("s_wmfenwaohr_e"))
                        FeatureFlags.KvStore.putValue(tabConfigData.privateRoomTab == 1, StringDecoder.decode("svmw_ltleooi_awhrorp_a"))
                    }
                    userConfig.moneyJar?.let {
                        FeatureFlags.KvStore.putValue(it.isShowPartyRoomMoneyJar, StringDecoder.decode("pomrmntoasjhrooy_yar_w_e_"))
                        FeatureFlags.KvStore.putValue(it.isShowGameRoomMoneyJar, StringDecoder.decode("gmoasyrme__e_r_wonaoojhm"))
                    }
                    userConfig.gameResources?.let {
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(it), StringDecoder.decode("giseeeiczmen_ruair_mom"))
                    }
                    AppPrefs.getPrefs().putInt(userConfig.displayLevelThreshold, StringDecoder.decode("dlrseo_syhvihlaletdl_pe"))
                    userConfig.clientPayConfig?.let { payConfig ->
                        CoinPayModules.getMode()
                        payConfig.newInteraction
                        CoinPayModules.ModeHolder.getMode()
                        // defaultTab goes to ModeHolder.setMode, and showRechargeHistory is stored
                        // as true only when it equals 1.
                        CoinPayModules.ModeHolder.setMode(payConfig.defaultTab)
                        FeatureFlags.KvStore.putValue(payConfig.showRechargeHistory == 1, StringDecoder.decode("shs__oewicytgrhreroah"))
                    }
                    // rechargePopConfig is passed without a null guard, so applyRechargePopConfig
                    // receives null when the section is absent.
                    viewModel.applyRechargePopConfig(userConfig.rechargePopConfig)
                    userConfig.showUseConfig?.let { viewModel.applyShowUseConfig(it) }
                    // On this branch rankUpdateDateConfig goes through the view model, whereas the
                    // anchor branch assigns AppFlags.rankUpdateDateConfig directly.
                    userConfig.rankUpdateDateConfig?.let { viewModel.applyRankUpdateConfig(it) }
                    userConfig.specieLevelList?.let { specieLevels ->
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(specieLevels), StringDecoder.decode("aetvc__hsinrleoll"))
                    }
                    userConfig.cashLevelList?.let { cashLevels ->
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(cashLevels), StringDecoder.decode("ueelertssl_l_iv"))
                    }
                    userConfig.chatRoomConfig?.globalChatRoomId?.let {
                        ChatRoomManager2.enterRoom(it)
                    }
                    userConfig.tabConfig?.hotSubTagList?.let { hotSubTagList ->
                        Logger.ErrorLogger.d(
                            StringDecoder.decode("MMVaedlnweioi"),
                            StringDecoder.decode("KSLSsT_u=B L_Ti_t_SEIYoUgbGAhaOHTTt") + hotSubTagList + StringDecoder.decode(" rt=s") + JsonUtils.toJson(hotSubTagList)
                        )
                        // The hot sub tag list is logged and then stored on every fetch, with no
                        // comparison and no change event, unlike the party and live lists.
                        FeatureFlags.KvStore.putValue(JsonUtils.toJson(hotSubTagList), StringDecoder.decode("htogss__bai_tlut"))
                    }
                    Logger.ErrorLogger.d(
                        StringDecoder.decode("MMVaedlnweioi"),
                        StringDecoder.decode("cS r=atstemeisuLot") + userConfig.customerSeatList + StringDecoder.decode(" rcwthiemScsuto:") + userConfig.customerSwitch
                    )
                    ContactManager.setSessionIds(Collections2.ListJoiner.join(userConfig.imFilterList ?: app.dispatch2.AppUtils.emptyList()))
                    LevelIcons.loadLevels()
                    // The scene is set on the config before the event is posted, so subscribers
                    // find it both on the config and in the event.
                    userConfig.setUpdateScene(scene)
                    EventBus.post(UserConfigUpdatedEvent(userConfig, scene))
                } else {
                    // The failure status is reported under the same event name as the opening
                    // interviewee event, with a status parameter instead.
                    Analytics.dispatch(
                        EventBuilder(StringDecoder.decode("gifgtocen_")).apply {
                            putParam(StringDecoder.decode("sautst"), response.status.toString())
                        }
                    )
                    Logger.ErrorLogger.e(
                        StringDecoder.decode("MMVaedlnweioi"),
                        StringDecoder.decode("denaarstCtgg-fqi tet=sbs sUuo") + response.status
                    )
                }
            }
        } catch (e: Exception) {
            // An exception resets this preference to 0. No other path in fetch writes this key.
            AppPrefs.getPrefs().putInt(0, StringDecoder.decode("krtaht__eee_ybrmifes"))
            Logger.ErrorLogger.e(
                StringDecoder.decode("MMVaedlnweioi"),
                StringDecoder.decode("desbiagg=ntt- oe Cqf") + e
            )
            Analytics.dispatch(
                EventBuilder(StringDecoder.decode("gifgtocen_")).apply {
                    // toString on a null message yields the text "null", so the analytics
                    // parameter is never null.
                    putParam(StringDecoder.decode("eorrr"), e.message.toString())
                }
            )
        }
    }
}
