/*
 * Loads the gift list for a category and reports it through a LiveData, posting first a list
 * rebuilt from local storage and then the server's list. On a non-refresh call, loadGifts keeps
 * only the database gifts whose ids appear in the id set stored under the category's key. It then
 * fetches from AssetsApi and, on success, stores group data through saveGroups. A non-refresh call
 * saves the new id set, while a refresh call replaces the database gifts and preloads their
 * assets. giftCache, the key-value entries and the gift table are shared across calls. The
 * database is filled only by refresh calls and the id set only by non-refresh calls, so the local
 * list appears only after both kinds have succeeded.
 */
package app.call.message

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import api.gson.ServiceFactory
import app.api3.AssetsApi
import app.cache3.DownloadTask
import app.chat.GiftPanelFragment
import app.core4.ErrorLogger
import app.core4.ScanUtils
import app.device2.JsonUtils
import StringDecoder.StringDecoder
import app.ui12.KvStore
import app.text.StringUtils
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftModel
import com.bumptech.glide.Glide

object GiftLoader {

    // 简单的内存缓存：Key=catId, Value=GiftList
    @JvmField
    val giftCache = java.util.LinkedHashMap<String, List<GiftInfo>>()

    /**
     * @param onResult 接收本地缓存及服务端返回的礼物列表
     */
    @JvmStatic
    suspend fun loadGifts(
        isRefresh: Boolean = false,
        catId: String = StringDecoder.decode("im"),
        isSoloAlonePage: Boolean = false,
        cardId: String = StringDecoder.decode(""),
        onResult: MutableLiveData<List<GiftInfo>>? = null
    ) {
        val mem = if ( isSoloAlonePage ) StringDecoder.decode("gtf_i") + catId else StringDecoder.decode("gtf_i") + catId
        // Refresh calls and solo pages skip the local list. When both the database rows and the
        // stored id set are non-empty, onResult may be posted twice in one call; postValue can
        // merge posts made before the main thread runs.
        if (isRefresh.not() && !isSoloAlonePage) {
            val dbGifts = DatingDataBase.getInstance().giftStore.queryGifts() ?: arrayListOf()
            val serverList = KvStore.mmkv.decodeStringSet(mem, emptySet<String>()) ?: emptySet()
            val list=arrayListOf<GiftInfo>()
            if (dbGifts.isNotEmpty()&&serverList.isNotEmpty()){
                // The database order is kept: gifts A, B, C in the database and a stored set {B,
                // C, D} give [B, C].
                for(g in dbGifts){
                    if(serverList.contains(g.giftId)){
                        list.add(g)
                    }
                }
                ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"), StringDecoder.decode("sheaan=ecCNeemc") + mem + StringDecoder.decode(" tDla=coaal") + list)
                onResult?.postValue(list)
            }
        }
        try {

            // The last argument is 1 for every category except intimacy_space, which sends 0.
            val  response =  ServiceFactory.create(AssetsApi::class.java, true, true).getGiftList(catId,cardId,if(catId != "intimacy_space")1 else 0)
            if (response.isSuccess) {
                val data = response.data!!
                val giftList = data.list

                // intimacy_space skips saveGroups and every database and id-set write, but it
                // still reaches the memory cache and onResult.
                if (catId == "intimacy_space") {
                    // intimacy_space 不保存分组及礼物
                } else {
                    // --- 保存分组信息 ---
                    saveGroups(catId, data)
                    // --- 保存礼物 ---
                    if (isRefresh.not()) {
                        // The new set overwrites the one under this key, so it holds the ids of
                        // the latest non-refresh fetch.
                        val giftIdSet = giftList.map { it.giftId }.toSet()
                        KvStore.mmkv.encode(mem, giftIdSet)
                    }else{
                        // 如果是刷新，先清理旧数据
                        DatingDataBase.getInstance().giftStore.clearGifts()
                        DatingDataBase.getInstance().giftStore.insertGifts(giftList)

                        // This suspends the coroutine, so on a refresh the cache write and the
                        // onResult post come at least five seconds after the response.
                        kotlinx.coroutines.delay(5000L)
                        preloadGiftAssets(giftList)
                    }
                }

                // --- 写入内存缓存 ---
                if (catId!="all") {
                    // The "all" category never enters giftCache.
                    giftCache[catId] = giftList
                }
                // --- 回传数据 ---
                onResult?.postValue(giftList)
            }
        } catch (e: Exception) {
            // An exception thrown anywhere in the fetch or save steps is logged and not rethrown,
            // and onResult gets no server post.
            ErrorLogger.logError(StringDecoder.decode("gitf"), e.message)
        }

    }

    /** [giftCache] under the name the gift panel reads it by. */
    val cache: Map<String, List<GiftInfo>>
        get() = giftCache

    /**
     * The gift panel's call: [scene] is the category, [targetUserId] the anchor the list is for
     * (the cardId above); results arrive through [liveData].
     */
    @JvmStatic
    suspend fun loadGifts(
        scene: String,
        refresh: Boolean = false,
        targetUserId: String = StringDecoder.decode(""),
        liveData: MutableLiveData<List<GiftInfo>>? = null
    ) = loadGifts(isRefresh = refresh, catId = scene, cardId = targetUserId, onResult = liveData)

    /**
     * Each list is written as JSON under its own key built from catId. A null or empty list writes
     * nothing, so the value stored earlier under that key stays.
     */
    fun saveGroups(catId: String, data: GiftModel) {
        val groupKey = StringDecoder.decode("g_itatfb_") + catId
        val arrayList1 = data.groupList
        ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"), StringDecoder.decode("sTTKiflfa= eabbytGaaLeeigvbt") + groupKey + StringDecoder.decode(" LflaaTbeigbt=") + arrayList1)
        if (arrayList1.isNullOrEmpty().not()) {
            val jsonString = JsonUtils.toJson(arrayList1)
            KvStore.putValue(jsonString, groupKey)
        }
        val groupKey2 = StringDecoder.decode("g_tenatbmfia_s") + catId
        val arrayList2 = data.groupNames
        ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"), StringDecoder.decode("sTTytaa pfMiab=tgGeafeKivb") + groupKey2 + StringDecoder.decode(" mporua=sNge") + arrayList2)
        if (arrayList2.isNullOrEmpty().not()) {
            val jsonString2 = JsonUtils.toJson(arrayList2)
            KvStore.putValue(jsonString2, groupKey2)
        }
    }


    /**
     * Nothing happens if no fragment has this tag or if the fragment is not a GiftPanelFragment.
     */
    @JvmStatic
    fun refreshFragment(activity: FragmentActivity, name: String) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(name)
        if (fragment is GiftPanelFragment) {
            val panel = fragment
            val noValue = GiftPanelFragment.NO_VALUE
            panel.shakeGiftButton(true)
            ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"), StringDecoder.decode("hVhdwgttfaeit iGii :we ") + name)
        }
    }

    /**
     * Animations are queued only for gifts with a non-empty animationFileUrl and isNeedPreload
     * set, while sounds are queued for any non-empty soundUrl. A gift with an animation,
     * isNeedPreload false and a sound gets only a sound task.
     */
    fun preloadGiftAssets(gifts: List<GiftInfo>) {
        val filterGif=gifts.filter {
            StringUtils.isEmpty(it.animationFileUrl).not()&& it.isNeedPreload
        }
        val giftList=filterGif.map {
            ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"), StringDecoder.decode("piile=tdRegGoItrd saff")+it.giftId +StringDecoder.decode(" mNta=igef,")+it.giftName + StringDecoder.decode(",urGo=fiptg")+it.giftGroup)
            DownloadTask(it.animationFileUrl, StringDecoder.decode("gitf"))
        }
        val soundList=gifts.filter {
            it.soundUrl!=null&& StringUtils.isEmpty(it.soundUrl).not()
        }.map {
            DownloadTask(it.soundUrl!!, StringDecoder.decode("sfitp_ruge"))
        }
        ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"),StringDecoder.decode("piia osG=efledReztrs")+giftList.size+StringDecoder.decode(" oli=FiUitanenalmr")+giftList)
        if (giftList.isNotEmpty()) ScanUtils.addAllToQueue(ArrayList(giftList))
        ErrorLogger.d(StringDecoder.decode("GstripeoofitRy"),StringDecoder.decode("piia osG=efledReztrs")+soundList.size+StringDecoder.decode(" lUdr=uosns")+soundList)
        if (soundList.isNotEmpty()) ScanUtils.addAllToQueue(ArrayList(soundList))
        // This runs on every call, even when neither queue received tasks.
        ScanUtils.stopScanning()

        // 获取所有非空 iconUrl
        val imageIconList = gifts.map { it.iconUrl }
            .filter { it.isNullOrEmpty().not() }

        // Glide is given the application instance rather than an activity, so these preloads are
        // not bound to a screen's lifecycle.
        imageIconList.forEach { url ->
            Glide.with(DatingApplication.instance).load(url).preload()
        }
    }
}
