/*
 * On click, disables the button, asks the CoinPayActivity to show its exit dialog, and posts a
 * ButtonReenableRunnable that makes the button clickable again after 600 ms. Repeat taps within
 * that window therefore do nothing.
 */
package app.pay;

import app.account.phonebind.CoinPayActivity;

import android.view.View;
import android.widget.ImageView;

/**
 * 按钮点击处理：显示退出对话框，并暂时禁用按钮 600ms，防止快速连续点击。
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final View view;

    public final CoinPayActivity presenter;

    public ButtonClickListener(ImageView view, CoinPayActivity presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        String status = CoinPayActivity.mode;

        presenter.showExitDialog();
        this.view.postDelayed(new ButtonReenableRunnable(this.view), 600L);
    }
}
