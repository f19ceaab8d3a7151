/*
 * Runs the promote gift dialog's confirm action as a suspend step. It first flags the dialog as
 * handled, then sends the click event. It then asks the live service for the task's link, using a
 * scene value chosen from the gift bag type. PromoteDialogCloseLogger reads the same dismissed
 * flag, so it can tell a close caused by this click from any other close.
 */
package app.promote.gift

import app.message2.AnalyticsTracker
import android.net.Uri
import StringDecoder.StringDecoder
import app.feedback.ActivationGiftbagType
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
class PromoteDialogClickHandler(val dialog: PromoteGiftDialog) {
    /** [handle] as the block the dialog's click listener launches (Java starts it with CoroutineLauncher). */
    fun block(): suspend CoroutineScope.() -> Unit = { handle() }

    suspend fun handle() {
        // Set before the event and before the early return, so whatever runs when dismiss() closes
        // the dialog already sees it as handled.
        dialog.dismissed = true
        val eventType = StringDecoder.decode("gte")
        val eventName = StringDecoder.decode("aictvc_g_faitpek")
        val role = UserManager.getCurrentUser()?.role ?: StringDecoder.decode("")
        AnalyticsTracker.sendTripleTwelve(eventType, eventName, role)

        val taskId = dialog.promoteParams?.taskId
        // Null params or an empty task id skip the request, but the dialog still closes.
        if (taskId.isNullOrEmpty()) {
            dialog.dismiss()
            return
        }

        // Only the active gift bag type gets the first scene value; every other type, and null
        // params, take the second.
        val scene = if (dialog.promoteParams?.giftBagType == ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_ACTIVE.value)
            StringDecoder.decode("aa_epkitcvc") else StringDecoder.decode("n__erfse_tuipgtomgarebow")
        val result = ServiceHub.liveService().clickGoTask(taskId, StringDecoder.decode(""), scene)
        ResultHelper.handleError(result)

        // Failures were already passed to handleError and fall through to dismiss() with no
        // navigation.
        if (result is Result2.Success) {
            val deepLinkStr = result.data.deeplink
            val from = PromoteGiftDialog.DEFAULT_INT
            val act = dialog.activity
            // Nothing is opened if the dialog has no activity or the link is null or blank.
            if (act != null && deepLinkStr != null && !StringUtils.isBlank(deepLinkStr)) {
                val deepLinkUri = Uri.parse(deepLinkStr)
                val sceneInfo = SplashNavigator.parseRouter(deepLinkUri)
                if (sceneInfo.hostPath == SplashNavigator.Route.LiveRoom.path()) {
                    SplashNavigator.navigate(sceneInfo, act, false,
                        EvnoTorState(isInterview = true, isSuccess = true)
                    )
                }
            }
        }

        dialog.dismiss()
    }
}
