/*
 * Gift UI contract covering five actions: sending a gift, showing a send result, showing a banner,
 * hiding gift UI for an activity, and showing a gift inside a room view group.
 */
package gift.ui;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift;

public interface GiftDisplay {

    /**
     * Follows the Kotlin suspend-function shape: the Boolean outcome comes through the
     * continuation, and the returned Object is either that result or the coroutine suspension
     * marker.
     */
    Object sendGift(String str, GiftInfo giftInfo, int i, int i2, String str2, int i3, String str3, String str4, Context context, int i4, String str5, Continuation<? super Boolean> continuation2);

    void showResult(FragmentActivity activity, GiftInfo giftInfo, GiftResultInfo giftResultInfo, String str, String str2, String str3, UserInfo userInfo, String str4, ComboLuckyGift comboLuckyGift, String str5, boolean z);

    void showBanner(FragmentActivity activity, String str, String str2);

    void hide(FragmentActivity activity);

    void showInRoom(FragmentActivity activity, GiftInfo giftInfo, int i, ViewGroup viewGroup, boolean z);
}
