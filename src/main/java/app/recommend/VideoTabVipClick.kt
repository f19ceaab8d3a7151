/*
 * Click handler, usable wherever a (View?) -> Unit is expected, that shows the coin payment
 * confirmation dialog over the owner fragment's activity. invoke ignores the clicked view and
 * checks the activity with ActivityHelper. It then shows a CoinPayConfirmDialog already registered
 * under the decoded tag, or adds a new one whose arguments carry the VideoTab scene, a null string
 * and a default PayExtraInfo.
 */
package app.recommend

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Bundle
import android.view.View
import app.coin.dialog.CoinPayConfirmDialog
import app.ui12.ActivityHelper
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * 视频标签页支付按钮点击事件处理类
 *
 * 处理逻辑：
 * 1. 检查 Activity 有效性
 * 2. 显示支付确认对话框（CoinPayConfirmDialog）
 */
class VideoTabVipClick(
    private val owner: VideoWallFragment    // 持有 VideoWallFragment 的引用
) : Function1<View?, Unit> {
    /**
     * 处理点击事件
     *
     * @param it 被点击的 View
     */
    override fun invoke(it: View?) {

    val activity = owner.activity    // 获取 Activity
    val uri = EventScene.VideoTab    // 设置支付场景为视频标签页
    val extraParamsJson = PayExtraInfo()
    if (!ActivityHelper.isActivityInvalid(activity)) {    // 检查 Activity 是否有效
        val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        // 查找现有的 CoinPayConfirmDialog 实例
        val dialogFragment = activity.supportFragmentManager.findFragmentByTag(StringDecoder2.decode("VoaUDoilgacednPolkiy")) as? CoinPayConfirmDialog
        if (dialogFragment != null) {   // 如果找到现有对话框
            fragmentTransaction.show(dialogFragment)   // 显示现有对话框
        } else {    // 创建新的对话框
            val newDialog = CoinPayConfirmDialog()
            val bundle = Bundle().apply {    // 设置对话框参数
                putSerializable(StringDecoder2.decode("pea_ecyns"), uri)
                putString(StringDecoder2.decode("pe_itraguya_td"), null)
                putParcelable(StringDecoder2.decode("pa_f_txrnyaieo"), extraParamsJson)
            }
            newDialog.arguments = bundle    // 设置参数到对话框
            // Container id 0 adds the dialog without a parent view, and this tag is what the
            // lookup above finds on later clicks.
            fragmentTransaction.add(0, newDialog, StringDecoder2.decode("VoaUDoilgacednPolkiy")) // 将新对话框添加到事务中
        }
        // State-loss commit avoids the exception thrown after onSaveInstanceState, but the
        // transaction may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss() // 提交事务（允许状态丢失）
    }
}

}
