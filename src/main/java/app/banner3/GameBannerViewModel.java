/*
 * Holds MemberList data through LiveDataHolder plus two separate GameListLiveData channels,
 * balanceData and rewardData, with no loading code here.
 */
package app.banner3;

import app.error.GameListLiveData;
import app.live.model2.MemberList;
import app.ui14.LiveDataHolder;

public final class GameBannerViewModel extends LiveDataHolder<MemberList> {
    public final GameListLiveData<MemberList> balanceData = new GameListLiveData<>(0);
    public final GameListLiveData<MemberList> rewardData = new GameListLiveData<>(0);
}
