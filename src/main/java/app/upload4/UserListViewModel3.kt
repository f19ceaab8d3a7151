/*
 * Pages through a user search ten results at a time and publishes each page with the current user
 * removed. The page, loading and hasMore fields gate the calls. A refresh restarts at page 1, a
 * non-refresh call after the last page posts null, and a call made while a load is running is
 * ignored. Any failure or exception posts null and stops paging.
 */
package app.upload4

import androidx.lifecycle.MutableLiveData
import app.api3.ContentApi
import app.util8.AppUtils
import app.core.CoroutineLauncher
import api.gson.ServiceFactory
import app.ui14.LiveDataHolder
import app.user3.UserManager
import app.user3.UserRepository2
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class UserListViewModel3 : LiveDataHolder<List<UserInfo>>() {
    /**
     * Starts true so that the first non-refresh call is allowed to load.
     */
    val hasMore = MutableLiveData<Boolean>(true)
    var page = 1
    var loading = false

    fun loadUsers(keyword: String?, isRefresh: Boolean) {
        // A refresh skips this end-of-list check.
        if (!hasMore.value!! && !isRefresh) {
            liveData.postValue(null)
            return
        }
        if (loading) {
            return
        }
        loading = true
        if (isRefresh) {
            page = 1
        }
        CoroutineLauncher.launch(AppUtils.getViewModelScope(this)) {
            try {
                val result = ServiceFactory.getService(ContentApi::class.java, true, true)
                    .searchUsers(keyword, UserManager.getCurrentUser()?.utype, page, 10)
                if (result.isSuccess) {
                    val list = mutableListOf<UserInfo>()
                    result.data?.forEach {
                        UserRepository2.completeUserInfo(it)
                        if (it.uid != UserManager.getUid()) {
                            list.add(it)
                        }
                    }
                    // The value holds only this page, so earlier pages are not appended here.
                    liveData.value = list
                    // The size is counted before the current user is filtered out. For example,
                    // ten returned users that include the current user give a list of nine, but
                    // hasMore is still true.
                    val size = if (result.data is List<UserInfo>) (result.data as List<UserInfo>).size else 0
                    hasMore.value = result.data != null && result.data!!.isNotEmpty() && size >= 10
                    if (hasMore.value!!) {
                        page++
                    }
                } else {
                    liveData.value = null
                    hasMore.value = false
                }
            } catch (e: Exception) {
                liveData.value = null
                hasMore.value = false
            }
            loading = false
        }
    }
}
