/*
 * Builds a gift-rank request for one entry and sends it through UserApi. It returns a loader,
 * already started in the view model's scope, that buffers the response flow.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.lib_commons.model.PageInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RankRequestInfo;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;
import app.api3.UserApi;
import app.device2.JsonUtils;
import app.lifecycle6.FlowViewModel;
import app.lifecycle6.ViewModelBase;
import app.media5.AppUtils;
import StringDecoder.StringDecoder;
import app.ui14.LiveDataHolder;
import app.user3.UserManager;
import api.gson.ServiceFactory;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

public final class RankViewModel2 extends LiveDataHolder {

    // bits of the last argument select defaults: 2 for the second string, 4 for the third string, 32 for the page size
    public static ViewModelBase requestRanking(RankViewModel2 rankViewModel2, String str, String str2, String str3, int i, int i2, int i3, int i4) {
        if ((i4 & 2) != 0) {
            str2 = StringDecoder.decode("");
        }
        if ((i4 & 4) != 0) {
            UserManager.instance.getClass();
            str3 = UserManager.getUid();
        }
        if ((i4 & 32) != 0) {
            // Example: a last argument of 38 (2+4+32) uses the default second string, the current
            // user's uid and a page size of 50.
            i3 = 50;
        }
        rankViewModel2.getClass();
        ArrayList data = new ArrayList();
        // The request body is a JSON array holding a single RankRequestInfo, whose PageInfo takes
        // the first int and the page size.
        data.add(new RankRequestInfo(str, str2, str3, i2, new PageInfo(i, i3)));
        Flow rankFlow = ServiceFactory.getService(UserApi.class, true, true).getGiftRank(StringDecoder.decode("hkiuarin_"), JsonUtils.toJson(data));
        FlowViewModel rankLoader = AppUtils.wrapFlowWithBuffer(rankFlow);
        rankLoader.loadOn(ViewModelKt.getViewModelScope(rankViewModel2), CoroutineStart.DEFAULT);
        // The returned loader is already running, so callers only need to observe it.
        return rankLoader;
    }
}
