/*
 * Loads pages of user cards for several photo-wall tabs from the recommendation service and
 * publishes them to the screen in two ways. The older path, through loadUsers, loadTabUsers and
 * getAllUsers, writes each tab's page into its own LiveData and writes failures into errorMessage.
 * The newer path, through onAction and reload, keeps its own page counter and query and turns each
 * result into a UiState and a one-off UserListEvent. Both paths share fetchPage2, which caches a
 * non-empty page, stamps each user with the request id and completes their info before returning a
 * Result.
 */
package app.upload4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.analytics3.PaymentTracker
import app.api3.RecoApi
import app.api3.UserApi
import app.calendar.HomeTabsController
import app.core4.AppLogger
import app.core4.GiftViewModel
import app.dispatch2.AppUtils
import app.ui14.LiveDataHolder
import app.user3.ApiCacheWriter
import app.user3.UserManager
import app.user3.UserRepository2
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.clock.MonotonicClock

class UserListViewModel2 : LiveDataHolder<Boolean>() {
    val allUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val secondTabUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val thirdTabUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val fourthTabUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val errorMessage = MutableLiveData<String>()

    val punishTips = MutableLiveData<ArrayList<AnchorPunishTip>>()
    /**
     * The last page number loaded through reload. It starts at 0 and changes only after a
     * successful fetch, so a failed load-more asks for the same page again.
     */
    private var page = 0
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * One slot of extra buffer lets emit return without waiting for a collector, for one pending
     * event.
     */
    @JvmField val _events = MutableSharedFlow<UserListEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<UserListEvent> = _events.asSharedFlow()

    /**
     * The job started on the first Refresh. It is cancelled again as soon as that reload's fetch
     * finishes.
     */
    private var autoRefreshJob: Job? = null
    /**
     * The reload fetch in flight. A new reload cancels it before starting another.
     */
    private var job: Job? = null

    /**
     * Set only when a reload asks for needLoading. It is cleared after every reload fetch, whether
     * that fetch succeeds or fails.
     */
    @JvmField val isLoading = AtomicBoolean(false)

    /**
     * 初始化副接加载
     */
    private var initialized = false

    sealed interface UserListEvent {
        data class Refreshed(val users: List<UserInfo>) : UserListEvent
        data class LoadedMore(val users: List<UserInfo>) : UserListEvent
        data class Replaced(val users: List<UserInfo>) : UserListEvent
        data class Failed(val message: String) : UserListEvent
    }

    sealed interface UserListAction {
        data object Refresh : UserListAction
        data object LoadMore : UserListAction
        data class ApplyQuery(
            val params: QueryParams,
            val autoRefresh: Boolean,
        ) : UserListAction
    }

    sealed class Result {
        data class Success(val page: RefreshInfo<UserInfo>) : Result()
        data class Failure(val message: String) : Result()
    }

    /**
     * 加载各 Tab 用户列表（tabType：nabeyr、tpuop_、all、nwe）
     */
    suspend fun loadUsers(
        page: Int, pageSize: Int, tabType: String,
        append: Boolean,
    ) {
        val user = UserManager.instance.getCurrentUser()
        val purpose = user?.purpose ?: ""
        val interests = user?.interests ?: ""
        val roleTag = if (AppUtils.isCurrentUserInterviewee()) "usre" else ""
        val reqId = MonotonicClock.instance.next()
        try {
            val red =
                if (HomeTabsController.indexOf(GiftViewModel.LiveWall) != -1) {
                    val api = ServiceFactory.getService(RecoApi::class.java, true, true)
                    api.getPhotoWallLiveMix(
                        page, pageSize,
                        tabType, purpose, interests, roleTag, reqId,
                    )
                } else {
                    val api = ServiceFactory.getService(RecoApi::class.java, true, true)
                    api.getPhotoWallMix(
                        page, pageSize,
                        tabType, purpose, interests, roleTag, reqId,
                    )
                }
            // A failed response shows its message and leaves every tab's LiveData as it was.
            if (!red.isSuccess) {
                errorMessage.value = red.msg
                return
            }
            val pageData = red.data
            // A tabType that is none of the four listed updates no LiveData, but its users are
            // still completed below. The second RefreshInfo argument is true only for a non-empty
            // page.
            when (tabType) {
                "nabeyr" -> secondTabUsers.value = RefreshInfo(pageData, pageData.isNotEmpty(), append)
                "tpuop_" -> thirdTabUsers.value = RefreshInfo(pageData, pageData.isNotEmpty(), append)
                "all" -> allUsers.value = RefreshInfo(pageData, pageData.isNotEmpty(), append)
                "nwe" -> fourthTabUsers.value = RefreshInfo(pageData, pageData.isNotEmpty(), append)
            }
            // 为每个用户补全信息
            pageData.forEach {
                // Users are completed after the page has been published, each one stamped with
                // this request's reqId.
                it.reqId = reqId
                UserRepository2.instance.completeUserInfo(it)
            }
        } catch (e: Exception) {
            AppLogger.log("Igaem", "rh etrslulero oaWe:Ptroq" + e)
            PaymentTracker.reportError("pltilw_amoh_ox", e.toString())
        }
    }

    /**
     * Loads a page through [fetchPage2] and publishes it to the LiveData of the given tab.
     */
    suspend fun loadTabUsers(
        page: Int, pageSize: Int, tabType: String,
        append: Boolean, timeout: Int,
        scene: String, city: String, area: String,
    ) {
        // The request and caching go through fetchPage2, and this method only routes the Result. A
        // Success goes to the tab's LiveData and a Failure's message goes to errorMessage.
        when (val r = fetchPage2(page, pageSize, tabType, append, timeout, scene, city, area)) {
            is Result.Success -> {
                when (tabType) {
                    "nabeyr" -> secondTabUsers.value = r.page
                    "tpuop_" -> thirdTabUsers.value = r.page
                    "all" -> allUsers.value = r.page
                    "nwe" -> fourthTabUsers.value = r.page
                }
            }

            is Result.Failure -> errorMessage.value = r.message
        }
    }

    /** [loadTabUsers] started on this model's scope, for the wall pages that load from a plain call. */
    fun getAllUsers(
        page: Int, pageSize: Int, tabType: String,
        append: Boolean, timeout: Int,
        scene: String, city: String, area: String,
    ) {
        // Launched on the default dispatcher of viewModelScope. It is not tracked in job, so
        // reload does not cancel it.
        viewModelScope.launch { loadTabUsers(page, pageSize, tabType, append, timeout, scene, city, area) }
    }


    /**
     * Refresh always requests page 1 and each load-more asks for the page after the last one
     * loaded (refresh, then two load-mores: pages 1, 2, 3).
     */
    fun reload(autoRefresh: Boolean, needLoading: Boolean) {
        job?.cancel()
        // Example: page starts at 0, a refresh fetches 1, and load-mores then fetch 2 and 3. Any
        // refresh goes back to 1, and page is set from nextPage only on success.
        val nextPage = if (autoRefresh) 1 else page + 1
        _uiState.value = UiState(loading = autoRefresh, refreshing = !autoRefresh)
        // Only the first Refresh passes needLoading, which sets isLoading and starts
        // UserListPollJob in its own job alongside the fetch.
        if (needLoading) {
            isLoading.set(true)
            autoRefreshJob?.cancel()
            autoRefreshJob =
                viewModelScope.launch {
                    (UserListPollJob(this@UserListViewModel2, null) as suspend CoroutineScope.() -> Unit)(this)
                }
        }
        job =
            viewModelScope.launch(Dispatchers.IO) {
                // queryParams is read once when the fetch starts, so an ApplyQuery that arrives
                // mid-request does not change that request. The fixed 20 is the page size, and
                // autoRefresh goes in as append.
                val qp = queryParams
                val r =
                    fetchPage2(
                        nextPage,
                        20,
                        qp.keyword,
                        autoRefresh,
                        qp.pageSize,
                        qp.sortBy,
                        qp.category,
                        qp.region,
                    )
                // This runs on every outcome, after the fetch returns and before the result is
                // checked.
                isLoading.set(false)
                autoRefreshJob?.cancel()
                when (r) {
                    is Result.Success -> {
                        page = nextPage
                        _uiState.value = UiState(loading = false, refreshing = false)
                        // A null list ends the job without any event, although page and uiState
                        // have already been updated.
                        val page = r.page.list ?: return@launch
                        // A refresh replaces the shown list, while a load-more adds to it.
                        if (autoRefresh) {
                            _events.emit(UserListEvent.Replaced(page))
                        } else {
                            _events.emit(UserListEvent.LoadedMore(page))
                        }
                    }

                    is Result.Failure -> {
                        _uiState.value = UiState(loading = false, refreshing = false)
                        _events.emit(UserListEvent.Failed(r.message))
                    }
                }
            }
    }

    /**
     * Actions go one way into reload. Refresh and ApplyQuery ask for page 1, and LoadMore asks for
     * the page after the last one that loaded.
     */
    fun onAction(action: UserListAction) {
        when (action) {
            is UserListAction.Refresh -> {
                if (!initialized) {
                    initialized = true
                    reload(autoRefresh = true, needLoading = true)
                } else {
                    reload(
                        autoRefresh = true,
                        needLoading = false,
                    )
                }
            }

            is UserListAction.LoadMore -> reload(autoRefresh = false, needLoading = false)

            is UserListAction.ApplyQuery -> {
                // The query is always stored. Without autoRefresh it only takes effect at the next
                // Refresh or LoadMore.
                queryParams = action.params
                if (action.autoRefresh) {
                    reload(autoRefresh = true, needLoading = false)
                }
            }
        }
    }

    /**
     * Returns a Failure for an unsuccessful response or an error, and returns a Success wrapping
     * the page otherwise. Only cancellation escapes as an exception.
     */
    suspend fun fetchPage2(
        page: Int, pageSize: Int, keyword: String, append: Boolean,
        timeout: Int, scene: String, city: String, area: String,
    ): Result {
        val user = UserManager.instance.getCurrentUser()
        val purpose = user?.purpose ?: ""
        val interests = user?.interests ?: ""
        val roleTag = if (AppUtils.isCurrentUserInterviewee()) "usre" else ""
        val reqId = MonotonicClock.instance.next()
        try {
            AppLogger.log(
                "Igaem",
                "rhtashpto=s oloeoeelaguPeqWC" + page + " rmf:o" + keyword + " :rfseehr" +
                    append + " otnop:i" + timeout + " :cudooeC" + scene + " :lndoaeC" + city + " aTgnoharc",
            )
            val api = ServiceFactory.getService(RecoApi::class.java, true, true)
            val red =
                api.getPhotoWallWwReal(
                    page, pageSize, keyword, purpose, interests, roleTag, timeout,
                    scene, city, area, reqId,
                )
            // An unsuccessful response returns early, so nothing is cached or completed for it.
            if (!red.isSuccess) {
                return Result.Failure(red.msg)
            }
            val pageData = red.data
            // Only non-empty pages are written to the cache, and the write finishes before the
            // users are completed.
            if (pageData.isNotEmpty()) {
                suspendCoroutineUninterceptedOrReturn { ApiCacheWriter.saveCacheEntry("plelohwtsoh_c_ooa", pageData, it) }
            }
            val reqPage = RefreshInfo(pageData, pageData.isNotEmpty(), append)
            // 为每个用户补全信息
            pageData.forEach {
                it.reqId = reqId
                UserRepository2.instance.completeUserInfo(it)
            }
            return Result.Success(reqPage)
        } catch (e: Exception) {
            // A cancellation is rethrown so that job?.cancel() in reload really stops the
            // coroutine and is not turned into a Failure.
            if (e is CancellationException) throw e
            AppLogger.log("Igaem", "rh etrslulero oaWe:Ptroq" + e)
            PaymentTracker.reportError("pltilw_amoh_ox", e.toString())
            // The message is empty, so reload emits Failed("") and loadTabUsers sets errorMessage
            // to "".
            return Result.Failure("")
        }
    }

    /**
     * The default query that reload uses until an ApplyQuery arrives.
     */
    var queryParams = QueryParams("", 1, "", "", "")

    data class QueryParams(
        val keyword: String,
        val pageSize: Int,
        val sortBy: String,
        val category: String,
        val region: String,
    )

    data class UiState(
        val loading: Boolean = false,
        val refreshing: Boolean = false,
    )

    /**
     * Sets punishTips only on a successful response. A failure or exception leaves the old tips in
     * place and is only logged.
     */
    fun loadPunishTips() {
        viewModelScope.launch {
            try {
                val api = ServiceFactory.getService(UserApi::class.java, true, true)
                val red = api.queryRecentViolation(FormBodyHolder.getEmptyFormBody())
                if (red.isSuccess) {
                    punishTips.value = red.data
                }
            } catch (e: Exception) {
                AppLogger.log("qirisuPnTeuhyp", e.toString())
            }
        }
    }

    /** The photo wall's names for the "all", top-up ("tpuop_") and new ("nwe") tabs' pages. */
    val allList: MutableLiveData<RefreshInfo<UserInfo>>
        get() = allUsers

    /**
     * This returns the same object as thirdTabUsers, so observing either one sees the same
     * updates.
     */
    val topUpList: MutableLiveData<RefreshInfo<UserInfo>>
        get() = thirdTabUsers

    /**
     * This returns the same object as fourthTabUsers.
     */
    val newList: MutableLiveData<RefreshInfo<UserInfo>>
        get() = fourthTabUsers

    /** A failed load's message (the photo wall stops its spinner on it). */
    val statusInfo: MutableLiveData<String>
        get() = errorMessage

    /** The anchor's recent-violation tips and their load. */
    val anchorTips: MutableLiveData<ArrayList<AnchorPunishTip>>
        get() = punishTips

    /**
     * Launches the load and returns at once. The tips arrive later through anchorTips.
     */
    fun requestAnchorTips() = loadPunishTips()
}
