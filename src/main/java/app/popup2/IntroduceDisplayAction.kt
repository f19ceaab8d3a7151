/*
 * Acts on a fetched popup schedule. On success, it shows DeepLinkDialogFragment when popup data is
 * present and stores the next allowed show time. On a failure other than cancellation, it only
 * logs. The result is returned unchanged to the caller.
 */
package app.popup2

import androidx.fragment.app.FragmentManager
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import app.core4.Logger
import app.proto.PopupSchedule
import app.ui12.KvStore as AppStorage
import java.util.concurrent.CancellationException

class IntroduceDisplayAction(
    private val result: Result2<PopupSchedule>,
    private val manager: FragmentManager,
    private val source: String
) {
    suspend fun run(): Result2<PopupSchedule> {
        if (result is Success) {
            val info = result.value
            info.popupData?.let { data ->
                val size = data.deeplink
                val tag = "RsneiiiialtDhganOeonolpl"

                // A DialogFragment commit after the state is saved would throw, and an existing
                // fragment with the same tag means the dialog is already open, so both cases skip
                // showing.
                if (!manager.isStateSaved && manager.findFragmentByTag(tag) == null) {
                    val scheduleFragment = DeepLinkDialogFragment().apply {
                        deepLink = size
                        trackingSource = source
                    }
                    scheduleFragment.show(manager, tag)
                }
            }

            val store = AppStorage.store
            val currentTimestamp = System.currentTimeMillis() / 1000
            // This is written even when popupData is null, so the interval throttles both cases.
            // For example, a current time of 1000 s with an interval of 86400 stores 87400, which
            // blocks showIntroduceIfEligible until then.
            store.putValue(currentTimestamp + info.interval, "nsdese_e_e_tncolxoenlsi_dncrnifos")
        }
        if (result is Failure && result.error !is CancellationException) {
            Logger.d("RsneiiiialtDhganOeonolpl", "phe piuuruoPafpls")
        }
        return result
    }
}
