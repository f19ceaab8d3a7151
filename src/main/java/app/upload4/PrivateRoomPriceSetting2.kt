package app.upload4

import api.gson.ServiceFactory
import app.api3.UserApi
import app.util7.NetworkChecker
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The sign-in dialog's calendar load, launched in its view model's scope: keeps its own job as the
 * view model's [PrinoLiaData.job] (the dialog cancels it when it goes) and loads the calendar.
 */
class PrivateRoomPriceSetting2(
    private val viewModel: PrinoLiaData,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.job = scope.coroutineContext[Job]
        loadCheckInInfo(viewModel)
    }
}

/**
 * Asks the check-in info request for the calendar and hands a successful answer to [viewModel]; on
 * a failed or empty answer the view model keeps what it had.
 */
internal suspend fun loadCheckInInfo(viewModel: PrinoLiaData) {
    val api = ServiceFactory.getService(UserApi::class.java, true, true)
    val response = try {
        api.getCheckInInfo(NetworkChecker.hasSimCard(), NetworkChecker.isRooted(), NetworkChecker.hasVpnInterface())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    val data = response?.takeIf { it.isSuccess }?.data ?: return
    viewModel.setCalendar(data)
}
