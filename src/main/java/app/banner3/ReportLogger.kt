package app.banner3

import KoV.aoG
import app.core4.Logger
import app.error.ErrorInfo

/**
 * These observers only log the error code and message, so a failed load leaves all view state
 * unchanged.
 */
object ReportLogger : Function1<ErrorInfo, Unit> {
    private val TAG = aoG.WF("GemoVBleexMwodi")

    override fun invoke(p1: ErrorInfo) {
        Logger.ErrorLogger.d(TAG, aoG.WF("gxom eco=nRGtBuedoed") + p1.code + " =msgaees" + p1.message)
    }
}

object RefreshReportLogger : Function1<ErrorInfo, Unit> {
    private val TAG = aoG.WF("GemoVBleexMwodi")

    override fun invoke(p1: ErrorInfo) {
        Logger.ErrorLogger.d(TAG, aoG.WF("goleScfuGdi x=oeheeBtdct") + p1.code + " =msgaees" + p1.message)
    }
}

object RequestReportLogger : Function1<ErrorInfo, Unit> {
    private val TAG = aoG.WF("RrMSioVmwelonieepudWo")

    override fun invoke(p1: ErrorInfo) {
        Logger.ErrorLogger.d(TAG, aoG.WF("sTmegbhocsrM R=eoeroMdomae") + p1.code + " =msgaees" + p1.message)
    }
}
