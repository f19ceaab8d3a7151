/*
 * On click, disables the button and hides the activity's backButtonLayout. It then asks
 * PayRepository to load the trader model for the display coins found in the activity's payment
 * params, with a TraderListHandler reporting back to the activity. ClickReenableRunnable makes the
 * button clickable again after 600 ms.
 */
package app.pay;

import app.account.phonebind.CoinPayActivity;

import android.view.View;
import android.widget.LinearLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;

import app.util7.PayRepository;

import app.dialog.internal.ViewUtils;

/**
 * 支付按钮点击处理：点击后暂时禁用按钮 600ms，防止快速连续点击。
 */
public final class PaymentClickListener implements View.OnClickListener {

    public final View view;
    public final CoinPayActivity presenter;

    public PaymentClickListener(final LinearLayout view, final CoinPayActivity presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        view.setClickable(false);
        LinearLayout layout = presenter.backButtonLayout;
        if (layout == null) {
            layout = null;
        }
        ViewUtils.hide(layout);
        PayRepository repository = PayRepository.instance;
        PaymentParamModel paramModel = presenter.paymentParams;
        if (paramModel == null) {
            paramModel = null;
        }
        // The activity's paymentParams must already be set when the click arrives.
        String displayCoins = paramModel.findDisplayCoins();
        TraderListHandler callback = new TraderListHandler(presenter);
        PayRepository.loadTraderModel(presenter, true, displayCoins, callback);
        // Re-enabling is scheduled on a fixed delay and does not wait for the trader load to
        // complete.
        view.postDelayed(new ClickReenableRunnable(view), 600L);
    }
}
