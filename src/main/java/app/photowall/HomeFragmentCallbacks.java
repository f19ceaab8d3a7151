/*
 * Handles a tap on a photo-wall item by opening the tapped user's task and logging the click. The
 * tapped adapter item is read as a UserInfo, and its uid is checked against the cached user; a
 * deleted user gets a toast and nothing else happens. Otherwise the uid, the fragment's imageType
 * and the item's cover URLs go to AppHelper.launchTask. Then the fragment's tabSource is stored as
 * a push parameter and an analytics event with item and tab details is dispatched.
 */
package app.photowall;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.RecoCover;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;


import java.util.LinkedHashMap;

import app.adapter.ContentAdapterBase;
import app.analytics2.CallEventParams;
import app.serialize.AppHelper;
import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;
import app.core4.ToastHelper;
import log.api.Analytics;
import kotlin.Lazy;
import app.analytics4.EventChain;
import app.user3.UserRepository2;

/**
 * Each callback casts fragment to the type that registers it: ImChatListFragment for refresh,
 * PhotoWallFragment3 for item clicks, SearchListFragment for load-more. Any other type throws
 * ClassCastException in that callback. The refresh and load-more callbacks are in
 * HomeFragmentCallbacksInternals (only PhotoWallFragment3 constructs this class).
 */
public final class HomeFragmentCallbacks implements ContentAdapterBase.BannerClickListener, ContentAdapterBase.UserItemClickListener {

    /**
     * Read on every click; onItemClick needs it to be a PhotoWallFragment3.
     */
    public final Fragment fragment;

    public HomeFragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ContentAdapterBase baseView, View view, int i) {
        PhotoWallFragment3 photoWallFragment3 = (PhotoWallFragment3) this.fragment;
        int i2 = PhotoWallFragment3.NO_POSITION;

        Context activity = photoWallFragment3.getActivity();
        // With no activity, such as when the fragment is detached, the click does nothing: no
        // toast, launch or event.
        if (activity != null) {
            Object item = photoWallFragment3.getAdapter().getItem(i);
            // A null item is allowed; every later use of subTagDto checks for null first.
            UserInfo subTagDto = (UserInfo) item;
            UserRepository2 userRepository2 = UserRepository2.instance;
            String uid;
            // A missing item or uid falls back to a decoded constant key, so the cache lookup
            // still runs.
            if (subTagDto == null || (uid = subTagDto.getUid()) == null) {
                uid = StringDecoder.decode("");
            }

            UserProperties cachedUser = UserRepository2.getCachedUser(uid);
            // A cache miss (null) goes on to the launch. Only a cached user marked deleted stops
            // here, before the launch and the analytics.
            if (cachedUser != null && cachedUser.isDeleted()) {
                Lazy toastHelper = ToastHelper.instance;
                ToastHelper.show(activity.getString(R.string.q7q));
                return;
            }
            String userUid = subTagDto != null ? subTagDto.getUid() : null;
            RecoCover recoCover;
            String url;
            // The URL is null when the item or its cover is missing.
            if (subTagDto != null && (recoCover = subTagDto.getRecoCover()) != null) {
                url = recoCover.getUrl();
            } else {
                url = null;
            }
            RecoCover lowRecoCover;
            String urlLow;
            // Reads the same cover again for the low-resolution URL, with the same null fallback.
            if (subTagDto != null && (lowRecoCover = subTagDto.getRecoCover()) != null) {
                urlLow = lowRecoCover.getUrlLow();
            } else {
                urlLow = null;
            }
            AppHelper.launchTask(activity, userUid == null ? StringDecoder.decode("") : userUid, photoWallFragment3.imageType, url, urlLow, null, 32);
            LinkedHashMap linkedHashMap = CallEventParams.params;
            // Stored before the event is built and dispatched.
            CallEventParams.putPushParams(StringDecoder.decode("cm_aatblorl_f"), photoWallFragment3.tabSource);

            EventBuilder event = new EventBuilder(StringDecoder.decode("p__cclalicilwk"));
            event.putParam(StringDecoder.decode("frmo"), photoWallFragment3.imageType.name());
            event.putParam(StringDecoder.decode("tiudrtea_g"), subTagDto != null ? subTagDto.getUid() : null);
            event.putParam(StringDecoder.decode("pic_url"), subTagDto != null ? subTagDto.getSelnoRelPicUrl() : null);
            event.putParam(StringDecoder.decode("ty_steiaptr"), photoWallFragment3.tabSource);
            String reqIdKey = StringDecoder.decode("ri_dqseetu");
            // The request id, or 0 for a missing item, is put under reqIdKey, and the key this
            // call returns gets the flag value: decoded "1" when callRebateMinute is above zero,
            // otherwise decoded "0".
            event.putParam(EventChain.putAndNextKey(subTagDto != null ? subTagDto.getReqId() : 0L, event, reqIdKey, "iucsotd_nis"),
                    StringDecoder.decode(subTagDto != null && subTagDto.getCallRebateMinute() > 0 ? "1" : "0"));
            event.putParam(StringDecoder.decode("aet__pgoonlaahsrcnr"), photoWallFragment3.tabSource);
            Analytics.EventDispatcher.dispatch(event, false, 3);

        }

    }

}
