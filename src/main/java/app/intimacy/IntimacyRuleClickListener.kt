/*
 * Click handler that looks up the WebViewDialog service and, on any click, shows the intimacy rule
 * page URL in the host's activity.
 */
package app.intimacy

import android.view.View
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.lib_commons.model.CommonConstantsKt
import live.audit.WebViewDialog

/**
 * 亲密值规则点击监听器
 *
 * 点击后弹出规则说明的WebView对话框
 */
class IntimacyRuleClickListener(
    /**
     * 宿主，从中获取当前Activity
     */
    val host: IntimacyBadgeView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // 获取WebView对话框实例
        val dialog = ServiceLocator.get(WebViewDialog::class.java)
        // 打开规则说明页面
        dialog.show(host.activity, CommonConstantsKt.getINTIMACY_RULE_URL())
    }

}
