/*
 * Submits a paged response's items to the view model's gift list, and skips null responses and
 * null item lists.
 */
package app.upload4

import app.paging3.PagedResponse

class ListSubmitLambda(val viewModel: UserGiftViewModel) : (PagedResponse<*>?) -> Unit {
    override fun invoke(response: PagedResponse<*>?) {
        var currentList: List<*>?
        if (response != null) {
            currentList = response.items
            if (currentList != null) {
                this.viewModel.giftList.submitList(currentList)
            }
        }
    }
}
