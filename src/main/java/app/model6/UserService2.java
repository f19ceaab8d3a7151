package app.model6;

import common.TaskScope;

import androidx.lifecycle.FA;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;

/**
 * User state is exposed as aeF_2 streams to observe. Actions that change state take a TaskScope,
 * except setStatus and showDialog.
 */
public interface UserService2 {

    MutableLiveData<RefreshInfo<UserInfo>> observeFans();

    MutableLiveData<RefreshInfo<UserInfo>> observeFollowers();

    MutableLiveData<String> observeNickname();

    MutableLiveData<RefreshInfo<UserInfo>> observeUserInfo();

    MutableLiveData<RefreshInfo<UserInfo>> observeUserRefresh();

    int getStatus();

    ArrayList getCachedUsers();

    /**
     * showDialog reports back through callback and is tied to the given FA owner.
     */
    void showDialog(int i, FA owner, String str, String str2, String str3, DialogCallback callback);

    void setStatus(int i);

    void setFollowing(TaskScope scope, boolean z);

    void setBlocked(TaskScope scope, boolean z);

    MutableLiveData<String> observeToken();

    MutableLiveData<String> observeAvatar();

    void updateProfile(TaskScope scope, boolean z, String str, String str2);

    void initialize(TaskScope scope);

    MutableLiveData<String> observeSessionId();
}
