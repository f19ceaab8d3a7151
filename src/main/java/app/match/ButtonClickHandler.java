/*
 * Moves the host ValdaZoFragment to page 1 when the button is tapped. It locks the button and
 * reports an event tagged with the current user's role. It cancels the idle animator if that is
 * started, then switches the page. ButtonReenableTask unlocks the button 600 ms later.
 */
package app.match;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import app.message2.RequestSender;
import StringDecoder.StringDecoder;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * 按钮点击处理器。
 */
public final class ButtonClickHandler implements View.OnClickListener {

    /** 宿主页面 */
    public final ValdaZoFragment host;

    /** 被点击的按钮 */
    public final View button;

    public ButtonClickHandler(TextView button, ValdaZoFragment host) {
        this.button = button;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // 1. 禁用点击，防止重复触发
        View clickTarget = button;
        // Turning clickable off first means further taps within the 600 ms window are ignored, so
        // the report and the page switch happen once per burst of taps.
        clickTarget.setClickable(false);

        // 2. 上报页面事件统计（角色维度）
        String pageId = StringDecoder.decode("macb_tth");
        UserManager.instance.getClass();
        UserInfo userInfo = UserManager.getCurrentUser();
        // With no current user, or a user without a role, a fixed decoded default is sent instead,
        // so the report always carries a role value.
        String rolePrefix = (userInfo != null) ? userInfo.getRole() : null;
        if (rolePrefix == null) {
            rolePrefix = StringDecoder.decode("usre");
        }
        RequestSender.sendPairFive(pageId, rolePrefix);

        // 3. 停止正在运行的动画
        ValdaZoFragment wall = host;
        ValueAnimator heartAnim = wall.idleAnimator;
        // isStarted is also true while a started animator is still in its start delay, so cancel
        // covers that case too, before the page changes.
        if (heartAnim != null && heartAnim.isStarted()) {
            ValueAnimator animator = wall.idleAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

        // 4. 切换页面
        host.setPage(1);

        // 5. 延迟恢复点击状态（防连点）
        clickTarget.postDelayed(new ButtonReenableTask(clickTarget), 600L);
    }
}
