package app.upload4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.aeF_2
import androidx.lifecycle.viewModelScope
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The view model of a user's own content (photo/video grid, real-name state, profile preview).
 * Its tasks in this package (ContentListLoadTask, ContentPageLoadTask, JoinedTagsSaver,
 * SuccessCheckTask, FlagLoadTask, RealNameSubmitTask, LiveUserInfoLoader) publish into the live
 * values below.
 */
class ContentViewModel : ViewModel() {

    /** A failed request's server message (FlagLoadTask, SuccessCheckTask, RealNameSubmitTask). */
    @JvmField
    val errorLiveData = aeF_2<String>()

    /** TRUE once a joinRealAnchor request went through (SuccessCheckTask): the user is a real-name anchor. */
    @JvmField
    val realNamePassed = aeF_2<Boolean>()

    /** TRUE once a quitRealAnchor request went through (FlagLoadTask): the real-name state is given up. */
    @JvmField
    val realNameRejected = aeF_2<Boolean>()

    /** The ids JoinedTagsSaver removed on the server. */
    @JvmField
    val tagsLiveData = aeF_2<List<String>>()

    /** The content list with its auto-change item (ContentListLoadTask). */
    @JvmField
    val contentList = aeF_2<ContentDataList>()

    /** The next page number; -1 when a page request failed. */
    @JvmField
    val nextPage = aeF_2<Int>()

    /** A page loaded in mode -1. */
    @JvmField
    val refreshLiveData = aeF_2<List<ContentData>>()

    /** A page loaded in mode 0. */
    @JvmField
    val appendLiveData = aeF_2<List<ContentData>>()

    /** The visited user's info, first the stored one, then the full one (LiveUserInfoLoader). */
    @JvmField
    val userInfoLiveData = aeF_2<UserInfo>()

    /** The user's real-name state as the server reports it (RealNameSubmitTask). */
    @JvmField
    val inRealLiveData = aeF_2<Boolean>()

    /** A previewed media item's pair of urls. */
    @JvmField
    val mediaLiveData = aeF_2<Pair<String, String>>()

    /** Asks the server for [userInfo]'s real-name state (RealNameSubmitTask). */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkRealName(userInfo: UserInfo) {
        coroutineScope {
            (RealNameSubmitTask(userInfo, this@ContentViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /** Loads user [uid]'s info into [userInfoLiveData] (LiveUserInfoLoader). */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadUserInfo(uid: String) {
        coroutineScope {
            (LiveUserInfoLoader(uid, this@ContentViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * Loads a page of user [uid]'s content in [mode] (-1 → [refreshLiveData], 0 → [appendLiveData]),
     * 32 items a page as the load-more request asks (ContentPageLoadTask).
     */
    @Suppress("UNCHECKED_CAST")
    fun loadContents(uid: String, mode: Int, page: Int) {
        viewModelScope.launch(
            block = ContentPageLoadTask(uid, mode, page, 32, this, false, null) as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        /**
         * The page's items as the list the screens receive. The tree shows no use of [append]
         * (the screens add their own footer rows), so the items are passed on as they came.
         */
        @JvmStatic
        fun convertList(viewModel: ContentViewModel, list: List<ContentData>?, append: Boolean): List<ContentData> =
            ArrayList(list ?: emptyList())
    }
}
