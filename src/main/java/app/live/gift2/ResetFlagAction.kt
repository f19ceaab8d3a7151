/*
 * On any error, sets the owner's attached2 flag to false.
 */
package app.live.gift2

import app.error.ErrorInfo

class ResetFlagAction(private val owner: ViewModelBinder) : (ErrorInfo) -> Unit {
        override fun invoke(error: ErrorInfo) {
            owner.attached2 = false
        }
    }
