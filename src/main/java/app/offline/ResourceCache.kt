/*
 * Resolves offline resource requests against the shared OfflineResource state and builds the
 * on-disk locations of the results. The entry points for preloading, URL and SSR resolution,
 * cached lookup, subscription updates and sub-project download all call checkInitialized first,
 * which throws unless OfflineResource.debugMode is true, so that flag must be set before any of
 * them is used. Lookups read the maps and configs of OfflineResource.resourceStore, and any file
 * path in a returned ResourceInfo comes from getTypeDir and resolveTypePath or from
 * getResourceDir, all rooted in OfflineResource.context.filesDir. Subscriptions change the shared
 * OfflineResource.tagSets map. downloadResource reports each outcome both through
 * HttpClient.report and through the caller's ProgressListener. The remaining methods are
 * standalone helpers for index checks, reflective ViewModel creation, Application lookup, LiveData
 * to Flow conversion and reading theme colors in Compose.
 */
package app.offline

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.callback5.DownloadStatus
import app.callback5.ProgressListener
import app.http.HttpSupport
import app.io.PathJoiner
import attribution.Helpers
import app.net.HttpClient
import app.offline2.OfflineResource
import app.offline2.ProgressForwarder
import app.offline2.StartTasksJob
import app.offline3.OfflineResourceManager.INSTANCE as OfflineResourceManager
import app.params2.AppLogger
import app.params2.ProjectMigrator
import StringDecoder.StringDecoder
import app.text.Builders
import app.text.IndexMessages
import app.time.Clock
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import com.prirerex.lib.offline_resource.model.CacheStatus
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.ResourceInfo
import com.prirerex.lib.offline_resource.model.getFileName
import image.glide.GlideOptionsFactory
import java.io.File
import kotlin.jvm.internal.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * OfflineResource 门面单例。
 *
 * 说明：
 * - 提供初始化检查、资源包订阅管理与查询入口；
 * - 供外部调用，代理到底层 `OfflineResource`、`ResourceRegistry` 与 `OfflineResourceManager`；
 * - 另外附带索引检查、实例创建与 Compose 读取等通用方法。
 */
object ResourceCache {

    /**
     * Readies the cache for a caller about to use the game chain (SocialGameHost calls it first). The cache reads its
     * store when asked, so there is nothing to set up (as CodeMatcher.initialize).
     */
    @JvmStatic
    fun init() = Unit

    /**
     * 获取 SSR 资源所在的文件夹。
     */
    fun getResourceDir(): File {
        // The SSR folder sits under the app's internal files directory; no initialization check is
        // made, so OfflineResource.context must already be available.
        val path = OfflineResource.context.filesDir.absolutePath + StringDecoder.decode("//ewxsbnreisiew_vd")
        return File(path)
    }

    /**
     * 在 OfflineResource 的协程作用域中启动后台任务。
     */
    @JvmStatic
    fun preloadAll() {
        checkInitialized()
        // Runs StartTasksJob on OfflineResource.customScope, so this returns at once and the job's
        // failures and cancellation follow that scope.
        OfflineResource.customScope.launch {
            StartTasksJob().run()
        }
    }

    /**
     * 资源路径解析
     */
    fun resolveResource(url: String?, tag: String): ResourceInfo? {
        checkInitialized()
        val res = OfflineResource.registry
        // 规范化：把原始地址整理成标准格式，便于做路径匹配。
        val normalizedUrl = HttpSupport.setupDefaultClient(url)
        // The tag is normalized the same way as the url, so the tag lookup in step 1 and the url
        // == tag comparison in step 4 compare like with like.
        val normalizedTag = HttpSupport.setupDefaultClient(tag)
        val store = OfflineResource.resourceStore
        // 1) 先用 tag 查项目，类型为 2 时直接按该项目返回结果。
        val full = store.projectsByKey[normalizedTag]
        // Only type-2 projects are answered from the tag; a tag hit of any other type falls
        // through to the url lookups below.
        if (full != null && full.type == 2) {
            val md5 = full.fullMD5 ?: StringDecoder.decode("")
            // For type 2 the local file name is derived by FileHelper.localFileName from the MD5
            // and the full URL, not taken from the MD5 alone as in the later steps.
            val fileName = FileHelper.localFileName(
                md5,
                full.fullUrl ?: StringDecoder.decode(""),
                false,
                false
            )
            val localPath = resolveTypePath(2, fileName)
            val exists = FileHelper.exists(localPath)
            // The tag field is filled with the normalized url, not with the tag used for the
            // lookup.
            return ResourceInfo(
                id = full.id ?: StringDecoder.decode(""),
                uTime = full.uTime,
                md5 = full.fullMD5 ?: StringDecoder.decode(""),
                url = full.fullUrl ?: StringDecoder.decode(""),
                status = if (exists) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                projectType = full.type,
                path = localPath,
                tag = normalizedUrl
            )
        }
        // 2) 精确命中：直接用资源地址去本地配置里找同名项目。
        val project = store.projectsByKey[normalizedUrl]
        if (project != null) {
            // The relative path inside the project comes from the registry; unlike step 4, it is
            // resolved with the caller's tag.
            val path = res.resolvePath(project.type, normalizedUrl, normalizedTag)
            val typeDirPath = resolveTypePath(project.type, project.fullMD5 ?: StringDecoder.decode(""))
            // Existence is tested on the project's directory, so CACHED here means the package
            // folder exists, not the specific file at typeDirPath + path.
            val exists = FileHelper.exists(typeDirPath)
            return ResourceInfo(
                id = project.id ?: StringDecoder.decode(""),
                uTime = project.uTime,
                md5 = project.fullMD5 ?: StringDecoder.decode(""),
                url = project.fullUrl ?: StringDecoder.decode(""),
                status = if (exists) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                projectType = project.type,
                path = typeDirPath + path,
                tag = normalizedUrl,
                redirect = project.extend?.isRedirect ?: 0,
                subType = project.subType
            )
        }
        // 3) 本地配置命中：按 web 地址匹配，返回待缓存状态。
        val localConfig = store.localResourceConfig
        // Scans the local config in list order and takes the first non-null project whose
        // normalized extend.web equals the url; projects with no web value never match.
        val localRaw = localConfig?.projects?.filterNotNull()?.firstNotNullOfOrNull { item ->
            val webKey = item.extend?.web?.let { HttpSupport.setupDefaultClient(it) }
            if (webKey == normalizedUrl) item else null
        }
        if (localRaw != null) {
            // A local-config hit has no file yet, so it is returned as PENDING_CACHE without any
            // path or existence check.
            return ResourceInfo(
                id = localRaw.id ?: StringDecoder.decode(""),
                uTime = localRaw.uTime,
                md5 = localRaw.fullMD5 ?: StringDecoder.decode(""),
                url = localRaw.fullUrl ?: StringDecoder.decode(""),
                status = CacheStatus.PENDING_CACHE,
                projectType = localRaw.type,
                path = StringDecoder.decode(""),
                tag = normalizedUrl,
                redirect = localRaw.extend?.isRedirect ?: 0,
                subType = localRaw.subType
            )
        }
        // Prefix matching is tried only when the url and tag normalize to the same string;
        // otherwise the method ends with null.
        if (normalizedUrl == normalizedTag) {
            val resourceConfig = store.resourceConfig
            var matchedProject: Project? = null
            // baseWebKey is written inside the search lambda so that the matched prefix is still
            // available afterwards as the returned tag.
            var baseWebKey = ""
            // 4) 只有当 url 和 tag 规范化后相同时，才对 webMatchRule 为 1 的项目做前缀匹配。
            matchedProject = resourceConfig?.projects?.filterNotNull()?.firstNotNullOfOrNull { project ->
                val wildcard = project.extend?.webMatchRule == 1
                val webKey = project.extend?.web?.let { HttpSupport.setupDefaultClient(it) } ?: StringDecoder.decode("")
                // Skips projects whose webMatchRule is not 1 or whose web key is not a prefix of
                // the url.
                if (!wildcard || !normalizedUrl.startsWith(webKey)) return@firstNotNullOfOrNull null
                // Requires the part after the prefix to start with the separator, so a prefix
                // cannot match in the middle of a path segment; with a web key of length 20, the
                // check looks at url.substring(20).
                if (!normalizedUrl.substring(webKey.length).startsWith(StringDecoder.decode("/"))) return@firstNotNullOfOrNull null
                baseWebKey = webKey
                project
            }
            matchedProject?.let { project ->
                val relativePath = res.resolvePath(project.type, normalizedUrl, normalizedUrl)
                val path = resolveTypePath(project.type, project.fullMD5 ?: StringDecoder.decode("")) + relativePath
                // Here existence is checked on the full file path, unlike the exact-match branch.
                val exists = FileHelper.exists(path)
                AppLogger.i(
                    "3f96694ec18",
                    Clock.concat("30de3169b", normalizedUrl, "15c0f05", baseWebKey)
                )
                // 5) 找到 wildcard 项目后返回真实文件路径和重定向标记。
                return ResourceInfo(
                    id = project.id ?: StringDecoder.decode(""),
                    uTime = project.uTime,
                    md5 = project.fullMD5 ?: StringDecoder.decode(""),
                    url = project.fullUrl ?: StringDecoder.decode(""),
                    status = if (exists) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    projectType = project.type,
                    path = path,
                    tag = baseWebKey,
                    isWildcard = 1,
                    redirect = project.extend?.isRedirect ?: 0,
                    subType = project.subType
                )
            }
        }
        // Reached when no step matches, including a wildcard search that finds no qualifying
        // project.
        return null
    }

    /**
     * 更新订阅状态。
     *
     * @param tag 订阅标签，会加上前缀后作为集合的 key。
     * @param key 要加入或移除的值。
     * @param isNative `true` 表示 native，`false` 表示 web。
     * @param subscribe `true` 为订阅，`false` 为退订。
     */
    fun updateSubscription(tag: String, key: String, isNative: Boolean, subscribe: Boolean) {
        checkInitialized()
        // The prefix keeps native and web subscriptions apart, so the same tag subscribed both
        // ways yields two independent sets.
        val subKey = StringDecoder.decode(if (isNative) "n_" else "w_") + tag
        val tagSets = OfflineResource.tagSets
        if (subscribe) {
            // add returns a non-null Boolean whenever the set exists, even for a duplicate key, so
            // run creates a new set only when the key is absent.
            tagSets[subKey]?.add(key) ?: run {
                tagSets[subKey] = mutableSetOf(key)
            }
        } else {
            // Unsubscribing an unknown key or tag does nothing, and an emptied set stays in the
            // map.
            tagSets[subKey]?.remove(key)
        }
    }

    /**
     * 下载指定资源项目。
     */
    @JvmStatic
    fun downloadResource(
        isNative: Boolean,
        url: String,
        tag: String,
        redirect: Boolean,
        listener: ProgressListener
    ) {
        checkInitialized()
        val store = OfflineResource.resourceStore

        // Both keys reuse the native or web prefix; the url is used as given, without the
        // normalization that resolveResource applies.
        val webKey = (if (isNative) StringDecoder.decode("n_") else StringDecoder.decode("w_")) + url
        val tagKey = (if (isNative) StringDecoder.decode("n_") else StringDecoder.decode("w_")) + tag

        try {
            AppLogger.i("3f96694ec18", "9c77d8bc" + webKey + "ead8f422" + tagKey + "8cf44332f" + redirect)
            // 1) 先按 web key 在本地配置里找资源项目本身。
            val project = store.projectsByKey[webKey]
            // An unknown project ends the call with INVALID and the report tagged 1020; no
            // download is started.
            if (project == null) {
                val message = StringDecoder.decode("i ois:hti roscetnp  jt") + webKey
                AppLogger.w("3f96694ec18", message)
                HttpClient.report(StringDecoder.decode("frec_morgrls_eeeu"), arrayOf<Pair<String, String>>(
                    StringDecoder.decode("tgiad_") to tagKey,
                    StringDecoder.decode("tyep") to StringDecoder.decode("2"),
                    StringDecoder.decode("rsletu") to StringDecoder.decode("0"),
                    StringDecoder.decode("edoer_rrco") to StringDecoder.decode("1020")
                ))
                listener.onMessage(DownloadStatus.INVALID.code, message, tagKey)
                return
            }
            var processed = false
            // Only subList entries that begin with the tag key followed by this separator are
            // considered.
            val tagKeyWithSuffix = tagKey + StringDecoder.decode("#")
            val subList = project.extend?.subList
            if (subList != null) {
            for (sub in subList) {
                // Only the first matching sub-project is handled, and every branch after processed
                // is set returns.
                if (processed) break
                val subTag = sub
                if (!subTag.startsWith(tagKeyWithSuffix)) continue
                processed = true
                    // A sub-project missing from projectsByKey is not ready. With redirect true an
                    // update check is started first, and in both cases the caller gets
                    // WAIT_DOWNLOAD along with the report tagged 1040.
                    store.projectsByKey[subTag] ?: run {
                        // 子项目尚未就绪：按需启动下载，并回调等待下载。
                        if (redirect) {
                            // The update check receives the listener wrapped in a
                            // ProgressForwarder, together with the fixed 7200L argument.
                            store.checkProjectUpdate(subTag, false, 7200L, ProgressForwarder(listener))
                        }
                        val message = StringDecoder.decode("i bto tijnr oh:ussitsce  p") + subTag
                        AppLogger.w("3f96694ec18", message)
                        HttpClient.report(StringDecoder.decode("frec_morgrls_eeeu"), arrayOf<Pair<String, String>>(
                            StringDecoder.decode("tgiad_") to subTag,
                            StringDecoder.decode("tyep") to StringDecoder.decode("2"),
                            StringDecoder.decode("rsletu") to StringDecoder.decode("0"),
                            StringDecoder.decode("edoer_rrco") to StringDecoder.decode("1040")
                        ))
                        listener.onMessage(DownloadStatus.WAIT_DOWNLOAD.code, message, tagKey)
                        return
                    }
                    // 2) 迁移表里未标记为已迁移时，先执行迁移。
                    if (OfflineResourceManager.getMigrateInfo(webKey)?.migrateMap?.get(subTag) != true) {
                        // curTag is the second piece after splitting the sub tag on the separator.
                        // If there is no such piece, the report tagged 1000 is sent and the method
                        // returns without calling the listener.
                        val curTag = subTag.split(StringDecoder.decode("#")).getOrNull(1)
                        if (curTag == null) {
                        HttpClient.report(StringDecoder.decode("frec_morgrls_eeeu"), arrayOf<Pair<String, String>>(
                            StringDecoder.decode("tgiad_") to subTag,
                            StringDecoder.decode("tyep") to StringDecoder.decode("2"),
                            StringDecoder.decode("rsletu") to StringDecoder.decode("0"),
                            StringDecoder.decode("edoer_rrco") to StringDecoder.decode("1000")
                        ))
                            return
                        }
                        // Migration runs only when the migrate map for webKey does not mark this
                        // sub tag as true; a missing map or entry counts as not migrated.
                        ProjectMigrator.migrateIfNeeded(
                            project,
                            curTag,
                            subTag,
                            StringDecoder.decode("2")
                        )
                    }

                    val message = StringDecoder.decode("icse rjcu: ohret stp ciof ba") + subTag
                    AppLogger.w("3f96694ec18", message)
                    HttpClient.report(StringDecoder.decode("frec_morgrls_eeeu"), arrayOf<Pair<String, String>>(
                        StringDecoder.decode("tgiad_") to subTag,
                        StringDecoder.decode("tyep") to StringDecoder.decode("2"),
                        StringDecoder.decode("rsletu") to StringDecoder.decode("2")
                    ))
                    // DONE is reported whether or not migration ran in this call.
                    listener.onMessage(DownloadStatus.DONE.code, message, tagKey)
                    return
                }
            }
            // 3) 没有匹配的子项目时，回调无效状态。
            if (!processed) {
                // Reached when subList is null or no entry has the tag-key prefix; the call ends
                // with the report tagged 1050 and INVALID.
                val message = StringDecoder.decode("itnsgIniu,toia:n m teshacaib P   tdnoskcais") + webKey + StringDecoder.decode(", udIs:b") + tagKey
                AppLogger.w("3f96694ec18", message)
                HttpClient.report(StringDecoder.decode("frec_morgrls_eeeu"), arrayOf<Pair<String, String>>(
                    StringDecoder.decode("tgiad_") to tagKey,
                    StringDecoder.decode("tyep") to StringDecoder.decode("2"),
                    StringDecoder.decode("rsletu") to StringDecoder.decode("0"),
                    StringDecoder.decode("edoer_rrco") to StringDecoder.decode("1050")
                ))
                listener.onMessage(DownloadStatus.INVALID.code, message, tagKey)
            }
        } catch (e: Exception) {
            // Any exception raised in the steps above lands here, including one thrown by the
            // listener itself. It becomes a report tagged 1060 that carries the message, plus an
            // INVALID callback.
            val message = GlideOptionsFactory.appendException("laedg:kraa PSorob,eurc", StringBuilder(), e)
            AppLogger.e("3f96694ec18", message, e)
            HttpClient.report(StringDecoder.decode("frec_morgrls_eeeu"), arrayOf<Pair<String, String>>(
                StringDecoder.decode("tgiad_") to tagKey,
                StringDecoder.decode("tyep") to StringDecoder.decode("2"),
                StringDecoder.decode("rsletu") to StringDecoder.decode("0"),
                StringDecoder.decode("edoer_rrco") to StringDecoder.decode("1060"),
                StringDecoder.decode("esrrgaeoemrs_") to message
            ))
            listener.onMessage(
                DownloadStatus.INVALID.code, message, tagKey
            )
        }
    }

    /**
     * 元素索引检查：index 必须落在 [0, size) 内。
     *
     * @param index 访问时传入的索引值。
     * @param size 当前集合大小。
     */
    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes run from 0 to size - 1: for size 5, index 5 throws, and size 0
        // rejects every index.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(IndexMessages.format("index: ", index, ", size: ", size))
        }
    }

    /**
     * 初始化状态检查。
     *
     * 用于规范：
     * - 如果 `OfflineResource.debugMode` 未开启，直接抛 IllegalStateException。
     */
    @JvmStatic
    fun checkInitialized() {
        // While debugMode is false, every entry point that calls this throws IllegalStateException
        // before touching OfflineResource state.
        if (!OfflineResource.debugMode) {
            throw IllegalStateException(StringDecoder.decode("mleeiicicns snflo.ulirfese(fiOtRtlua nC )rtt"))
        }
    }

    /**
     * 把 LiveData 转成合并过的 Flow。
     *
     * @return 观察到的值组成的 Flow 流。
     */
    fun <T> asFlow(liveData: LiveData<T>): Flow<T> {
        return callbackFlow {
            // trySend does not suspend, and with the conflated buffer a slow collector sees only
            // the latest value.
            val observer = Observer<T> { trySend(it) }
            // LiveData observers must be registered on the main thread, so registration switches
            // there; immediate avoids a redispatch when already on main.
            withContext(Dispatchers.Main.immediate) {
                // observeForever is not tied to a lifecycle and delivers the current value, if one
                // is set, right away, so the observer has to be removed explicitly.
                liveData.observeForever(observer)
            }
            awaitClose {
                // The close callback may run on any thread, so the removal is posted to the main
                // looper.
                Handler(Looper.getMainLooper()).post { liveData.removeObserver(observer) }
            }
        }.conflate()
    }

    /**
     * 位置索引检查：index 必须落在 [0, size] 内。
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(IndexMessages.format("index: ", index, ", size: ", size))
        }
    }

    /**
     * 用无参构造函数创建 ViewModel 实例。
     */
    fun createViewModel(modelClass: Class<*>): ViewModel {
        try {
            // Needs a no-argument constructor declared on the class itself. Accessibility is not
            // changed, so a private constructor fails with IllegalAccessException.
            return modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            // Only these three reflection failures are wrapped; a constructor that throws, or a
            // class that is not a ViewModel, propagates its own exception.
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * 沿 ContextWrapper 链找到 Application，再按类型取出对应对象。
     */
    fun fromApplication(context: Context, type: Class<*>): Any? {
        // applicationContext is normally the Application itself; the loop below handles a wrapper
        // around it.
        val applicationContext = context.applicationContext
        val application: Application
        if (applicationContext is Application) {
            application = applicationContext
        } else {
            var current = applicationContext
            do {
                // A null applicationContext, or a chain that reaches a non-wrapper context before
                // any Application, throws here.
                if (current !is ContextWrapper) {
                    throw IllegalStateException(
                        "Could not find an Application in the given context: $applicationContext"
                    )
                }
                current = current.baseContext
            } while (current !is Application)
            application = current as Application
        }
        // The lookup by type is delegated to HttpClient.get with the Application that was found.
        return HttpClient.get(type, application)
    }

    /**
     * Typed form of [fromApplication]: the application's object of [type].
     */
    fun <T : Any> createWithApplication(context: Context, type: Class<T>): T =
        type.cast(fromApplication(context, type))!!

    /**
     * 区间索引检查：0 <= fromIndex <= toIndex <= size。
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so fromIndex -1 with toIndex -2 gives
        // IndexOutOfBoundsException, while 3 and 2 with size 5 gives IllegalArgumentException;
        // fromIndex == toIndex passes as an empty range.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException(
                Helpers.buildLine("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
                    .toString()
            )
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException(IndexMessages.format("fromIndex: ", fromIndex, " > toIndex: ", toIndex))
        }
    }

    /**
     * 读取当前组合中的 Colors。
     */
    @Composable
    fun getLocalAppConfig(): Colors {
        // Must be called from composition; it returns the colors of the nearest enclosing
        // MaterialTheme.
        val current = MaterialTheme.colors
        return current
    }

    /**
     * Builds the type directory, then File.separator, then the name. Callers pass either an MD5 or
     * a derived file name as the last segment, and no directory is created.
     */
    fun resolveTypePath(projectType: Int, md5Name: String): String {
        val typePath = getTypeDir(projectType).absolutePath
        return Helpers.joinBuilder(StringBuilder().append(typePath), File.separator, md5Name)
    }

    /**
     * 资源类型对应的目录。
     *
     * 用于规范：
     * - 根据资源类型返回对应的目录文件对象；8000..8999 之间的类型使用带编号的子目录。
     *
     * @param type 资源类型编号。
     * @return 对应类型的目录文件对象。
     */
    fun getTypeDir(type: Int): File {
        val dir = OfflineResource.context.filesDir.absolutePath

        // Types 1 to 7 each map to a fixed folder under filesDir, and all of 8000..8999 share one
        // base folder with the type number as the last segment, so 8123 gives base/8123. Any other
        // value, including 0 and negatives, falls to a default folder.
        return when (type) {
            1 -> File(PathJoiner.join("//ovre_bsweuapeceirsw", Builders.of(dir)))
            2 -> File(PathJoiner.join("//eearwoeuhwrrivs_ecebs", Builders.of(dir)))
            3 -> File(PathJoiner.join("//scw_wsoeeisuesivbberuner", Builders.of(dir)))
            4 -> File(PathJoiner.join("/_evncgrnfroufaesios//ilmea", Builders.of(dir)))
            5 -> File(PathJoiner.join("/_epe/osmnniie4colfrrm/ufa", Builders.of(dir)))
            6 -> File(PathJoiner.join("/_eee/osenaimebcolfrrw/ufg", Builders.of(dir)))
            7 -> File(PathJoiner.join("/_ealu/frteaf/ognnorevisemeic", Builders.of(dir)))
            in 8000..8999 -> File(
                Builders.of(dir).append(StringDecoder.decode("/_ete/ospneimeecolfrraluft"))
                    .append(File.separator).append(type).toString()
            )
            else -> File(PathJoiner.join("/_efsheonteocoilrrreuf/", Builders.of(dir)))
        }
    }

    /**
     * 查询本地缓存资源信息。
     *
     * 用于规范：
     * - 给 tag 加上前缀后，连同 key 交给 registry 查询缓存状态。
     *
     * @param tag 资源 tag（会加上前缀）
     * @param key 资源 key
     * @return 命中时返回资源信息，否则返回 null。
     */
    @JvmStatic
    fun getCachedResource(tag: String, key: String): ResourceInfo? {
        checkInitialized()
        // The prefix here is always the native one, so this lookup never reaches web
        // subscriptions.
        val webKey = StringDecoder.decode("n_") + tag
        val res = OfflineResource.registry
        // The prefixed tag and the raw key are passed to the registry, which decides whether
        // anything is returned.
        return res.resolveResource(webKey, key)
    }

    /**
     * Joins the SSR folder from getResourceDir with a file name; no check is made that the file
     * exists.
     */
    fun getResourceFile(fileName: String): String {
        val base = getResourceDir().absolutePath
        return Helpers.joinBuilder(StringBuilder().append(base), File.separator, fileName)
    }

    /**
     * Resolves an SSR page URL in two steps. First a loaded SSR project found by web URL, whose
     * file under the SSR folder decides CACHED or NO_CACHE. Then a local SSR config entry,
     * returned as PENDING_CACHE. Both kinds of result carry projectType 0.
     */
    fun resolveSsrResource(url: String?): ResourceInfo? {
        checkInitialized()
        val normalizedUrl = HttpSupport.setupDefaultClient(url)
        val store = OfflineResource.resourceStore
        val localProjects = store.ssrProjectsByWeb
        // 映射为空时先读取一次 SSR 配置。
        if (localProjects.isEmpty()) {
            // The getter is read only for its effect on the store. Its value is discarded, and the
            // lookup below still uses the map fetched before it.
            store.ssrConfig
        }
        // 1) 先从 SSR 项目映射里找命中项。
        val project = localProjects[normalizedUrl]
        if (project != null) {
            // The file name comes from the project via getFileName and is resolved under the SSR
            // folder, not under a type directory.
            val localPath = getResourceFile(project.getFileName())
            val exists = FileHelper.exists(localPath)
            return ResourceInfo(
                id = project.id ?: StringDecoder.decode(""),
                uTime = project.uTime,
                md5 = StringDecoder.decode(""),
                url = StringDecoder.decode(""),
                status = if (exists) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                projectType = 0,
                path = localPath
            )
        }
        // 2) 本地 SSR 配置命中也返回，状态用待缓存表示。
        val localConfig = store.localSsrConfig
        val localProject = localConfig?.projects?.firstNotNullOfOrNull { item ->
            val webValue = item.web
            // An entry matches when its normalized web value equals the url, or when both are
            // null; the first match in list order wins.
            val matched = if (webValue != null && HttpSupport.setupDefaultClient(webValue) == normalizedUrl) {
                true
            } else {
                webValue == null && normalizedUrl == null
            }
            if (matched) item else null
        }
        return if (localProject != null) {
            ResourceInfo(
                id = localProject.id ?: StringDecoder.decode(""),
                uTime = localProject.uTime,
                md5 = StringDecoder.decode(""),
                url = StringDecoder.decode(""),
                status = CacheStatus.PENDING_CACHE,
                projectType = 0,
                path = StringDecoder.decode("")
            )
        } else {
            // null means neither the loaded SSR map nor the local SSR config knows this url.
            null
        }
    }
}
