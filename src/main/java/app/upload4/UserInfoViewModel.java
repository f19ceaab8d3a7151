/*
 * Exposes a user's profile data to the UI and keeps follower and following counts current while it
 * is listening. notifyChanged starts the UserInfoLoader coroutine in this view model's scope and
 * then registers the listener with UserManager; unsubscribe removes it. Count updates reach
 * observers through countLiveData and ownerLiveData, which the listener fills with postValue.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.CashData;
import com.prirerex.lite.vibe.app.lib_commons.model.PunishData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import app.callbacks2.ObservableData;
import app.feed2.ListenerRecord;
import app.ui14.LiveDataHolder;
import app.user3.UserManager;
import app.util8.AppUtils;

public final class UserInfoViewModel extends LiveDataHolder<UserInfo> {

    public final MutableLiveData<Integer> ownerLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse<CashData>> cashLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse<PunishData>> punishLiveData = new MutableLiveData<>();

    public final ObservableData<ListenerRecord> subscriptionHolder = new ObservableData<>(null);

    public final UserManager.Listener listener = new UserManager.Listener() {

        // Last follower count seen by onFollowerChanged.
        public int lastCount;

        // Last following count seen by onFollowingChanged.
        public int lastFollowingCount;

        @Override
        public final void onFollowerChanged(int count) {
            // A zero follower count is dropped, so observers keep the last non-zero value.
            if (count == 0) {
                return;
            }
            lastCount = count;
            countLiveData.postValue(count);
        }

        @Override
        public final void onFollowingChanged(int count) {
            // Posted only when the count differs from the last following count.
            if (count == lastFollowingCount) {
                return;
            }
            lastFollowingCount = count;
            ownerLiveData.postValue(count);
        }
    };

    @Override
    public final void notifyChanged() {
        app.core.CoroutineLauncher.launch(AppUtils.getViewModelScope(this), null, null, new UserInfoLoader(this, null), 3);
        // This runs on every notifyChanged call, so repeated refreshes rely on the contains check
        // below to avoid registering twice.
        setListening(true);
    }

    @Override
    public final void unsubscribe() {
        setListening(false);
    }

    public final void setListening(boolean z) {
        UserManager.Listener listener = this.listener;
        if (z) {
            UserManager.instance.getClass();
            ArrayList arrayList = UserManager.listeners;
            // This guard keeps the listener in the shared list at most once, so each change is
            // posted once.
            if (!arrayList.contains(listener)) {
                arrayList.add(listener);
            }
        } else {
            UserManager.instance.getClass();
            // Removing a listener that was never added leaves the list unchanged.
            UserManager.listeners.remove(listener);
        }
    }
}
