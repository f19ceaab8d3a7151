package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import java.util.List;

/**
 * messageLive receives the query of an unsuccessful search; usersLive receives the found users.
 */
public final class NewUserViewModel extends ViewModel {
   public final MutableLiveData<String> messageLive = new MutableLiveData<>();
   public final MutableLiveData<List<NewUserInfo>> usersLive = new MutableLiveData<>();
}
