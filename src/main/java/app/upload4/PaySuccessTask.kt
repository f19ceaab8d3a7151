package app.upload4

import kotlinx.coroutines.CoroutineScope

/**
 * Run after a VIP card purchase (VipCardActivity.paySuccess): fetches the VIP cards again through
 * the view model's payment repository and publishes them on [PurchaseViewModel.vipCards] paired
 * with [status], which PayResultHandler reads to update the purchased card. No card (a failed
 * fetch) publishes nothing.
 */
class PaySuccessTask(
    private val viewModel: PurchaseViewModel,
    private val status: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel.getRepository().fetchVipCard() ?: return
        viewModel.vipCards.postValue(status to model)
    }
}
