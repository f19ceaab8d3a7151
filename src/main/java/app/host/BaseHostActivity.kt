/*
 * Hosts one ChatFragment2 page that the subclass supplies through createPage. onCreate attaches
 * the page at once if NimSdkInitGate reports ready; otherwise it queues the attachment through
 * NimChatBridge.runWhenSdkReady. It also sets FLAG_SECURE on the window unless
 * DeviceUtils.isSamsungDevice returns true. Back presses go to the page first. Only when the page
 * does not consume one does the activity invoke a FragmentManager method by reflection and fall
 * back to default handling.
 */
package app.host

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.call3.NimChatBridge
import app.chat.ChatFragment2
import app.core4.DeviceUtils
import StringDecoder.StringDecoder
import app.ui14.BaseActivity
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nimlib.util.ReflectionUtils as ReflectionUtil

/**
 * 承载单个页面 Fragment 的基类 Activity，子类通过 [createPage] 提供页面。
 *
 * 页面在 [NimSdkInitGate] 就绪后挂载，未就绪时通过 [NimChatBridge.runWhenSdkReady] 推迟。
 */
abstract class BaseHostActivity : BaseActivity() {

    /** 当前挂载的页面 */
    var page: ChatFragment2? = null

    /** 子类实现 host-specific Fragment 创建 */
    abstract fun createPage(): ChatFragment2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getStringExtra(StringDecoder.decode("account"))
        val bridge = NimChatBridge
        // SDK 未就绪时推迟到就绪后再挂载页面
        if (!NimSdkInitGate.isReady()) {
            bridge.runWhenSdkReady {
                // The deferred callback can run after the activity has ended, so attaching is
                // skipped then, and no fragment transaction is started on a finishing or destroyed
                // activity.
                if (isFinishing || isDestroyed) return@runWhenSdkReady
                attachPage(this@BaseHostActivity)
            }
        } else {
            attachPage(this)
        }

        if (!DeviceUtils.isSamsungDevice()) {
            // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        // 页面若处理了返回键则消费掉，否则走默认
        val consumed = page?.handleBackPressed() ?: false
        if (!consumed) {
            // 通过反射调用 FragmentManager 上的方法
            ReflectionUtil.invokeMethod(getSupportFragmentManager(), StringDecoder.decode("nedNtSaeevottoSat"), null)
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun attachPage(activity: BaseHostActivity) {
            val newPage = activity.createPage()
            // page is assigned before the commit, so it stays set even when the commit below
            // throws and the exception is swallowed.
            activity.page = newPage
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(newPage.containerId, newPage, null)
            try {
                // commitAllowingStateLoss lets the add proceed even after the activity has saved
                // its state; any exception from it is ignored.
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                // 提交失败时忽略，不影响 Activity 继续运行
            }
        }
    }
}
