/*
 * Returns a stored string preference. Its fallback is SelnoRel's default when AppUtils reports an
 * anonymous user, and SelnoRelMain's default otherwise.
 */
package app.core4

import app.dispatch2.AppUtils
import StringDecoder.StringDecoder

object SelnoRelProvider : () -> String {

    override operator fun invoke(): String {
        val path = if (AppUtils.isAnonymousUser()) {
            GiftViewModel.SelnoRel.defaultValue()
        } else {
            GiftViewModel.SelnoRelMain.defaultValue()
        }

        return GiftViewModel.preferences.get(GiftViewModel.Companion).getString(
            StringDecoder.decode("cttn_brraeu"),
            path
        )
    }
}
