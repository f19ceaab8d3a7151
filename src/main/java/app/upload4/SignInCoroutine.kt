package app.upload4

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.api3.UserApi
import app.notify5.RewardDialog
import kotlin.coroutines.cancellation.CancellationException

/**
 * The sign-in dialog's sign-in (SignInClickAction launches it with the dialog's loading [dialog]
 * already showing): sends the check-in, closes the loading dialog, and on success shows the
 * rewards (RewardDialog, from [source]) and loads the calendar again so today shows as signed.
 * The check-in request takes a form; the tree gives no field for it, so the form is empty.
 */
suspend fun SignInCoroutine(dialog: Dialog?, viewModel: PrinoLiaData, activity: FragmentActivity, source: String) {
    val api = ServiceFactory.getService(UserApi::class.java, true, true)
    val response = try {
        api.checkIn(FormBodyHolder.getEmptyFormBody())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    dialog?.dismiss()
    if (response?.isSuccess == true) {
        RewardDialog.RewardDialogLauncher.show(activity, response.data, source, null)
        loadCheckInInfo(viewModel)
    }
}
