/*
 * Push message carrying seven nullable dialog texts, including labels for the confirm and cancel
 * buttons.
 */
package app.config

data class PaymentDialogConfig(
    val title: String?,
    val subtitle: String?,
    val message: String?,
    val confirmText: String?,
    val cancelText: String?,
    val footer: String?,
    val detail: String?
) : PushMessage()
