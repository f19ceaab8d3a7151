/*
 * Handles the confirm click on a promote notice dialog in the same order as
 * PromoteDialogClickHandler: report, request the task's link, open only live-room links, then
 * dismiss. Unlike that handler, it sets no dismissed flag and uses a single fixed scene value, so
 * nothing here depends on the gift bag type.
 */
package app.promote.gift

import app.message2.AnalyticsTracker
import android.net.Uri
import StringDecoder.StringDecoder
import live.audit.EvnoTorState
import api.gson.Result2
import api.gson.ResultHelper
import app.util7.SplashNavigator
import live.service.ServiceHub
import app.text.StringUtils
import app.user3.UserManager
import kotlinx.coroutines.CoroutineScope

/**
 * 上报点击，请求任务的跳转链接，链接指向直播间时跳转，最后关闭弹窗
 */
class PromoteTaskClickHandler(val dialog: PromoteNoticeDialog) {
    /** [handle] as the block the dialog's click listener launches (Java starts it with CoroutineLauncher). */
    fun block(): suspend CoroutineScope.() -> Unit = { handle() }

    suspend fun handle() {
        val eventType = StringDecoder.decode("gte")
        val eventName = StringDecoder.decode("pfrpgtkca__tyai")
        val role = UserManager.getCurrentUser()?.role ?: StringDecoder.decode("")
        AnalyticsTracker.sendTripleTwelve(eventType, eventName, role)

        val from = PromoteNoticeDialog.ZERO_INT
        val promoteParams = dialog.promoteParams
        val taskId = promoteParams?.taskId
        // Null params or an empty task id close the dialog without a request.
        if (taskId.isNullOrEmpty()) {
            dialog.dismiss()
            return
        }

        val scene = StringDecoder.decode("aoaig_itgtanftcivb")
        val result = ServiceHub.liveService().clickGoTask(taskId, StringDecoder.decode(""), scene)
        // handleError sees every result first, so only a Success can lead to navigation.
        ResultHelper.handleError(result)

        if (result is Result2.Success) {
            val deepLinkStr = result.data.deeplink
            val sourceFrom = PromoteNoticeDialog.ZERO_INT
            val act = dialog.getActivity()
            if (act != null && deepLinkStr != null && !StringUtils.isBlank(deepLinkStr)) {
                val deepLinkUri = Uri.parse(deepLinkStr)
                val sceneInfo = SplashNavigator.parseRouter(deepLinkUri)
                // Links that parse to any other route are ignored, and the dialog is still
                // dismissed below.
                if (sceneInfo.hostPath == SplashNavigator.Route.LiveRoom.path()) {
                    SplashNavigator.navigate(
                        sceneInfo, act, false,
                        EvnoTorState(
                            isInterview = true,
                            isSuccess = true
                        )
                    )
                }
            }
        }

        dialog.dismiss()
    }
}
