package app.photowall;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.RecoCover;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import gift.BagItemHolder;
import gift.GiftViewModel;

import java.util.LinkedHashMap;

import app.adapter.ContentAdapterBase;
import app.analytics2.CallEventParams;
import app.serialize.AppHelper;
import app.im.tabs.ImChatListFragment;
import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;
import app.core4.ToastHelper;
import app.game.PagingLogger;
import log.api.Analytics;
import search.SearchListFragment;
import app.banner3.PagedSearchModel;
import kotlin.Lazy;
import app.analytics4.EventChain;
import app.user3.UserRepository2;

/**
 * Each callback casts fragment to the type that registers it: ImChatListFragment for refresh,
 * PhotoWallFragment3 for item clicks, SearchListFragment for load-more. Any other type throws
 * ClassCastException in that callback.
 */
public final class HomeFragmentCallbacks implements ContentAdapterBase.BannerClickListener, SwipeRefreshLayout.OnRefreshListener, ContentAdapterBase.UserItemClickListener {

    public final Fragment fragment;

    public HomeFragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {

        // Refresh only signals the paging differ. The log line is written only when level 3 is
        // loggable.
        BagItemHolder holder = ((ImChatListFragment) this.fragment).bagHolder;
        GiftViewModel imTipsListViewModel = holder.content.viewModel;
        // Serves only as a null check: a null view model throws NullPointerException before
        // refresh.
        imTipsListViewModel.getClass();
        if (PagingLogger.isLoggable(3)) {
            PagingLogger.log(3, "Refresh signal received");
        }
        imTipsListViewModel.differ.refresh();

    }

    @Override
    public final void onItemClick(ContentAdapterBase baseView, View view, int i) {
        PhotoWallFragment3 photoWallFragment3 = (PhotoWallFragment3) this.fragment;
        int i2 = PhotoWallFragment3.NO_POSITION;

        // Clicks are ignored while the fragment has no activity.
        Context activity = photoWallFragment3.getActivity();
        if (activity != null) {
            Object item = photoWallFragment3.getAdapter().getItem(i);
            // The item may be null; every use below checks for that.
            UserInfo subTagDto = (UserInfo) item;
            UserRepository2 userRepository2 = UserRepository2.instance;
            String uid;
            // A missing user or uid falls back to a decoded placeholder for the cache lookup.
            if (subTagDto == null || (uid = subTagDto.getUid()) == null) {
                uid = StringDecoder.decode("");
            }

            UserProperties cachedUser = UserRepository2.getCachedUser(uid);
            // A cached user marked deleted gets a toast only, with no navigation and no analytics.
            if (cachedUser != null && cachedUser.isDeleted()) {
                Lazy toastHelper = ToastHelper.instance;
                ToastHelper.show(activity.getString(R.string.q7q));
                return;
            }
            String userUid = subTagDto != null ? subTagDto.getUid() : null;
            RecoCover recoCover;
            String url;
            if (subTagDto != null && (recoCover = subTagDto.getRecoCover()) != null) {
                url = recoCover.getUrl();
            } else {
                url = null;
            }
            RecoCover lowRecoCover;
            String urlLow;
            if (subTagDto != null && (lowRecoCover = subTagDto.getRecoCover()) != null) {
                urlLow = lowRecoCover.getUrlLow();
            } else {
                urlLow = null;
            }
            AppHelper.launchTask(activity, userUid == null ? StringDecoder.decode("") : userUid, photoWallFragment3.imageType, url, urlLow, null, 32);
            LinkedHashMap linkedHashMap = CallEventParams.params;
            // Stored in the pending call parameters before the click event is dispatched.
            CallEventParams.putPushParams(StringDecoder.decode("cm_aatblorl_f"), photoWallFragment3.tabSource);

            EventBuilder event = new EventBuilder(StringDecoder.decode("p__cclalicilwk"));
            event.putParam(StringDecoder.decode("frmo"), photoWallFragment3.imageType.name());
            event.putParam(StringDecoder.decode("tiudrtea_g"), subTagDto != null ? subTagDto.getUid() : null);
            event.putParam(StringDecoder.decode("pic_url"), subTagDto != null ? subTagDto.getSelnoRelPicUrl() : null);
            event.putParam(StringDecoder.decode("ty_steiaptr"), photoWallFragment3.tabSource);
            String reqIdKey = StringDecoder.decode("ri_dqseetu");
            // The request id defaults to 0 without a user. The flag is "1" only when rebate
            // minutes exceed 0, else "0".
            event.putParam(EventChain.putAndNextKey(subTagDto != null ? subTagDto.getReqId() : 0L, event, reqIdKey, "iucsotd_nis"),
                    StringDecoder.decode(subTagDto != null && subTagDto.getCallRebateMinute() > 0 ? "1" : "0"));
            event.putParam(StringDecoder.decode("aet__pgoonlaahsrcnr"), photoWallFragment3.tabSource);
            Analytics.EventDispatcher.dispatch(event, false, 3);

        }

    }

    @Override
    public final void onLoadMoreRequested() {

        SearchListFragment fragment = (SearchListFragment) this.fragment;
        // The page is advanced before the request, and nothing here rolls it back if the search
        // fails.
        fragment.page++;
        PagedSearchModel viewModel = fragment.searchModel;
        viewModel.search(fragment.page, fragment.keyword, fragment.filter);

    }

}
