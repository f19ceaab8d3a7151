/*
 * Helpers for web pages. One gates an event flow by checking the current user's role and pay state
 * before posting an event on the bus. The other turns a URL's encoded query into a map of decoded
 * keys to values. The two methods share no state and can be called in any order.
 */
package app.chatroom2;

import kotlin.Pair;

import StringDecoder.StringDecoder;

import app.text.StringUtils;

import android.net.Uri;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.util.HashMap;
import java.util.List;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.live.ctrl.ValueBox;
import app.live.model2.EventSceneRef;
import app.live.gift2.RechargeRewardHolder;
import app.user3.UserManager;

public final class WebUtils {
    public static String defaultValue = StringDecoder.decode("");

    public static boolean checkEventAccess(androidx.fragment.app.FragmentActivity host) {
        Logger.ErrorLogger.d(StringDecoder.decode("SmnascsiaarauBMeGlgeo"), StringDecoder.decode("gRecgghemer taae"));
        UserManager.instance.getClass();
        // An anchor is refused with a toast and false, before any pay check runs.
        if (UserManager.isCurrentAnchor()) {
            ToastHelper.show(AppResources.getString5(R.string.qqp));
            return false;
        }
        EventScene eventScene = EventScene.Web;
        // When the pay launcher can show pay for the Web scene, the method returns false and posts
        // nothing.
        if (RechargeRewardHolder.PayLauncher.INSTANCE.canShowPay(host, eventScene)) {
            return false;
        }
        // Only this path returns true, after posting code 4116 with the Web scene.
        EventBus.post(new ValueBox(4116, new EventSceneRef(eventScene, StringDecoder.decode(""))));
        return true;
    }

    public static HashMap<String, Object> parseQuery(String str) {
        String query = Uri.parse(str).getEncodedQuery();
        // A URL with no query yields an empty map rather than null.
        if (query == null) {
            return new HashMap();
        }
        Iterable iterable = (Iterable) StringUtils.split(query, new String[]{StringDecoder.decode("&")}, 0, 6);
        HashMap hashMap = new HashMap();
        for (String part : (Iterable<String>) iterable) {
            List list = StringUtils.split(part, new String[]{StringDecoder.decode("=")}, 2, 2);
            String str2 = Uri.decode((String) list.get(0));
            // A part without '=' has no value
            String str3 = list.size() > 1 ? Uri.decode((String) list.get(1)) : null;
            // An empty value is treated like a missing one, so both get the same default below.
            if (str3 != null && str3.length() == 0) {
                str3 = null;
            }
            if (str3 == null) {
                str3 = StringDecoder.decode("");
            }
            Pair pair = new Pair(str2, str3);
            // A repeated key keeps the value of its last occurrence.
            hashMap.put(pair.getFirst(), pair.getSecond());
        }
        return hashMap;
    }
}
