/*
 * Contract for recharge prompts: a suspend-style showRechargeEvent taking a context, event scene
 * and pay info, and a dialog shown through a FragmentManager from RechargeRewardInfo.
 */
package app.live.api;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo;

import kotlin.coroutines.Continuation;

public interface RechargeRewardHandler {
    Object showRechargeEvent(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation continuation);

    void showRechargeRewardDialog(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo);
}
