/*
 * Centered, wrap-content dialog marked @BindEventBus that dismisses itself when a PagedFlagState
 * event with flag true arrives. bindData sets a dismiss callback and debounced clicks on its
 * container and title views, and onContentReady reports a show event. DialogLauncher adds one
 * instance under a fixed tag, or shows the existing one.
 */
package app.notify5;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics4.EventBuilder;
import org.greenrobot.eventbus.Subscribe;
import app.core4.ClickUtils;
import app.event2.BindEventBus;
import app.model.data.PagedFlagState;
import StringDecoder.StringDecoder;
import log.api.Analytics.EventDispatcher;
import app.ui14.BaseDialogFragment;

import com.prirerex.lite.vibe.app.R;

/**
 * 支付成功后自动关闭的弹窗。
 */
@BindEventBus
public final class PaymentResultDialog extends BaseDialogFragment {

    public LinearLayout container;
    public TextView titleView;

    @Override
    public final int getLayoutResId() {
        return R.layout.s4d;
    }

    @Override
    public final void initViews() {
        View root = getRootView();
        // Without a root view the fields stay null, and bindData passes those nulls on to
        // ClickUtils.
        if (root == null) return;
        container = root.findViewById(R.id.osg);
        titleView = root.findViewById(R.id.dwj);
        TextView skip = root.findViewById(R.id.h3g);
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final void bindData() {
        // The dismiss callback is a CloseAction that holds this dialog, set before any click
        // listener.
        setOnDismissCallback(new CloseAction(this));

        View containerTarget = (container != null) ? container : null;
        ClickUtils.setDebouncedClick(containerTarget, new RechargeClickListener(this));

        View titleTarget = (titleView != null) ? titleView : null;
        ClickUtils.setDebouncedClick(titleTarget, new SignInLoginAction(this));
    }

    @Override
    public final void onContentReady() {
        trackEvent(StringDecoder.decode("shwo"));
    }
    public static final int NONE = 0;

    /** 支付完成事件回调，flag=true 时关闭弹窗 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayFinish(PagedFlagState ce) {
        // ThreadMode.MAIN delivers the event on the main thread whichever thread posted it, so
        // dismiss runs there. Events with flag false are ignored.
        if (ce.flag) {
            dismiss();
        }
    }

    public static void trackEvent(String eventType) {
        // Same shape as the trackEvent in NotificationGuideDialog: a decoded event name with the
        // event type as its only parameter.
        EventBuilder event = new EventBuilder(StringDecoder.decode("fspeipguue_m__preedgo_"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), eventType);
        EventDispatcher.Companion.send(event, false, 3);
    }

    /**
     * 弹窗快捷启动器
     */
    public static final class DialogLauncher {

        /**
         * Does nothing for a null, finishing or destroyed activity, so no transaction starts on a
         * host that is going away.
         */
        public static void show(FragmentActivity activity, String source) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                FragmentManager fm = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                // Looking up by tag keeps one instance. An existing one is shown again and keeps
                // its original source; otherwise a new one is created.
                Fragment existing = fm.findFragmentByTag(StringDecoder.decode("TaeselhicagadGeRrigoukD"));
                if (existing != null) {
                    ft.show(existing);
                } else {
                    PaymentResultDialog fragment = new PaymentResultDialog();
                    Bundle args = new Bundle();
                    // source is stored in the arguments Bundle, which the framework keeps when it
                    // re-creates the fragment.
                    args.putString(StringDecoder.decode("rr_dfmawore"), source);
                    fragment.setArguments(args);
                    ft.add(fragment, StringDecoder.decode("TaeselhicagadGeRrigoukD"));
                }
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, at the cost that the change may be lost on restore.
                ft.commitAllowingStateLoss();
            }
        }
    }
}
