/*
 * Three error callbacks that each log an ErrorInfo's code and message at debug level with their
 * own prefix. The first two use the same tag string as BannerViewModel, which passes ReportLogger
 * for status errors and RefreshReportLogger for refresh errors.
 */
package app.banner3

import StringDecoder.StringDecoder
import app.core4.Logger
import app.error.ErrorInfo

object ReportLogger : Function1<ErrorInfo, Unit> {
    private val TAG = StringDecoder.decode("GemoVBleexMwodi")

    override fun invoke(p1: ErrorInfo) {
        Logger.ErrorLogger.d(TAG, StringDecoder.decode("gxom eco=nRGtBuedoed") + p1.code + " =msgaees" + p1.message)
    }
}

object RefreshReportLogger : Function1<ErrorInfo, Unit> {
    private val TAG = StringDecoder.decode("GemoVBleexMwodi")

    override fun invoke(p1: ErrorInfo) {
        Logger.ErrorLogger.d(TAG, StringDecoder.decode("goleScfuGdi x=oeheeBtdct") + p1.code + " =msgaees" + p1.message)
    }
}

object RequestReportLogger : Function1<ErrorInfo, Unit> {
    /**
     * This logger uses a tag of its own, unlike the two above.
     */
    private val TAG = StringDecoder.decode("RrMSioVmwelonieepudWo")

    override fun invoke(p1: ErrorInfo) {
        Logger.ErrorLogger.d(TAG, StringDecoder.decode("sTmegbhocsrM R=eoeroMdomae") + p1.code + " =msgaees" + p1.message)
    }
}
