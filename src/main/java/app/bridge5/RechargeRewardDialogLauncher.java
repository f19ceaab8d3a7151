/*
 * Implements RechargeRewardHandler with two entry points. The suspending one forwards to
 * PaymentLauncher.startPaymentSuspend with no third argument and yields Unit when that call
 * completes. The plain one wraps a RechargeRewardInfo in a Bundle and shows it as a
 * RechargeDialog.
 */
package app.bridge5;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.analytics3.PaymentLauncher;
import app.coin.dialog.RechargeDialog;
import app.live.api.RechargeRewardHandler;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RechargeRewardDialogLauncher implements RechargeRewardHandler {
    @Override
    public final Object showRechargeEvent(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation continuation2) {
        Object object = PaymentLauncher.startPaymentSuspend(context, eventScene, null, payExtraInfo, continuation2);
        // The suspension marker is passed through unchanged so the caller's coroutine stays
        // suspended. Any other value from the payment launcher is discarded and replaced by Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final void showRechargeRewardDialog(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo) {
        RechargeDialog rechargeDialog = new RechargeDialog();
        Bundle bundle = new Bundle();
        // The reward info travels as a Parcelable fragment argument, so the dialog still has it
        // when the FragmentManager recreates the fragment.
        bundle.putParcelable(StringDecoder.decode("rn_dioawfre"), rechargeRewardInfo);
        rechargeDialog.setArguments(bundle);
        rechargeDialog.show(fragmentManager, StringDecoder.decode("RRamrDggltaaerwniaeFgehdrcoe"));
    }
}
