/*
 * Holds match info through its LiveDataHolder base and a separate users list, posted by
 * LoadUserCoroutine and LoadUsersCoroutine respectively.
 */
package app.upload4;

import app.ui14.LiveDataHolder;

import com.prirerex.lite.vibe.app.lib_commons.model.MatchBaseInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;

public final class UserListViewModel extends LiveDataHolder<MatchBaseInfo> {
    public final androidx.lifecycle.MutableLiveData<List<UserInfo>> users = new androidx.lifecycle.MutableLiveData<>();
}
