package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import java.util.List;

/**
 * messageLive receives the query of an unsuccessful search; usersLive receives the found users.
 */
public final class NewUserViewModel extends ViewModel {
   public final MutableLiveData<String> messageLive = new MutableLiveData<>();
   public final MutableLiveData<List<NewUserInfo>> usersLive = new MutableLiveData<>();

   /**
    * Searches users by query (SearchFragment's search key): NewUserLoader runs on this model's
    * scope and posts the users found, or the query of a failed search.
    */
   public final void onEditForSearch(String query) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new NewUserLoader(query, this, null));
   }
}
