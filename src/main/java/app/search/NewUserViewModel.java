package app.search;

import androidx.lifecycle.aI0;
import androidx.lifecycle.aeF_2;

import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import java.util.List;

/**
 * messageLive receives the query of an unsuccessful search; usersLive receives the found users.
 */
public final class NewUserViewModel extends aI0 {
   public final aeF_2<String> messageLive = new aeF_2<>();
   public final aeF_2<List<NewUserInfo>> usersLive = new aeF_2<>();
}
