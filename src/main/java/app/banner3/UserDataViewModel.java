/*
 * Holds UserInfo through LiveDataHolder plus two GameListLiveData channels, one for CMS banner
 * lists and one for game lists. This class has no loading code.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;

import java.util.List;

import app.error.GameListLiveData;
import app.ui14.LiveDataHolder;

public final class UserDataViewModel extends LiveDataHolder<UserInfo> {
    public final GameListLiveData<List<CmsBannerInfo>> bannersData = new GameListLiveData<>(0);

    public final GameListLiveData<List<GameInfo>> gamesData = new GameListLiveData<>(0);
}
