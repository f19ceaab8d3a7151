/*
 * Shows a payment dialog fragment over a half-screen activity and passes activity results on to
 * it. initComponents reads a PaymentParamModel from the launching intent's extras. It then
 * replaces any fragment already registered under the dialog tag with a new PaymentDialog that
 * carries the same model, and commits. onActivityResult logs the request and result codes and
 * looks the dialog up by that same tag, so the tag used when adding and when finding must stay
 * identical.
 */
package com.prirerex.lite.vibe.app.internal.activity.pay;

import StringDecoder.StringDecoder;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core4.Logger;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;

import app.payment.ui.PaymentDialog;

import strings.StringConcat;

import app.ui14.BaseActivity;

public final class HalfPaymentActivity extends BaseActivity {
    @Override
    public final void applyBackground() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.m73;
    }

    @Override
    public final void initComponents() {
        Bundle bundle = this.getIntent().getExtras();
        // A missing extras bundle leaves the model null, and that null is still put into the
        // dialog's arguments.
        PaymentParamModel paymentParamModel = (PaymentParamModel) (bundle != null ? bundle.getSerializable(StringDecoder.decode("kme_rayap")) : null);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("hmpfl_ytnaae"));
        // Removing an existing fragment under the tag in the same transaction leaves only one
        // dialog registered under it.
        if (fragment != null) {
            transaction.remove(fragment);
        }
        Fragment paymentFragment = new PaymentDialog();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable(StringDecoder.decode("kme_rayap"), paymentParamModel);
        paymentFragment.setArguments(bundle2);
        transaction.add(paymentFragment, StringDecoder.decode("hmpfl_ytnaae"));
        // A state-loss commit lets the transaction run even after the activity state was saved,
        // but the change is lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger logger = Logger.INSTANCE;
        // Both codes are logged before dispatch, so the result is recorded even when no dialog is
        // found.
        Logger.log(StringDecoder.decode("xhs-log"), StringConcat.buildKeyValueString("alstrduCso ceeertu=eq t", new StringBuilder(), requestCode, ",olseuC=etrd", resultCode));
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("hmpfl_ytnaae"));
        // Forward the result to the payment fragment
        if (fragment instanceof PaymentDialog) {
            ((PaymentDialog) fragment).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
        Logger.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("hmtpe syy eflatornad"));
    }
}
