package app.device

/**
 * Whether this account and device get the extra user details (the rule app.util3.AppUtils
 * applies: an interviewee account whose content codes allow it).
 */
fun isSupportedDevice(): Boolean = app.util3.AppUtils.isSupportedDevice()
