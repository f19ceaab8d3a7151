/*
 * Handles the deep link returned for a task. A non-empty link is parsed into router info:
 * live-room routes go to SplashNavigator.navigate and any other route goes to
 * SplashNavigator.open. A failure from open is caught and logged with the link instead of
 * propagating. After routing, the enclosing dialog fragment is dismissed. The loading dialog is
 * dismissed in every case, including a null or empty link.
 */
package app.dailytask

import android.net.Uri
import com.prirerex.lite.vibe.app.lib_commons.model.DeepLinkData
import app.util7.SplashNavigator
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import util.log.LogUtils
import app.text.StringUtils
import app.core4.LogModule

class DeepLinkAction(private val fragment: LiveTaskFragment) : Function1<DeepLinkData?, Unit> {

    override fun invoke(data: DeepLinkData?) {
        val link = data?.getDeeplink()

        if (link != null && !StringUtils.isEmpty(link)) {
            val uri = Uri.parse(link)
            val routerInfo = SplashNavigator.parseRouter(uri)

            if (routerInfo.hostPath == SplashNavigator.Route.LiveRoom.path()) {
                val act = fragment.activity
                if (act != null) {
                    SplashNavigator.navigate(
                        routerInfo,
                        act,
                        fragment.sourceArg == "room_reward"
                    )
                }
            } else {
                val act = fragment.activity
                if (act != null) {
                    val result = runCatching {
                        SplashNavigator.open(act, routerInfo)
                    }.exceptionOrNull()

                    result?.let {
                        LogModule.logger.e(
                            StringDecoder.decode("UFsaTngksreremat"),
                            LogUtils.appendStrings(
                                "ctt kseen o:t,nulreapoafr trnniIod",
                                StringBuilder(),
                                link,
                                ",  rroe:r"
                            ),
                            it
                        )
                    }
                }
            }

            // Runs even if the activity was gone and nothing was opened.
            val dialog = fragment.getParentFragment() as? BaseDialogFragment
            dialog?.dismiss()
        }

        fragment.getLoadingDialog()?.dismiss()
    }
}
