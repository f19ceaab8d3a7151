/*
 * Hides the host's animated heart view, writes false under a decoded key in the app preferences
 * and locks the button for 600 ms. DismissReenableTask then makes the button clickable again.
 */
package app.match;

import android.view.View;

import app.prefs3.AppPrefs;
import StringDecoder.StringDecoder;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * 关闭按钮点击处理器。
 */
public final class DismissClickHandler implements View.OnClickListener {

    /** 宿主页面 */
    public final ValdaZoFragment host;

    /** 被点击的按钮 */
    public final View button;

    public DismissClickHandler(SVGAImageView button, ValdaZoFragment host) {
        this.button = button;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        View clickTarget = button;
        // Locking before the work keeps quick repeat taps from repeating the hide and the
        // preference write inside the window.
        clickTarget.setClickable(false);

        // 隐藏动画视图
        View heartView = host.animatedHeartView;
        View heartTarget = (heartView != null) ? heartView : null;
        // The heart view must already be bound. GONE also frees its layout space, unlike
        // INVISIBLE.
        heartTarget.setVisibility(View.GONE);

        // 写入偏好标记
        kotlin.Lazy prefsHolder = AppPrefs.prefsLazy;
        AppPrefs.getPrefs().putBoolean(StringDecoder.decode("fthermescti__rtan"), false);

        // 延迟恢复点击状态（防连点）
        clickTarget.postDelayed(new DismissReenableTask(clickTarget), 600L);
    }
}
