/*
 * App, OS, device and process identity strings; stack frames, system info and top frame default to
 * null.
 */
package app.crash

data class ErrorReport(
    val reportId: String,
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String,
    val buildId: String,
    val processName: String,
    val packageName: String,
    val frames: List<StackFrame>? = null,
    val systemInfo: SystemInfo? = null,
    val topFrame: StackFrame? = null
)
