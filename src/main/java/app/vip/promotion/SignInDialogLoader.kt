package app.vip.promotion

import api.activity.ActivityRedirectItem
import api.activity.ActivityRedirectScene
import app.core3.Success
import app.rpc2.RpcServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ActivityUtils

/**
 * Loads the sign-in entry of the chat home screen ([SignInDialogHolder] sits on its HomeFragment): the
 * activity redirects of the IM scene; the first one becomes the holder's [SignInDialogHolder.cardInfo]
 * and the entry popup is shown. A failed or empty answer leaves the entry hidden.
 */
suspend fun loadDialogInfo(holder: SignInDialogHolder) {
    val service = RpcServices.rpcLazy.value
    val result = service.fetchList(ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_IM)
    val item = (result as? Success<out List<ActivityRedirectItem>>)?.value?.firstOrNull() ?: return
    withContext(Dispatchers.Main) {
        // Not attached to a closing window.
        if (ActivityUtils.isFinishing(holder.activity)) return@withContext
        holder.cardInfo = item
        if (!holder.getDialog().isShowing()) holder.getDialog().show()
    }
}
