/*
 * Reloads the bag fragment's data only when the error's tag is the string 4001; every other error
 * is ignored.
 */
package app.bag.coupon

import app.error.ErrorInfo

class OnCode4001Handler(
    private val fragment: BagItemFragment
) : (ErrorInfo) -> Unit {

    override fun invoke(errorInfo: ErrorInfo) {
        val self = fragment
        if (errorInfo.tag != "4001") {
            return
        }
        self.loadData()
    }
}
