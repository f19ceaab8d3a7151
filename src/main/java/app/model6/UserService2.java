package app.model6;

import common.TaskScope;

import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.internal.dialog.DialogCallback;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
     * showDialog reports back through callback and is tied to the given lifecycle owner.
     */
    void showDialog(int i, LifecycleOwner owner, String str, String str2, String str3, DialogCallback callback);

    void setStatus(int i);

    void setFollowing(TaskScope scope, boolean z);

    void setBlocked(TaskScope scope, boolean z);

    MutableLiveData<String> observeToken();

    MutableLiveData<String> observeAvatar();

    void updateProfile(TaskScope scope, boolean z, String str, String str2);

    void initialize(TaskScope scope);

    MutableLiveData<String> observeSessionId();

    /** The users the live wall opens on when entered from the follow list. */
    List<UserInfo> loadUsers();

    /** The position in {@link #loadUsers()} the follow-list wall opens at. */
    int currentPos();

    /**
     * Fetches the next page of live-wall users (request number, scope, current live id, entry scene,
     * wall session id); the callback gets whether it worked and the page.
     */
    void fetchUnion(int requestCount, CoroutineScope scope, String liveId, String scene, String sessionId, Function2<Boolean, RefreshInfo<UserInfo>, Unit> callback);

    /**
     * The live wall's loads for its three special entries (LiveStatusViewModel.applyState, by the entry's room id): with
     * the entry's title and cover, a plain state load, and an enter load (only when shown). Their pages come back through
     * this service's own LiveData.
     */
    void trackEvent(CoroutineScope scope, boolean active, String title, String cover);

    void trackState(CoroutineScope scope, boolean active);

    void trackEnter(CoroutineScope scope);
}
