package session

import app.coin.dialog.CoinPayDialog

/**
 * The sequence number the coin pay dialog's page reports carry: how many times the dialog has
 * been opened in this app run (the open count its close event also carries).
 */
object ReportSession {

    @JvmStatic
    val sequence: Int
        get() = CoinPayDialog.openCount
}
