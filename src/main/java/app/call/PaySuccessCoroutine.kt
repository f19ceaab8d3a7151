/*
 * Handles a payment-success command. It refetches products when the command reports a product
 * change, refreshes the current user and sets a stored boolean flag to true. It calls
 * LanguageAdapter.open only when getUseCoupon returns 1.
 */
package app.call

import app.util7.PayRepository as AccountConfig
import StringDecoder.StringDecoder
import report.ErrorDispatcher
import app.core4.LogLevel
import payment.RequestParams as RequestOptions
import app.user3.UserManager
import com.prirerex.lite.vibe.app.internal.dialog.LanguageAdapter
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd

internal suspend fun PaySuccessCoroutine(notification: NotificationCmd) {

    if ((notification as PaySuccessCmd).getProductsChange()) {
        // A failed product fetch is reported at ERROR level and does not stop the user refresh and
        // flag write that follow.
        runCatching {
            AccountConfig.fetchProducts(StringDecoder.decode("tnyeocpi_"), RequestOptions())
        }.onFailure { e ->
            ErrorDispatcher.report(
                "ms:g", StringBuilder(), e, LogLevel.ERROR,
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO")
            )
        }
    }

    UserManager.refreshUser()

    UserManager.store.prefs().putBoolean(
        StringDecoder.decode("huo_dcsdenam"), true
    )

    if ((notification as PaySuccessCmd).getUseCoupon() == 1) {
        LanguageAdapter.open(null, false)
    }

}
