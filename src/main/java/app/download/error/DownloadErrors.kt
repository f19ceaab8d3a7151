package app.download.error

import app.download2.DownloadResult
import app.media5.AppUtils

/*
 * The download code's error helpers (the media utilities hold the rules).
 */

/** This failure as a result code and message. */
fun Throwable?.toErrorInfo(): DownloadResult = AppUtils.toErrorInfo(this)

/** The stats event describing the failure of [operation] with [e]. */
fun errorEvent(operation: String, e: Throwable?) = AppUtils.logErrorEvent(operation, e)

/** True when this error report is dropped by the sampling rate. */
fun isReportingDisabled(): Boolean = AppUtils.shouldSampleEvent()
